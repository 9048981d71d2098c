/*
 * Only the nested DataBean holds data, a single identityName string; the outer class has no fields
 * of its own.
 */
package com.tellalin.motor.entity.user;

public class PerfectInfoModel {

    public static class DataBean {

        private String identityName;

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }
    }
}
