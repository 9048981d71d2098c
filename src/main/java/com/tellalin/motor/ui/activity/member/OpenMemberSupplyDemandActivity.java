/*
 * Fixes the base checkout to membership type code "611", named 供需会员.
 */
package com.tellalin.motor.ui.activity.member;

/**
 * 开通/续费供需会员 (module 6).
 */
public class OpenMemberSupplyDemandActivity extends OpenMemberBaseActivity {

    @Override
    protected String getMemberTypeCode() {
        return "611";
    }

    @Override
    protected String getMemberName() {
        return "供需会员";
    }
}
