/*
 * Holds a code and one page of IndustryPhotoBean items, with DataBean.last marking the final page.
 * The list is kept by reference, so a caller that merges later pages into it also changes the list
 * held here.
 */
package com.tellalin.motor.entity.industrydata;

import java.util.List;

public class IndustryPhotoListBean {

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

        private List<IndustryPhotoBean> content;
        private boolean last;

        public List<IndustryPhotoBean> getContent() {
            return content;
        }

        public void setContent(List<IndustryPhotoBean> content) {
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
