/*
 * Holds one order as plain fields: a member type description, a user name and phone, a creation
 * time, two flags and three price strings. No field is derived from the others.
 */
package com.tellalin.motor.entity.mine;

public class OrderBean {

    private String id;
    private String memberTypeDesc;
    private String userName;
    private String userPhone;
    /**
     * createTime is a raw long with no unit or zone conversion here, and reads 0 when unset.
     */
    private long createTime;
    /**
     * useCoupons and confirm are primitives, so an unset value reads false and cannot be told
     * apart from a real false.
     */
    private boolean useCoupons;
    private boolean confirm;
    /**
     * priceDisc, couponPrice and paidPrice are independent strings. The bean never checks that
     * paidPrice equals priceDisc minus couponPrice, so any such relation comes only from whoever
     * fills it.
     */
    private String priceDisc;
    private String couponPrice;
    private String paidPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isUseCoupons() {
        return useCoupons;
    }

    public void setUseCoupons(boolean useCoupons) {
        this.useCoupons = useCoupons;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public String getPriceDisc() {
        return priceDisc;
    }

    public void setPriceDisc(String priceDisc) {
        this.priceDisc = priceDisc;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(String paidPrice) {
        this.paidPrice = paidPrice;
    }
}
