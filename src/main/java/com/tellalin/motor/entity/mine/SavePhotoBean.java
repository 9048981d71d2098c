/*
 * Holds an int code and a nested UrlBean whose https field is a list of URL strings, null until
 * set. The code is an int here, unlike the string codes of the other response beans.
 */
package com.tellalin.motor.entity.mine;

import java.util.List;

public class SavePhotoBean {

    private int code;
    private UrlBean url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public static class UrlBean {

        private List<String> https;

        public List<String> getHttps() {
            return https;
        }

        public void setHttps(List<String> https) {
            this.https = https;
        }
    }
}
