/*
 * Holds one membership record as plain fields with getters and setters. Nothing is checked or
 * derived, and a field that was never set reads null, or 0 for module and the two times.
 */
package com.tellalin.motor.entity.member;

public class MyMemberBean {

    private String id;
    private int module;
    private String openStatus;
    private String memberTypeDesc;
    private String limitType;
    /**
     * startTime and expireTime are raw long values with no unit or time-zone conversion here, so
     * any date display or expiry check is left to the caller.
     */
    private long startTime;
    private long expireTime;
    /**
     * totalTimes and remainTimes are strings, so comparing or counting them means parsing them
     * first; a null or non-numeric value makes Integer.parseInt throw.
     */
    private String totalTimes;
    private String remainTimes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    public String getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(String remainTimes) {
        this.remainTimes = remainTimes;
    }
}
