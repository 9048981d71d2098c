/*
 * Carries the full detail of one circle post together with a result code and message. The nested
 * DataBean shares many fields with CircleBean but adds the author's phone and type, a post type
 * and a video cover picture, and lacks status, authenticaStatus, top and the comment list. Both
 * classes are Serializable, so the whole object can pass through Java serialization; every field
 * is a String, a primitive or the nested bean, which keeps that valid.
 */
package com.tellalin.motor.entity.circle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; changing
 * the fields of this class or of DataBean makes earlier serialized copies fail to read back.
 */
public class CircleDetailsBean implements Serializable {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A separate class from CircleBean with no shared supertype, so a change to one does not carry
     * to the other, and converting between them means copying field by field.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String userId;
        private String userName;
        /**
         * Held as a String, which keeps leading zeros and symbols such as + that a numeric type
         * would drop.
         */
        private String userPhone;
        private String userType;
        private String avatar;
        /**
         * Free text here; nothing in this class links it to whether pic or videoUrl is filled.
         */
        private String type;
        private String title;
        private String district;
        private String pic;
        private String videoUrl;
        /**
         * Separate from pic; setting one leaves the other unchanged.
         */
        private String videoPic;
        private String shareContent;
        private String shareUrl;
        private String shareTitle;
        /**
         * A long with no unit fixed by this class.
         */
        private long updateTime;
        private int countCollect;
        private int countComment;
        /**
         * Independent of countCollect: setCollect(true) leaves the counter as it was.
         */
        private boolean collect;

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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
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
    }
}
