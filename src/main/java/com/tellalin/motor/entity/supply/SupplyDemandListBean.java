/*
 * Models one page of listings: a code and a message beside a DataBean holding a SupplyDemandBean
 * content list and a last flag.
 */
package com.tellalin.motor.entity.supply;

import java.util.List;

public class SupplyDemandListBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SupplyDemandBean> content;
        /**
         * last is a primitive boolean and reads false when unset, while content reads null, so a
         * reader checks content before iterating.
         */
        private boolean last;

        public List<SupplyDemandBean> getContent() {
            return content;
        }

        public void setContent(List<SupplyDemandBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
