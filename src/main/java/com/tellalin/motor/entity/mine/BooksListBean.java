/*
 * Holds one contact entry as three strings (a name, a phone number and isRegister) with plain
 * accessors and no checks.
 */
package com.tellalin.motor.entity.mine;

public class BooksListBean {

    private String contactName;
    private String phoneNumber;
    /**
     * isRegister is a string, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    private String isRegister;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }
}
