/*
 * Supplies the type code and title name for the company card membership; OpenMemberBaseActivity
 * provides all purchase behaviour.
 */
package com.tellalin.motor.ui.activity.member;

/**
 * 开通/续费企业名片会员 (module 3).
 */
public class OpenMemberCompanyActivity extends OpenMemberBaseActivity {

    @Override
    protected String getMemberTypeCode() {
        return "321";
    }

    @Override
    protected String getMemberName() {
        return "企业名片会员";
    }
}
