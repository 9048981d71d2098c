/*
 * Wraps a code and a DataBean describing one user. The DataBean holds an id, name, phone,
 * district, avatar URL, company name, demand and supply texts, main business, user type and role,
 * all strings with plain accessors and no checks.
 */
package com.tellalin.motor.entity.user;

public class UserDetailsBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static, so it can be created and filled without an outer UserDetailsBean.
     */
    public static class DataBean {

        /**
         * userId is a string, so ids are compared with equals rather than ==.
         */
        private String userId;
        private String name;
        private String phone;
        /**
         * district is stored as one string, and nothing here splits it into parts.
         */
        private String district;
        /**
         * avatarUrl is not checked, so an empty or null value reaches whatever loads it.
         */
        private String avatarUrl;
        private String companyName;
        /**
         * demandInfo, supplyInfo and mainBusiness are free-text strings kept as given, with no
         * length limit in this bean.
         */
        private String demandInfo;
        private String supplyInfo;
        private String mainBusiness;
        /**
         * userType and role are separate strings, so a change to one does not update the other.
         */
        private String userType;
        private String role;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDemandInfo() {
            return demandInfo;
        }

        public void setDemandInfo(String demandInfo) {
            this.demandInfo = demandInfo;
        }

        public String getSupplyInfo() {
            return supplyInfo;
        }

        public void setSupplyInfo(String supplyInfo) {
            this.supplyInfo = supplyInfo;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public void setMainBusiness(String mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
