/*
 * Holds a parsed video-list response: a code string and a data page, where the page carries its
 * entries and a last flag that tells whether more pages exist. Each entry has what a list row
 * shows (title, video and cover URLs, collect state), plus an id and three share fields. There is
 * no logic, only getters and setters, so every field stays null or false until something sets it.
 */
package com.tellalin.motor.ui.activity.video;

import java.util.List;

public class VideoListBean {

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

        /**
         * Entries of the current page; null until set, so a reader should check it before
         * iterating.
         */
        private List<ContentBean> content;
        /**
         * True marks the final page, so a pager can stop asking for more once it reads true.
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

        /**
         * One video entry of a page.
         */
        public static class ContentBean {

            /**
             * The id is kept as a String, not a number.
             */
            private String id;
            private String title;
            private String videoUrl;
            private String coverUrl;
            /**
             * Whether the current user has collected this video; VideoCollectAdapter picks the
             * filled or the empty collect icon from it.
             */
            private boolean collect;
            /**
             * These three are the text, link and title used for sharing the entry;
             * VideoCollectAdapter does not read them.
             */
            private String shareContent;
            private String shareUrl;
            private String shareTitle;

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

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public boolean isCollect() {
                return collect;
            }

            public void setCollect(boolean collect) {
                this.collect = collect;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }
        }
    }
}
