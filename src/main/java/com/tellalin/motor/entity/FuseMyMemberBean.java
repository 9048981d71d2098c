/*
 * One entry with a single name field, used as the list element of FuseMyMemberListBean.
 */
package com.tellalin.motor.entity;

public class FuseMyMemberBean {

    private String memberFuseName;

    public String getMemberFuseName() {
        return memberFuseName;
    }

    public void setMemberFuseName(String memberFuseName) {
        this.memberFuseName = memberFuseName;
    }
}
