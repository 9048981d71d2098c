/*
 * Pairs a name with a show flag that starts false, so a fresh instance reads false until
 * setShow(true) is called.
 */
package com.tellalin.motor.entity.classification;

public class ManyClass {

    private String name;
    private boolean show;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
