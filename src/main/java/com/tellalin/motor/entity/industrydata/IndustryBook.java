/*
 * Holds one industry book record: id, name, pictures, content text, share title and content, and a
 * collect flag. The same type serves as a list item in IndustryBookListBean and RecommendBookList
 * and as the payload of BookDetailBean, so a field added here appears in all three.
 */
package com.tellalin.motor.entity.industrydata;

public class IndustryBook {

    private String id;
    private String name;
    /**
     * One String rather than a list; this class does not split it into separate pictures.
     */
    private String pictures;
    private String content;
    private String shareContent;
    private String shareTitle;
    /**
     * Defaults to false when never set.
     */
    private boolean collect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
