package com.tellalin.motor.entity.supply;

import java.util.List;

public class CompanySupplyListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CompanySupplyBean> content;

        public List<CompanySupplyBean> getContent() {
            return content;
        }

        public void setContent(List<CompanySupplyBean> content) {
            this.content = content;
        }
    }
}
