/*
 * One overview entry: id, title, a detailUrl, share texts and a collect flag. The same type is
 * used for items in OverviewListBean pages and as OverViewDetailBean's payload, so a change here
 * affects both.
 */
package com.tellalin.motor.entity.industrydata;

public class OverviewBean {

    private String id;
    private String title;
    /**
     * Kept as plain text; no URL parsing or checking happens here.
     */
    private String detailUrl;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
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
