/*
 * Supplies the type code and title name for the quotation membership; OpenMemberBaseActivity
 * provides all purchase behaviour.
 */
package com.tellalin.motor.ui.activity.member;

/**
 * 开通/续费报价会员 (module 1).
 */
public class OpenMemberOfferActivity extends OpenMemberBaseActivity {

    @Override
    protected String getMemberTypeCode() {
        return "111";
    }

    @Override
    protected String getMemberName() {
        return "报价会员";
    }
}
