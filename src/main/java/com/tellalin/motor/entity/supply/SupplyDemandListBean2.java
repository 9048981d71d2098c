package com.tellalin.motor.entity.supply;

import java.util.List;

public class SupplyDemandListBean2 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SupplyDemandBean2> content;

        public List<SupplyDemandBean2> getContent() {
            return content;
        }

        public void setContent(List<SupplyDemandBean2> content) {
            this.content = content;
        }
    }
}
