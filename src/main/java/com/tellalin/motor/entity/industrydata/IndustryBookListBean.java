/*
 * Holds a code and one page of IndustryBook items; DataBean.last marks the final page and defaults
 * to false, so a page whose flag was never set does not read as the final one.
 */
package com.tellalin.motor.entity.industrydata;

import java.util.List;

public class IndustryBookListBean {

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

        private List<IndustryBook> content;
        private boolean last;

        public List<IndustryBook> getContent() {
            return content;
        }

        public void setContent(List<IndustryBook> content) {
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
