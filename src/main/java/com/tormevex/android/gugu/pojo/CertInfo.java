/*
 * Carries one organisation's certification submission as strings: shop type, region list,
 * legal-person identity, expiry date, storage paths for each uploaded document image, an invoice
 * template, and the contact details of the person doing the certification. Every field is a String
 * with a plain getter and setter and no validation, so any rule between fields must be enforced by
 * whoever fills the object.
 */
package com.tormevex.android.gugu.pojo;

/**
 * 组织资质认证信息
 */
public class CertInfo {

	private String shopType;// 商家分类:fda_challenge_doc.shop_type
	/**
	 * Stored as one comma-separated string, for example "12,34" for two regions; nothing here
	 * splits it or checks it against shopType.
	 */
	private String regionIds;// 多个区域编号,用逗号分割,当shopType为1时不能为空或空字符串
	private String legalName;// 法人姓名
	private String idCard;// 身份证号
	/**
	 * Kept as a String with no format imposed here, so comparing or checking expiry needs the
	 * caller to parse it.
	 */
	private String certExpiredDate;// 证件过期时间
	/**
	 * Only storage locations are held; the image data itself never passes through this object.
	 */
	private String licencePicFilepath;// 营业执照存储位置
	private String idcardPicFilepath;// 法人身份证存储位置
	private String organizationPicFilepath;// 组织机构码证存储位置
	private String taxPicFilepath;// 税务登记证存储位置
	private String hazardousPicFilepath;// 危化品经营许可证存储位置
	private String threeCardPicPath;// 药监三证存储位置
	private String vatInvoice;//发票模板
	//认证人信息
	private String tel;//手机号
	private String realname;//真实姓名
	private String email;//电子邮箱
	
	public String getShopType() {
		return shopType;
	}

	public void setShopType(String shopType) {
		this.shopType = shopType;
	}

	public String getRegionIds() {
		return regionIds;
	}

	/**
	 * Accepts null or an empty string whatever shopType holds; the setter does no checking.
	 */
	public void setRegionIds(String regionIds) {
		this.regionIds = regionIds;
	}

	public String getLegalName() {
		return legalName;
	}

	public void setLegalName(String legalName) {
		this.legalName = legalName;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getCertExpiredDate() {
		return certExpiredDate;
	}

	public void setCertExpiredDate(String certExpiredDate) {
		this.certExpiredDate = certExpiredDate;
	}

	public String getLicencePicFilepath() {
		return licencePicFilepath;
	}

	public void setLicencePicFilepath(String licencePicFilepath) {
		this.licencePicFilepath = licencePicFilepath;
	}

	public String getIdcardPicFilepath() {
		return idcardPicFilepath;
	}

	public void setIdcardPicFilepath(String idcardPicFilepath) {
		this.idcardPicFilepath = idcardPicFilepath;
	}

	public String getOrganizationPicFilepath() {
		return organizationPicFilepath;
	}

	public void setOrganizationPicFilepath(String organizationPicFilepath) {
		this.organizationPicFilepath = organizationPicFilepath;
	}

	public String getTaxPicFilepath() {
		return taxPicFilepath;
	}

	public void setTaxPicFilepath(String taxPicFilepath) {
		this.taxPicFilepath = taxPicFilepath;
	}

	public String getHazardousPicFilepath() {
		return hazardousPicFilepath;
	}

	public void setHazardousPicFilepath(String hazardousPicFilepath) {
		this.hazardousPicFilepath = hazardousPicFilepath;
	}

	public String getThreeCardPicPath() {
		return threeCardPicPath;
	}

	public void setThreeCardPicPath(String threeCardPicPath) {
		this.threeCardPicPath = threeCardPicPath;
	}

	public String getVatInvoice() {
		return vatInvoice;
	}

	public void setVatInvoice(String vatInvoice) {
		this.vatInvoice = vatInvoice;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	
	
	
	
	
}
