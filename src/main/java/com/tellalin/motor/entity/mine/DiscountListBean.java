/*
 * Wraps a code string and a DataBean whose content list holds DiscountBean entries. Both data and
 * content read null until set, so a reader checks both before iterating.
 */
package com.tellalin.motor.entity.mine;

import java.util.List;

public class DiscountListBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DiscountBean> content;

        public List<DiscountBean> getContent() {
            return content;
        }

        public void setContent(List<DiscountBean> content) {
            this.content = content;
        }
    }
}
