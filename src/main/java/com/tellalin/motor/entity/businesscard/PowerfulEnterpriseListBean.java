/*
 * Pairs a code with a flat list of business cards; unlike the paged list beans it has no DataBean
 * wrapper and no last flag marking a final page.
 */
package com.tellalin.motor.entity.businesscard;

import java.util.List;

public class PowerfulEnterpriseListBean {

    private String code;
    private List<BusinessCardBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<BusinessCardBean> getData() {
        return data;
    }

    public void setData(List<BusinessCardBean> data) {
        this.data = data;
    }
}
