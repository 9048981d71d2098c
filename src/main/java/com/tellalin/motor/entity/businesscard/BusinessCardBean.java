/*
 * Holds one business-card record: personal and company profile text, image links, registration,
 * membership and verification states, messaging account credentials, and publishing and
 * recommendation markers. It is a plain mutable holder. Each accessor reads or writes one field
 * directly, with no validation, copying or derived values. Most fields are strings, so times,
 * statuses and markers such as publish and recommend are kept as text, while addCard, addressBook
 * and hidden are primitive booleans and manufactorTop is a boxed Boolean.
 */
package com.tellalin.motor.entity.businesscard;

/**
 * Every field is private except factoryPic, which has package access, so classes in the same
 * package can read or write it without the accessors.
 */
public class BusinessCardBean {

	//生产工厂图片
	String factoryPic;

	//创建时间
	private String createTime;

	//角色
	private int role;

	/**
	 * 姓名
	 */
	private String name;

	/**
	 * 手机号
	 */
	private String phone;

	/**
	 用户类型
	 */
	private String userType;
	/**
	 会员状态
	 */
	private String membershipStr;

	/**
	注册时间
	 */
	private String regTime;

	/**
	 地区
	 */
	private String district;

	/**
	 公司名称
	 */
	private String companyName;

	/**
	 注册渠道
	 */
	private String regChannel;

	/**
	 是否添加名片
	 */
	private boolean addCard;

	/**
	 是否添加通讯录
	 */
	private boolean addressBook;

	/**
	 * 状态
	 */
	private int status;

	/**
	 * 头像
	 */
	private String avatarUrl;

	/**
	 * 供应信息
	 */
	private String supplyInfo;
	/**
	 * 需求信息
	 */
	private String demandInfo;

	/**
	 是否隐藏
	 */
	private boolean hidden;

	//推荐时间
	private String recommendTime;

	/**
	 极光账号、密码及推送状态
	 */

	private String jgUserName;
	private String jgPassword;
	/**
	 * The send status is text rather than an enum, so any string is accepted.
	 */
	private String jgSendStatus;

	/**
	 * 认证状态
	 */
	private String authenticaStatus;

/**
	 * 认证处理状态
	 */
	private String authenticaDealStatus;

	/**
	 公司认证描述
	 **/
	private String authenticaDesc;

	/**
	 公司基本资料
	 */
	private String companyDetail;

	/**
	 接收消息
	 */
	private String receiveMessages;

	/**
	 * 是否允许个性化推荐
	 */
	private String personalizedRecommendationStatus;

	/**
	 * 用户唯一标识
	 */
	private String userId;

	/**
	 * 主要产品
	 */
	private String mainBusiness;

	/**
	 * 企业简介
	 */
	private String companyDetails;

	/**
	 * 公司主图
	 */
	private String companyPic;

	/**
	 * 产品主图
	 */
	private String productPic;

	/**
	 * 月产量
	 */
	private String yield;

	/**
	 * 所属年限
	 */
	private String years;

	/**
	 *广告图
	 */
	private String adPic;

	/**
	 *企业介绍
	 */
	private String enterpriseIntroduction;

	/**
	 * A share URL held as a plain string, with no format check.
	 */
	private String manufacturerDetailsShareUrl;

	/**
	 相册链接
	 */
	private String photoAlbum;

	//下载地址
	private String downloadAddress;

	/**
	 * 环信账号
	 */
	private String hxUserName;

	//环信密码
	private String hxPassword;

	/**
	 * 是否在工厂界面置顶 true置顶 false 未置顶
	 */
	private Boolean manufactorTop;

	/**
	 * 是否发布
	 */
	private String publish;

	/**
	 * 是否被推荐
	 */
	private String recommend;

	/**
	 * 主键
	 */
	private String id;

	/**
	 添加电子名片的时间
	 */
	private String addCardTime;

	/**
	 开业时间
	 */
	private String openingTimes;

	/**
	 * Same-package code may also write factoryPic directly and skip the setter, which performs no
	 * checks either way.
	 */
	public String getFactoryPic() {
		return factoryPic;
	}

	public void setFactoryPic(String factoryPic) {
		this.factoryPic = factoryPic;
	}

	/**
	 * Returns a boxed Boolean, so an unset value is null rather than false, and unboxing it into a
	 * boolean without a null check throws NullPointerException.
	 */
	public Boolean getManufactorTop() {
		return manufactorTop;
	}

