/*
 * fastjson parses the /user/userType/getList response into this in
 * EditEnterpriseInformationActivity. That screen compares the string code with "000" and then
 * reads data.content for the user types.
 */
package com.tellalin.motor.entity.user;

import java.util.List;

public class UserTypeBean {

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

    public static class DataBean {

        private List<UserType> content;

        public List<UserType> getContent() {
            return content;
        }

        public void setContent(List<UserType> content) {
            this.content = content;
        }
    }
}
