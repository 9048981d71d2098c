/*
 * Reply with a code and a nested DataBean whose content lists NoticeBean entries, the same shape
 * as AdvertisementListBean.
 */
package com.tellalin.motor.entity.advertisement;

import java.util.List;

public class NoticeListBean {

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

        /**
         * Null until set, so an absent list must be checked before iterating.
         */
        private List<NoticeBean> content;

        public List<NoticeBean> getContent() {
            return content;
        }

        public void setContent(List<NoticeBean> content) {
            this.content = content;
        }
    }
}
