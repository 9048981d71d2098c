/*
 * One advertisement entry: a title, a picture, and a jump target given as an int type plus a
 * string value.
 */
package com.tellalin.motor.entity.advertisement;

public class AdvertisementBean {

    private String title;
    private String pic;
    /**
     * A primitive int, so an entry without a type reads 0; this class gives the numbers no meaning
     * of its own.
     */
    private int jumpType;
    private String jumpValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }
}
