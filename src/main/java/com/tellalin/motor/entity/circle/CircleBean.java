/*
 * Holds one circle post: author id, name and avatar, title, district, picture and video, share
 * texts, a status, collect and comment counters, collect and top flags, and the embedded comments.
 * Primitive fields default to 0 or false and object fields to null until set, and no setter checks
 * or derives anything, so countComment and the size of comments are kept separately and can
 * disagree.
 */
package com.tellalin.motor.entity.circle;

import java.util.List;

public class CircleBean {

    private String id;
    private String userId;
    private String avatar;
    private String userName;
    private String title;
    private String district;
    private String pic;
    private String videoUrl;
    /**
     * A String, not a boolean; its values are not interpreted by this class.
     */
    private String authenticaStatus;
    private String shareContent;
    private String shareUrl;
    private String shareTitle;
    /**
     * A plain long stored as given; this class fixes no unit or time zone.
     */
    private long updateTime;
    /**
     * A raw int; this class attaches no meaning to any of its values.
     */
    private int status;
    /**
     * countCollect and collect are set independently: switching collect from false to true with
     * countCollect at 4 leaves it at 4 until setCountCollect(5) is also called.
     */
    private int countCollect;
    private int countComment;
    private boolean collect;
    private boolean top;
    /**
     * Stored by reference and null when unset; it is never checked against countComment.
     */
    private List<CircleCommentBean> comments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAuthenticaStatus() {
        return authenticaStatus;
    }

    public void setAuthenticaStatus(String authenticaStatus) {
        this.authenticaStatus = authenticaStatus;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCountCollect() {
        return countCollect;
    }

    public void setCountCollect(int countCollect) {
        this.countCollect = countCollect;
    }

    public int getCountComment() {
        return countComment;
    }

    public void setCountComment(int countComment) {
        this.countComment = countComment;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public List<CircleCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CircleCommentBean> comments) {
        this.comments = comments;
    }
}
