package com.tellalin.motor.entity.supply;

import java.util.List;

public class CompanyDemandListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CompanyDemandBean> content;

        public List<CompanyDemandBean> getContent() {
            return content;
        }

        public void setContent(List<CompanyDemandBean> content) {
            this.content = content;
        }
    }
}
