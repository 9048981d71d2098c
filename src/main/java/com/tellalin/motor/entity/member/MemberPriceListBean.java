/*
 * Wraps a code string and a DataBean whose content list holds MemberListBean rows. Both setters
 * store the reference they are given, so each getter returns that same object, and a field that
 * was never set reads null.
 */
package com.tellalin.motor.entity.member;

import java.util.List;

public class MemberPriceListBean {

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

        private List<MemberListBean> content;

        public List<MemberListBean> getContent() {
            return content;
        }

        public void setContent(List<MemberListBean> content) {
            this.content = content;
        }
    }
}