	/**
	 * Accepts null, which puts the field back in its unset state.
	 */
	public void setManufactorTop(Boolean manufactorTop) {
		this.manufactorTop = manufactorTop;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * role reads 0 when never set, so an unset role cannot be told apart from an explicit 0.
	 */
	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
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

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * membershipStr holds the membership state as text; nothing here maps it to a code.
	 */
	public String getMembershipStr() {
		return membershipStr;
	}

	public void setMembershipStr(String membershipStr) {
		this.membershipStr = membershipStr;
	}

	public String getRegTime() {
		return regTime;
	}

	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * regChannel and regTime are plain strings that are set independently.
	 */
	public String getRegChannel() {
		return regChannel;
	}

	public void setRegChannel(String regChannel) {
		this.regChannel = regChannel;
	}

	/**
	 * addCard and addressBook are primitive booleans that stay false until set.
	 */
	public boolean isAddCard() {
		return addCard;
	}

	public void setAddCard(boolean addCard) {
		this.addCard = addCard;
	}

	public boolean isAddressBook() {
		return addressBook;
	}

	public void setAddressBook(boolean addressBook) {
		this.addressBook = addressBook;
	}

	/**
	 * status is an int while authenticaStatus and authenticaDealStatus are strings, so the three
	 * are compared in different ways.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getSupplyInfo() {
		return supplyInfo;
	}

	public void setSupplyInfo(String supplyInfo) {
		this.supplyInfo = supplyInfo;
	}

	public String getDemandInfo() {
		return demandInfo;
	}

	public void setDemandInfo(String demandInfo) {
		this.demandInfo = demandInfo;
	}

	/**
	 * Reads false until setHidden(true) is called.
	 */
	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * recommendTime is independent of recommend; setting one does not touch the other.
	 */
	public String getRecommendTime() {
		return recommendTime;
	}

	public void setRecommendTime(String recommendTime) {
		this.recommendTime = recommendTime;
	}

	public String getJgUserName() {
		return jgUserName;
	}

	public void setJgUserName(String jgUserName) {
		this.jgUserName = jgUserName;
	}

	public String getJgPassword() {
		return jgPassword;
	}

	public void setJgPassword(String jgPassword) {
		this.jgPassword = jgPassword;
	}

	public String getJgSendStatus() {
		return jgSendStatus;
	}

	public void setJgSendStatus(String jgSendStatus) {
		this.jgSendStatus = jgSendStatus;
	}

	/**
	 * The three verification fields have independent accessors, so changing the status does not
	 * clear the description.
	 */
	public String getAuthenticaDesc() {
		return authenticaDesc;
	}

	public void setAuthenticaDesc(String authenticaDesc) {
		this.authenticaDesc = authenticaDesc;
	}

	public String getAuthenticaStatus() {
		return authenticaStatus;
	}

	public void setAuthenticaStatus(String authenticaStatus) {
		this.authenticaStatus = authenticaStatus;
	}

	public String getAuthenticaDealStatus() {
		return authenticaDealStatus;
	}

	public void setAuthenticaDealStatus(String authenticaDealStatus) {
		this.authenticaDealStatus = authenticaDealStatus;
	}

	/**
	 * companyDetail and companyDetails are two separate fields with separate accessors; writing
	 * one leaves the other as it was.
	 */
	public String getCompanyDetail() {
		return companyDetail;
	}

	public void setCompanyDetail(String companyDetail) {
		this.companyDetail = companyDetail;
	}

	public String getReceiveMessages() {
		return receiveMessages;
	}

	public void setReceiveMessages(String receiveMessages) {
		this.receiveMessages = receiveMessages;
	}

	/**
	 * Text rather than a boolean, so any stored value is returned as is.
	 */
	public String getPersonalizedRecommendationStatus() {
		return personalizedRecommendationStatus;
	}

	public void setPersonalizedRecommendationStatus(String personalizedRecommendationStatus) {
		this.personalizedRecommendationStatus = personalizedRecommendationStatus;
	}

	public String getMainBusiness() {
		return mainBusiness;
	}

	public void setMainBusiness(String mainBusiness) {
		this.mainBusiness = mainBusiness;
	}

	/**
	 * Reads companyDetails, not companyDetail.
	 */
	public String getCompanyDetails() {
		return companyDetails;
	}

	public void setCompanyDetails(String companyDetails) {
		this.companyDetails = companyDetails;
	}

	public String getCompanyPic() {
		return companyPic;
	}

	public void setCompanyPic(String companyPic) {
		this.companyPic = companyPic;
	}

	public String getProductPic() {
		return productPic;
	}

	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}

	/**
	 * yield and years are strings, so numbers arrive as text and are not checked.
	 */
	public String getYield() {
		return yield;
	}

	public void setYield(String yield) {
		this.yield = yield;
	}

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	public String getAdPic() {
		return adPic;
	}

	public void setAdPic(String adPic) {
		this.adPic = adPic;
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

	public String getPhotoAlbum() {
		return photoAlbum;
	}

	public void setPhotoAlbum(String photoAlbum) {
		this.photoAlbum = photoAlbum;
	}

	public String getDownloadAddress() {
		return downloadAddress;
	}

	public void setDownloadAddress(String downloadAddress) {
		this.downloadAddress = downloadAddress;
	}

	/**
	 * hxUserName and hxPassword are set through separate calls, and nothing keeps them paired.
	 */
	public String getHxUserName() {
		return hxUserName;
	}

	public void setHxUserName(String hxUserName) {
		this.hxUserName = hxUserName;
	}


	public String getHxPassword() {
		return hxPassword;
	}

	public void setHxPassword(String hxPassword) {
		this.hxPassword = hxPassword;
	}

	/**
	 * publish and recommend are strings, not booleans, so their values are whatever text was
	 * stored.
	 */
	public String getPublish() {
		return publish;
	}

	public void setPublish(String publish) {
		this.publish = publish;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	/**
	 * id and userId are distinct fields, and getId does not fall back to userId when id is null.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * addCardTime, like createTime and regTime, is stored as text with no date parsing.
	 */
	public String getAddCardTime() {
		return addCardTime;
	}

	public void setAddCardTime(String addCardTime) {
		this.addCardTime = addCardTime;
	}

	/**
	 * openingTimes is returned exactly as stored, or null when unset.
	 */
	public String getOpeningTimes() {
		return openingTimes;
	}

	public void setOpeningTimes(String openingTimes) {
		this.openingTimes = openingTimes;
	}
}
