/*
 * Carries a code string and a plain list of MyMemberBean. The setter keeps the caller's list
 * reference, the getter returns it, and it reads null until set.
 */
package com.tellalin.motor.entity.member;

import java.util.List;

public class MyMemberListBean {

    private String code;
    private List<MyMemberBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<MyMemberBean> getData() {
        return data;
    }

    public void setData(List<MyMemberBean> data) {
        this.data = data;
    }
}
