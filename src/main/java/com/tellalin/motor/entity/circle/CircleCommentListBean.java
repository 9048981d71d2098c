/*
 * Wraps one page of circle comments: DataBean.content lists the comments and DataBean.last flags
 * the final page, reading false until set. Unlike most sibling list beans it has no code field.
 */
package com.tellalin.motor.entity.circle;

import java.util.List;

public class CircleCommentListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CircleCommentBean> content;
        private boolean last;

        public List<CircleCommentBean> getContent() {
            return content;
        }

        public void setContent(List<CircleCommentBean> content) {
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
