/*
 * Holds one product image entry: a picture link and its description text, both plain strings that
 * stay null until their setters run.
 */
package com.tellalin.motor.entity;

/**
 * 企业资料-产品图片
 */
public class CompanyProductBean {

    String pic;//图片链接
    String productPicIntroduce;//图片介绍

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProductPicIntroduce() {
        return productPicIntroduce;
    }

    public void setProductPicIntroduce(String productPicIntroduce) {
        this.productPicIntroduce = productPicIntroduce;
    }
}
