/*
 * Event carrying one DiscountBean. The field is package-visible and can be replaced through
 * setBean, so a receiver sees the value last set.
 */
package com.tellalin.motor.bus;

import com.tellalin.motor.entity.mine.DiscountBean;

public class DiscountSelEvent {

    DiscountBean bean;


    public DiscountSelEvent(DiscountBean bean) {
        this.bean = bean;
    }


    public DiscountBean getBean() {
        return bean;
    }

    public void setBean(DiscountBean bean) {
        this.bean = bean;
    }
}
