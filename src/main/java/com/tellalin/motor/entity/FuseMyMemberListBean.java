/*
 * Reply holding a code and a list of FuseMyMemberBean entries. data stays null until set, so
 * readers must check it before iterating.
 */
package com.tellalin.motor.entity;

import java.util.List;

public class FuseMyMemberListBean {

    private String code;
    private List<FuseMyMemberBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<FuseMyMemberBean> getData() {
        return data;
    }

    public void setData(List<FuseMyMemberBean> data) {
        this.data = data;
    }
}
