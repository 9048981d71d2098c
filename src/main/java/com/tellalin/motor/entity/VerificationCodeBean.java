/*
 * Reply to a verification request: a code, a message and a nested DataBean holding ffId and timeId
 * strings.
 */
package com.tellalin.motor.entity;

public class VerificationCodeBean {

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

    public static class DataBean {

        private String ffId;
        /**
         * Its name matches JGApplication.timeId, which holds the id returned by the verify call;
         * nothing in this class copies the value there.
         */
        private String timeId;

        public String getFfId() {
            return ffId;
        }

        public void setFfId(String ffId) {
            this.ffId = ffId;
        }

        public String getTimeId() {
            return timeId;
        }

        public void setTimeId(String timeId) {
            this.timeId = timeId;
        }
    }
}
