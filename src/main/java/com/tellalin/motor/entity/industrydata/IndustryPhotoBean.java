/*
 * One photo list item with an id, a title and a thumbnail, all Strings stored as given and null
 * until set.
 */
package com.tellalin.motor.entity.industrydata;

public class IndustryPhotoBean {

    private String id;
    private String title;
    private String thumbnail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
