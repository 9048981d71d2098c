/*
 * Fixes the base checkout to membership type code "211", named 供应会员.
 */
package com.tellalin.motor.ui.activity.member;

/**
 * 开通/续费供应会员 (module 2).
 */
public class OpenMemberSupplyActivity extends OpenMemberBaseActivity {

    @Override
    protected String getMemberTypeCode() {
        return "211";
    }

    @Override
    protected String getMemberName() {
        return "供应会员";
    }
}
