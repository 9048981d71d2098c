/*
 * Carries a code and a plain list of SupplyDemandBean rows, with no paging wrapper or last flag;
 * the list reads null until set.
 */
package com.tellalin.motor.entity.supply;

import java.util.List;

public class SupplyDemandRecommendBean {

    private String code;
    private List<SupplyDemandBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SupplyDemandBean> getData() {
        return data;
    }

    public void setData(List<SupplyDemandBean> data) {
        this.data = data;
    }
}
