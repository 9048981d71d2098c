/*
 * Holds one supply or demand listing as flat fields with plain accessors: identity, type, title,
 * media, quantity, place, category, condition, flags and two times. CompanySupplyDemandBean
 * extends it without adding fields, so any field added here also appears there.
 */
package com.tellalin.motor.entity.supply;

public class SupplyDemandBean {

    private String id;
    /**
     * supplyType is a string while status is an int, so the two are compared differently: text
     * equality for one, numeric comparison for the other.
     */
    private String supplyType;
    private String title;
    private String pic;
    private String videoUrl;
    /**
     * count is a string, so totals or comparisons need parsing first; a null or non-numeric value
     * makes the parse throw.
     */
    private String count;
    private String unit;
    private String district;
    private String categoryDesc;
    private String oldAndNewDegree;
    private String authenticaStatus;
    /**
     * updateTime and createTime are raw longs with no unit conversion here, and read 0 when unset.
     */
    private long updateTime;
    private long createTime;
    /**
     * top and status are primitives reading false and 0 when unset, so a missing value cannot be
     * told apart from a real false or 0.
     */
    private boolean top;
    private int status;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public String getOldAndNewDegree() {
        return oldAndNewDegree;
    }

    public void setOldAndNewDegree(String oldAndNewDegree) {
        this.oldAndNewDegree = oldAndNewDegree;
    }

    public String getAuthenticaStatus() {
        return authenticaStatus;
    }

    public void setAuthenticaStatus(String authenticaStatus) {
        this.authenticaStatus = authenticaStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
