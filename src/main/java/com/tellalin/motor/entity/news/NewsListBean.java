/*
 * Models a page of news items. A code sits beside a DataBean holding the content list and a last
 * flag, and each ContentBean is an id, a title, a cover photo and a countent string.
 */
package com.tellalin.motor.entity.news;

import java.util.List;

public class NewsListBean {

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

        private List<ContentBean> content;
        /**
         * last is a primitive boolean and reads false when it was never set, while content reads
         * null in that case.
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

            private String id;
            private String title;
            private String coverPhoto;
            /**
             * countent is the field's name as spelled, with getCountent and setCountent as its
             * accessors. Renaming it changes both accessor names and the bean property name
             * derived from them.
             */
            private String countent;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoverPhoto() {
                return coverPhoto;
            }

            public void setCoverPhoto(String coverPhoto) {
                this.coverPhoto = coverPhoto;
            }

            public String getCountent() {
                return countent;
            }

            public void setCountent(String countent) {
                this.countent = countent;
            }
        }
    }
}
