/*
 * Wraps a DataBean whose content list holds CompanySupplyDemandBean rows. This bean carries no
 * code field to check, so only data and content show what arrived.
 */
package com.tellalin.motor.entity.supply;

import java.util.List;

public class CompanySupplyDemandListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CompanySupplyDemandBean> content;

        public List<CompanySupplyDemandBean> getContent() {
            return content;
        }

        public void setContent(List<CompanySupplyDemandBean> content) {
            this.content = content;
        }
    }
}
