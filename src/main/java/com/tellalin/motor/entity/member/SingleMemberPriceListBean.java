/*
 * Only the nested DataBean holds data: a description string and two double prices. The outer class
 * has no fields of its own.
 */
package com.tellalin.motor.entity.member;

public class SingleMemberPriceListBean {

    public static class DataBean {

        private String memberTypeDesc;
        /**
         * priceDisc and priceOrig are doubles, so sums carry binary rounding (0.1 + 0.2 gives
         * 0.30000000000000004) and need formatting before display.
         */
        private double priceDisc;
        private double priceOrig;

        public String getMemberTypeDesc() {
            return memberTypeDesc;
        }

        public void setMemberTypeDesc(String memberTypeDesc) {
            this.memberTypeDesc = memberTypeDesc;
        }

        public double getPriceDisc() {
            return priceDisc;
        }

        public void setPriceDisc(double priceDisc) {
            this.priceDisc = priceDisc;
        }

        public double getPriceOrig() {
            return priceOrig;
        }

        public void setPriceOrig(double priceOrig) {
            this.priceOrig = priceOrig;
        }
    }
}
