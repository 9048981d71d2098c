/*
 * Holds one discount entry as five string fields with plain accessors. Nothing is parsed, so
 * amounts, threshold and validity stay exactly as received.
 */
package com.tellalin.motor.entity.mine;

public class DiscountBean {

    private String id;
    /**
     * amountOfMoney and useThreshold are strings, so checking an amount against a threshold needs
     * numeric parsing first; in string order "9" sorts after "10".
     */
    private String amountOfMoney;
    private String useThreshold;
    private String termOfValidity;
    private String useStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmountOfMoney() {
        return amountOfMoney;
    }

    public void setAmountOfMoney(String amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }

    public String getUseThreshold() {
        return useThreshold;
    }

    public void setUseThreshold(String useThreshold) {
        this.useThreshold = useThreshold;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }
}
