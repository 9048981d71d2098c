/*
 * Holds a detail view with a title, content text, two picture fields, a collect flag and share
 * texts. It has no code, message or id field, so whatever identifies the item is kept outside it.
 */
package com.tellalin.motor.entity.industrydata;

/**
 * The detail of a patent (patentPicture) or a drawing (pic).
 */
public class IndustryDetailBean {

    private String title;
    private String content;
    /**
     * patentPicture and pic are independent Strings; nothing here requires only one of them to be
     * filled, so a reader has to check both, for example pic null while patentPicture is set.
     */
    private String patentPicture;
    private String pic;
    private boolean collect;
    private String shareContent;
    private String shareTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPatentPicture() {
        return patentPicture;
    }

    public void setPatentPicture(String patentPicture) {
        this.patentPicture = patentPicture;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
