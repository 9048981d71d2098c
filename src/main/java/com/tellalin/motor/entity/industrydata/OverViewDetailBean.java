/*
 * Wraps one OverviewBean with a code; unlike BookDetailBean it has no message field.
 */
package com.tellalin.motor.entity.industrydata;

public class OverViewDetailBean {

    private String code;
    private OverviewBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public OverviewBean getData() {
        return data;
    }

    public void setData(OverviewBean data) {
        this.data = data;
    }
}
