/*
 * Carries a code, a message and one page of circle posts: DataBean.content holds CircleBean items
 * and DataBean.last marks the final page. The list is kept by the reference passed in, and an
 * unset list reads null, so a caller appending pages must check for null first.
 */
package com.tellalin.motor.entity.circle;

import java.util.List;

public class CircleListBean {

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

        private List<CircleBean> content;
        private boolean last;

        public List<CircleBean> getContent() {
            return content;
        }

        public void setContent(List<CircleBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
