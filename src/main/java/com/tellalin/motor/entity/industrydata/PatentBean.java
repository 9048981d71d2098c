/*
 * One patent list item: id, title and patentPicture. It lacks the content and share fields that
 * IndustryDetailBean carries alongside its own patentPicture.
 */
package com.tellalin.motor.entity.industrydata;

public class PatentBean {

    private String id;
    private String title;
    private String patentPicture;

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

    public String getPatentPicture() {
        return patentPicture;
    }

    public void setPatentPicture(String patentPicture) {
        this.patentPicture = patentPicture;
    }
}
