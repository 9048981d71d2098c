/*
 * Wraps a single IndustryBook with a code and message; getData returns the same instance that was
 * set, so edits through either reference affect both.
 */
package com.tellalin.motor.entity.industrydata;

public class BookDetailBean {

    private String code;
    private String message;
    private IndustryBook data;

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

    public IndustryBook getData() {
        return data;
    }

    public void setData(IndustryBook data) {
        this.data = data;
    }
}
