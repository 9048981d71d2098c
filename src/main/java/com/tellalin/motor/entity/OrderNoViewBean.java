/*
 * Holds one boolean data value, which reads false until set.
 */
package com.tellalin.motor.entity;

public class OrderNoViewBean {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
