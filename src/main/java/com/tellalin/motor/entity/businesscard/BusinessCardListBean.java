/*
 * Holds one page of business cards: the outer bean wraps a DataBean whose content list carries the
 * cards and whose last flag marks the final page.
 */
package com.tellalin.motor.entity.businesscard;

import java.util.List;

public class BusinessCardListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BusinessCardBean> content;
        private boolean last;

        public List<BusinessCardBean> getContent() {
            return content;
        }

        public void setContent(List<BusinessCardBean> content) {
            this.content = content;
        }

        /**
         * Read through getLast rather than isLast, unlike the sibling list beans; a DataBean whose
         * flag was never set reads false.
         */
        public boolean getLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
