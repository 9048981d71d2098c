/*
 * Holds a code and a DataBean describing a store: owner name, phone and avatar, company name and
 * district, main business, an introduction text, a share link and several picture fields. Every
 * field is a String stored as given, with no parsing, trimming or checks, and any field never set
 * stays null. Picture and album values are each one String; this class does not split them into
 * separate images.
 */
package com.tellalin.motor.entity.businesscard;

public class StoreInfoBean {

    /**
     * code is a String, so comparing it needs equals rather than ==, which only matches the same
     * instance.
     */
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

    /**
     * Nothing here is derived from another field; setting companyPic, for example, leaves adPic
     * and productPic untouched.
     */
    public static class DataBean {

        private String avatarUrl;
        private String companyName;
        private String district;
        private String mainBusiness;
        private String name;
        private String phone;
        private String enterpriseIntroduction;
        /**
         * Kept as plain text; nothing here checks that the value parses as a URL.
         */
        private String manufacturerDetailsShareUrl;
        private String companyPic;
        private String adPic;
        private String productPic;
        /**
         * Independent of productPic: nothing ties this text to the picture value, so the two stay
         * in step only if the caller sets both.
         */
        private String productPicIntroduce;
        /**
         * A single String rather than a list, even though an album can hold several pictures.
         */
        private String photoAlbum;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public void setMainBusiness(String mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEnterpriseIntroduction() {
            return enterpriseIntroduction;
        }

        public void setEnterpriseIntroduction(String enterpriseIntroduction) {
            this.enterpriseIntroduction = enterpriseIntroduction;
        }

        public String getManufacturerDetailsShareUrl() {
            return manufacturerDetailsShareUrl;
        }

        public void setManufacturerDetailsShareUrl(String manufacturerDetailsShareUrl) {
            this.manufacturerDetailsShareUrl = manufacturerDetailsShareUrl;
        }

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }

        public String getAdPic() {
            return adPic;
        }

        public void setAdPic(String adPic) {
            this.adPic = adPic;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getProductPicIntroduce() {
            return productPicIntroduce;
        }

        public void setProductPicIntroduce(String productPicIntroduce) {
            this.productPicIntroduce = productPicIntroduce;
        }

        public String getPhotoAlbum() {
            return photoAlbum;
        }

        public void setPhotoAlbum(String photoAlbum) {
            this.photoAlbum = photoAlbum;
        }
    }
}
