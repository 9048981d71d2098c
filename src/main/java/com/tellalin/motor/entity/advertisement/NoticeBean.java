/*
 * One notice entry that carries only a title string.
 */
package com.tellalin.motor.entity.advertisement;

public class NoticeBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
