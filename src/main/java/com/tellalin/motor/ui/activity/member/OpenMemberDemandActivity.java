/*
 * Supplies the type code and title name for the purchasing membership; OpenMemberBaseActivity
 * provides all purchase behaviour.
 */
package com.tellalin.motor.ui.activity.member;

/**
 * 开通/续费采购会员 (module 4).
 */
public class OpenMemberDemandActivity extends OpenMemberBaseActivity {

    @Override
    protected String getMemberTypeCode() {
        return "411";
    }

    @Override
    protected String getMemberName() {
        return "采购会员";
    }
}
