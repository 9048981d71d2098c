/*
 * Holds a system configuration payload: an outer object with a status code, a message and a
 * timestamp around one nested DataBean of feature switches, advertising timings, coupon terms,
 * customer-service and contact details. Both classes are plain mutable holders. Every accessor
 * reads or writes one field with no checking, so nothing here enforces ranges or links between
 * fields. Callers may set fields in any order and read them back exactly as stored.
 */
package com.tellalin.motor.entity;

/**
 * 公共信息配置
 */
public class ConfigSystem {

    /**
     * Kept as text rather than a number, so callers compare it as a string; it is null until set.
     */
    private String code;
    /**
     * Stays null until setData is called, so calling getData().isNewsModule() on a fresh object
     * throws NullPointerException.
     */
    private DataBean data;
    private String message;
    /**
     * Primitive long, so an unset timestamp reads as 0 rather than null; this class does not fix
     * its unit.
     */
    private long timestamp;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the same DataBean instance that was set, not a copy, so changes made through it show
     * up here.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Accepts any long, including negative values, with no conversion.
     */
    public void setTimestamp(long timestamp) {

        this.timestamp = timestamp;
    }

    /**
     * A static nested class, so it can be created without an outer ConfigSystem instance. For
     * eight areas (books, circle, drawing, overview, patent, price, supply and video) it keeps a
     * Module flag and a Deal flag as separate fields, and no accessor keeps the two flags of a
     * pair in step.
     */
    public static class DataBean {

        /**
         * Booleans without an initializer start false, so a switch that is never set reads as off.
         */
        private boolean booksDeal;
        private boolean booksModule;
        private boolean cardModule;
        private boolean circleDeal;
        private boolean circleModule;
        private boolean drawingDeal;
        private boolean drawingModule;
        private boolean enableHuanXin;
        private boolean enableJiGuang;
        private boolean futuresModule;
        private boolean newsModule;
        private boolean onShelves;
        private boolean overviewDeal;
        private boolean overviewModule;
        private boolean patentDeal;
        private boolean patentModule;
        private boolean priceDeal;
        private boolean priceModule;
        /**
         * shareTitle and shareDesc are independent strings, and either may be null when unset.
         */
        private String shareDesc;
        private String shareTitle;
        private boolean supplyDeal;
        private boolean supplyModule;
        /**
         * Held as a string; null until set.
         */
        private String id;
        /**
         * Stored as text while couponThreshold is an int, so comparing the two means parsing
         * couponAmount first; a value such as "10.5" is kept here unchanged.
         */
        private String couponAmount;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int couponThreshold;
        /**
         * Kept as the raw expression string; this class neither parses nor validates it.
         */
        private String cronExpression;
        private String customerServiceName;
        private String customerServicePhone;
        private String customerServicePic;
        /**
         * Defaults to true, so an object whose setter is never called reports this switch as on,
         * unlike every other boolean in this class.
         */
        private boolean adBlockSwitch = true;
        /**
         * adBlockDays, startupAdvertisingDuration and startupAdvertisementSwitchingTime are plain
         * ints that read 0 when unset; their units are not fixed here and their setters accept
         * negatives.
         */
        private int adBlockDays;
        private int startupAdvertisingDuration;
        private int startupAdvertisementSwitchingTime;
        private boolean videoModule;
        private boolean videoDeal;
        private int privacyAgreementCode;// 隐私协议返回code
        /**
         * Kept as a string, so no date parsing or format check happens here.
         */
        private String createTime;
        /**
         * The sameDevelop, joinUs and customerService groups are parallel name, phone and picture
         * fields with no shared type, so each field is set and read on its own.
         */
        private String sameDevelopName;
        private String sameDevelopPhone;
        private String sameDevelopPic;
        private String joinUsName;
        private String joinUsPhone;
        private String joinUsPic;
        /**
         * uploadAddress and uploadProjectName are stored as given; nothing joins or validates
         * them.
         */
        private String uploadAddress;
        private String uploadProjectName;

