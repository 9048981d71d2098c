/*
 * Models a page of messages in three levels. The outer bean holds only data, its DataBean holds
 * the content list and a last flag, and each ContentBean is one message with a send type, send
 * value, text and creation time.
 */
package com.tellalin.motor.entity.mine;

import java.util.List;

public class MessageListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ContentBean> content;
        /**
         * last is a primitive boolean, so it reads false when never set and cannot show that a
         * page is final unless it was set explicitly.
         */
        private boolean last;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public static class ContentBean {

            private int sendType;
            private String sendValue;
            private String content;
            /**
             * createTime is a string here, unlike the long times in other beans, so it is shown or
             * parsed as given.
             */
            private String createTime;

            public int getSendType() {
                return sendType;
            }

            public void setSendType(int sendType) {
                this.sendType = sendType;
            }

            public String getSendValue() {
                return sendValue;
            }

            public void setSendValue(String sendValue) {
                this.sendValue = sendValue;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
