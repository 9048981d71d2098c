package com.tellalin.motor.entity.supply;

import java.util.List;

public class SupplyDemandListBean1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SupplyDemandBean1> content;

        public List<SupplyDemandBean1> getContent() {
            return content;
        }

        public void setContent(List<SupplyDemandBean1> content) {
            this.content = content;
        }
    }
}
