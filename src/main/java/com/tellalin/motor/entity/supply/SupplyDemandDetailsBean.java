/*
 * Holds the full record of one supply or demand listing inside a code-and-data response. Both
 * classes implement Serializable, so an instance can be written with Java serialization as a
 * whole. The nested DataBean is static and carries no outer reference, so it can also be
 * serialized on its own. Every field is a plain value with a getter and setter, and none is
 * derived or checked.
 */
package com.tellalin.motor.entity.supply;

import java.io.Serializable;

/**
 * Both this class and DataBean implement Serializable because writing the outer object also writes
 * its data field; a DataBean that was not serializable would make writeObject throw
 * NotSerializableException.
 */
public class SupplyDemandDetailsBean implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
     * removing or retyping a field changes it, and bytes written with the earlier shape then fail
     * to read with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String supplyType;
        private String title;
        private String pic;
        /**
         * videoUrl and videoPic are separate strings; nothing here ties a video to its picture, so
         * either may be set without the other.
         */
        private String videoUrl;
        private String videoPic;
        /**
         * totalPrice, count, power and speed are strings, so arithmetic or comparisons need
         * parsing first, and a null or non-numeric value makes the parse throw.
         */
        private String totalPrice;
        private String unit;
        private String count;
        private String district;
        private String power;
        private String speed;
        private String oldAndNewDegree;
        private String installationMode;
        private String remark;
        /**
         * userName, userPhone and userCompany sit on the listing itself, so the serialized form
         * carries them wherever the object is written.
         */
        private String userName;
        private String userPhone;
        private String userCompany;
        /**
         * category and categoryDesc are held side by side; the bean does not check that the
         * description matches the category.
         */
        private String category;
        private String categoryDesc;
        /**
         * shareContent, shareUrl and shareTitle are three independent strings, and nothing here
         * builds one from the others.
         */
        private String shareContent;
        private String shareUrl;
        private String shareTitle;
        /**
         * updateTime is a raw long with no unit conversion here, and reads 0 when unset.
         */
        private long updateTime;
        /**
         * status is an int and collect is a boolean, both primitives, so an unset value reads 0 or
         * false and cannot be told apart from a real 0 or false.
         */
        private int status;
        private boolean collect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSupplyType() {
            return supplyType;
        }

        public void setSupplyType(String supplyType) {
            this.supplyType = supplyType;
        }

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

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getOldAndNewDegree() {
            return oldAndNewDegree;
        }

        public void setOldAndNewDegree(String oldAndNewDegree) {
            this.oldAndNewDegree = oldAndNewDegree;
        }

        public String getInstallationMode() {
            return installationMode;
        }

        public void setInstallationMode(String installationMode) {
            this.installationMode = installationMode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getUserCompany() {
            return userCompany;
        }

        public void setUserCompany(String userCompany) {
            this.userCompany = userCompany;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public void setCategoryDesc(String categoryDesc) {
            this.categoryDesc = categoryDesc;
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

        /**
         * isCollect uses the boolean getter form, so the bean property derived from it is named
         * collect.
         */
        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }
    }
}