        public String getSameDevelopName() {
            return sameDevelopName;
        }

        public void setSameDevelopName(String sameDevelopName) {
            this.sameDevelopName = sameDevelopName;
        }

        public String getSameDevelopPhone() {
            return sameDevelopPhone;
        }

        public void setSameDevelopPhone(String sameDevelopPhone) {
            this.sameDevelopPhone = sameDevelopPhone;
        }

        public String getSameDevelopPic() {
            return sameDevelopPic;
        }

        public void setSameDevelopPic(String sameDevelopPic) {
            this.sameDevelopPic = sameDevelopPic;
        }

        public String getJoinUsName() {
            return joinUsName;
        }

        public void setJoinUsName(String joinUsName) {
            this.joinUsName = joinUsName;
        }

        public String getJoinUsPhone() {
            return joinUsPhone;
        }

        public void setJoinUsPhone(String joinUsPhone) {
            this.joinUsPhone = joinUsPhone;
        }

        public String getJoinUsPic() {
            return joinUsPic;
        }

        public void setJoinUsPic(String joinUsPic) {
            this.joinUsPic = joinUsPic;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public void setUploadAddress(String uploadAddress) {
            this.uploadAddress = uploadAddress;
        }

        public String getUploadProjectName() {
            return uploadProjectName;
        }

        public void setUploadProjectName(String uploadProjectName) {
            this.uploadProjectName = uploadProjectName;
        }

        /**
         * Uses the get prefix even though the field is a boolean; it returns the stored value,
         * which is true by default.
         */
        public boolean getAdBlockSwitch() {
            return adBlockSwitch;
        }

        /**
         * Overwrites the default of true; once set to false it stays false until set again.
         */
        public void setAdBlockSwitch(boolean adBlockSwitch) {
            this.adBlockSwitch = adBlockSwitch;
        }

        public int getAdBlockDays() {
            return adBlockDays;
        }

        /**
         * No bounds check, so 0 or negative day counts are stored unchanged.
         */
        public void setAdBlockDays(int adBlockDays) {
            this.adBlockDays = adBlockDays;
        }

        public int getPrivacyAgreementCode() {
            return privacyAgreementCode;
        }

        public void setPrivacyAgreementCode(int privacyAgreementCode) {
            this.privacyAgreementCode = privacyAgreementCode;
        }

        public boolean isCardModule() {
            return cardModule;
        }

        public void setCardModule(boolean cardModule) {
            this.cardModule = cardModule;
        }

        public boolean isCircleDeal() {
            return circleDeal;
        }

        public void setCircleDeal(boolean circleDeal) {
            this.circleDeal = circleDeal;
        }

        public boolean isCircleModule() {
            return circleModule;
        }

        public void setCircleModule(boolean circleModule) {
            this.circleModule = circleModule;
        }

        public int getStartupAdvertisingDuration() {
            return startupAdvertisingDuration;
        }

        /**
         * Stores any int, zero and negatives included.
         */
        public void setStartupAdvertisingDuration(int startupAdvertisingDuration) {
            this.startupAdvertisingDuration = startupAdvertisingDuration;
        }

        public int getStartupAdvertisementSwitchingTime() {
            return startupAdvertisementSwitchingTime;
        }

        public void setStartupAdvertisementSwitchingTime(int startupAdvertisementSwitchingTime) {
            this.startupAdvertisementSwitchingTime = startupAdvertisementSwitchingTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isNewsModule() {
            return newsModule;
        }

        public void setNewsModule(boolean newsModule) {
            this.newsModule = newsModule;
        }

        public boolean isPriceDeal() {
            return priceDeal;
        }

        public void setPriceDeal(boolean priceDeal) {
            this.priceDeal = priceDeal;
        }

        public boolean isPriceModule() {
            return priceModule;
        }

        public void setPriceModule(boolean priceModule) {
            this.priceModule = priceModule;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public boolean isSupplyDeal() {
            return supplyDeal;
        }

        public void setSupplyDeal(boolean supplyDeal) {
            this.supplyDeal = supplyDeal;
        }

        public boolean isSupplyModule() {
            return supplyModule;
        }

        public void setSupplyModule(boolean supplyModule) {
            this.supplyModule = supplyModule;
        }

        public boolean isBooksDeal() {
            return booksDeal;
        }

        public void setBooksDeal(boolean booksDeal) {
            this.booksDeal = booksDeal;
        }

        public boolean isBooksModule() {
            return booksModule;
        }

        public void setBooksModule(boolean booksModule) {
            this.booksModule = booksModule;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from a threshold explicitly set to
         * 0.
         */
        public int getCouponThreshold() {
            return couponThreshold;
        }

        public void setCouponThreshold(int couponThreshold) {
            this.couponThreshold = couponThreshold;
        }

        public String getCronExpression() {
            return cronExpression;
        }

        public void setCronExpression(String cronExpression) {
            this.cronExpression = cronExpression;
        }

        /**
         * customerServiceName, Phone and Pic are set separately, so any of them may be null while
         * the others hold values.
         */
        public String getCustomerServiceName() {
            return customerServiceName;
        }

        public void setCustomerServiceName(String customerServiceName) {
            this.customerServiceName = customerServiceName;
        }

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }

        public void setCustomerServicePhone(String customerServicePhone) {
            this.customerServicePhone = customerServicePhone;
        }

        public String getCustomerServicePic() {
            return customerServicePic;
        }

        public void setCustomerServicePic(String customerServicePic) {
            this.customerServicePic = customerServicePic;
        }

        public boolean isDrawingDeal() {
            return drawingDeal;
        }

        public void setDrawingDeal(boolean drawingDeal) {
            this.drawingDeal = drawingDeal;
        }

        public boolean isDrawingModule() {
            return drawingModule;
        }

        public void setDrawingModule(boolean drawingModule) {
            this.drawingModule = drawingModule;
        }

        /**
         * The two enable flags are independent fields; both may be true at once.
         */
        public boolean isEnableHuanXin() {
            return enableHuanXin;
        }

        public void setEnableHuanXin(boolean enableHuanXin) {
            this.enableHuanXin = enableHuanXin;
        }

        public boolean isEnableJiGuang() {
            return enableJiGuang;
        }

        public void setEnableJiGuang(boolean enableJiGuang) {
            this.enableJiGuang = enableJiGuang;
        }

        public boolean isFuturesModule() {
            return futuresModule;
        }

        public void setFuturesModule(boolean futuresModule) {
            this.futuresModule = futuresModule;
        }

        public boolean isOnShelves() {
            return onShelves;
        }

        public void setOnShelves(boolean onShelves) {
            this.onShelves = onShelves;
        }

        public boolean isOverviewDeal() {
            return overviewDeal;
        }

        public void setOverviewDeal(boolean overviewDeal) {
            this.overviewDeal = overviewDeal;
        }

        public boolean isOverviewModule() {
            return overviewModule;
        }

        public void setOverviewModule(boolean overviewModule) {
            this.overviewModule = overviewModule;
        }

        public boolean isPatentDeal() {
            return patentDeal;
        }

        public void setPatentDeal(boolean patentDeal) {
            this.patentDeal = patentDeal;
        }

        public boolean isPatentModule() {
            return patentModule;
        }

        public void setPatentModule(boolean patentModule) {
            this.patentModule = patentModule;
        }

        /**
         * Paired with videoModule; setting one leaves the other untouched.
         */
        public boolean isVideoDeal() {
            return videoDeal;
        }

        public void setVideoDeal(boolean videoDeal) {
            this.videoDeal = videoDeal;
        }

        public boolean isVideoModule() {
            return videoModule;
        }

        public void setVideoModule(boolean videoModule) {
            this.videoModule = videoModule;
        }
    }
}
