/*
 * Holds a code and a DataBean with a list of categories. Unlike the paged list beans its DataBean
 * has no last flag, so the content list is its only payload, and it reads null until set.
 */
package com.tellalin.motor.entity.classification;

import java.util.List;

public class AllClassificationBean {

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

        private List<AllClassificationContentBean> content;

        public List<AllClassificationContentBean> getContent() {
            return content;
        }

        public void setContent(List<AllClassificationContentBean> content) {
            this.content = content;
        }
    }
}
