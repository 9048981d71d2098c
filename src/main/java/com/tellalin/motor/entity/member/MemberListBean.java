/*
 * Describes one membership option: id and description, duration and times counts with their text
 * forms, a member type code, discounted and original prices, and a selection flag. The numeric and
 * text forms are set separately and never derived from each other here, so a duration of 12 and
 * its durationDesc stay in step only if whoever fills the bean sets both.
 */
package com.tellalin.motor.entity.member;

public class MemberListBean {

    private String id;
    private String desc;
    private int duration;
    private int times;
    private int memberTypeCode;
    private String durationDesc;
    private String timesDesc;
    /**
     * Prices are doubles, so arithmetic on them carries binary rounding: 0.1 + 0.2 evaluates to
     * 0.30000000000000004.
     */
    private double priceDisc;
    private double priceOrig;
    /**
     * Starts false and is read through getSelection rather than isSelection.
     */
    private boolean selection;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeCode(int memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public String getDurationDesc() {
        return durationDesc;
    }

    public void setDurationDesc(String durationDesc) {
        this.durationDesc = durationDesc;
    }

    public String getTimesDesc() {
        return timesDesc;
    }

    public void setTimesDesc(String timesDesc) {
        this.timesDesc = timesDesc;
    }

    public double getPriceDisc() {
        return priceDisc;
    }

    public void setPriceDisc(double priceDisc) {
        this.priceDisc = priceDisc;
    }

    public double getPriceOrig() {
        return priceOrig;
    }

    public void setPriceOrig(double priceOrig) {
        this.priceOrig = priceOrig;
    }

    public boolean getSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
