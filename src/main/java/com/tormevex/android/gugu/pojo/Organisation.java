/*
 * Describes an organisation record: identity and contact data, region, type and status codes, shop
 * settings, certificate and licence image paths, excluded regions, grouping and freight settings,
 * and audit fields for creation and last change. Apart from the two constructors it is plain state
 * with getters and setters. Nothing validates or links fields, so any consistency between them is
 * left to callers. It is Serializable with a fixed version, and weight is the only primitive
 * field, so it reads 0 rather than null when unset.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;
import java.util.Date;

public class Organisation implements Serializable {
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;
	private String name;
	private String address;
	private String tel;
	/**
	 * regionId is a single Long region, while the exclusion lists further down are stored as
	 * Strings.
	 */
	private Long regionId;
	private Date createTime;
	private Long createMemberId;
	private Date lastModifyTime;
	private Long lastOperateAdminId;
	private Date lastOperateTime;
	private String lastOperateNote;
	/**
	 * type is an Integer code, while status, shopStatus and shopType are Strings, so each must be
	 * compared with the matching kind of value.
	 */
	private Integer type;
	private String status;
	private String shopStatus;
	private String simpleName;
	private String shopType;
	private String email;
	private String corporateName;
	private String idCard;
	/**
	 * The certificate expiry is kept as a String, not a Date like the time fields, so any date
	 * comparison needs parsing first.
	 */
	private String certExpiredDate;
	/**
	 * Each *PicFilepath field holds a path to an image as text; this class neither reads nor
	 * checks those files.
	 */
	private String licencePicFilepath;
	private String taxPicFilepath;
	private String hazardousPicFilepath;
	private String idcardPicFilepath;
	private String organizationPicFilepath;
	/**
	 * businessRegions and businessCategories are single Strings, and this class does not interpret
	 * any list format inside them.
	 */
	private String businessRegions;
	private String display;
	private String businessCategories;
	private String discountLevel;
	private Date applyShopTime;
	private String verify;
	private String simpleNameHead;
	private String logoPicFilepath;
	// 权重
	private int weight;

	// 平台排除地区列表
	private String platformExcludeRegions;
	// 供应商排除地区列表
	private String supplierExcludeRegions;
	//供应商的备注（可以用来表示供应商权限.）
	private String remark;
	private String signVoucher;
	private String piImg;
	// rule-multiple:多规则 rule-simple:单规则
	private String flowType;

	//新匹配新品customerGroupId以xnId为条件
	private String xnId;

	/**
	 * Kept separately from xnId; nothing in this class sets one from the other.
	 */
	private String customerGroupId;

	//统计时判断:type,org,province
	private String statisticsType;

	//全网商城运费规则
	private String freightInfo;

	//被那个VIP推荐
	private String recommendCode;

	/**
	 * Leaves every object field null and weight at 0 until the setters fill them.
	 */
	public Organisation() {
	}

	/**
	 * Sets only the id, giving an object that can stand for an organisation by key while all other
	 * fields stay null; for example, new Organisation(42L) has id 42 and a null name.
	 */
	public Organisation(Long id) {
		this.id = id;
	}
	public String getSignVoucher() {
		return signVoucher;
	}
	public void setSignVoucher(String signVoucher) {
		this.signVoucher = signVoucher;
	}
	public String getPiImg() {
		return piImg;
	}
	public void setPiImg(String piImg) {
		this.piImg = piImg;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public Long getRegionId() {
		return regionId;
	}
	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Long getCreateMemberId() {
		return createMemberId;
	}
	public void setCreateMemberId(Long createMemberId) {
		this.createMemberId = createMemberId;
	}
	public Date getLastModifyTime() {
		return lastModifyTime;
	}
	public void setLastModifyTime(Date lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public Long getLastOperateAdminId() {
		return lastOperateAdminId;
	}
	public void setLastOperateAdminId(Long lastOperateAdminId) {
		this.lastOperateAdminId = lastOperateAdminId;
	}
	public Date getLastOperateTime() {
		return lastOperateTime;
	}
	public void setLastOperateTime(Date lastOperateTime) {
		this.lastOperateTime = lastOperateTime;
	}
	public String getLastOperateNote() {
		return lastOperateNote;
	}
	public void setLastOperateNote(String lastOperateNote) {
		this.lastOperateNote = lastOperateNote;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getShopStatus() {
		return shopStatus;
	}
	public void setShopStatus(String shopStatus) {
		this.shopStatus = shopStatus;
	}
	public String getBusinessRegions() {
		return businessRegions;
	}
	public void setBusinessRegions(String businessRegions) {
		this.businessRegions = businessRegions;
	}
	public String getShopType() {
		return shopType;
	}
	public void setShopType(String shopType) {
		this.shopType = shopType;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getCorporateName() {
		return corporateName;
	}
	public void setCorporateName(String corporateName) {
		this.corporateName = corporateName;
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
	public String getHazardousPicFilepath(){
		return hazardousPicFilepath;
	}
	public void setHazardousPicFilepath(String hazardousPicFilepath) {
		this.hazardousPicFilepath = hazardousPicFilepath;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public String getBusinessCategories() {
		return businessCategories;
	}
	public void setBusinessCategories(String businessCategories) {
		this.businessCategories = businessCategories;
	}
	public String getDiscountLevel() {
		return discountLevel;
	}
	public void setDiscountLevel(String discountLevel) {
		this.discountLevel = discountLevel;
	}
	public Date getApplyShopTime() {
		return applyShopTime;
	}
	public void setApplyShopTime(Date applyShopTime) {
		this.applyShopTime = applyShopTime;
	}

	public String getVerify() {
		return verify;
	}

	public void setVerify(String verify) {
		this.verify = verify;
	}

	public String getSimpleName(){
		return simpleName;
	}
	public void setSimpleName(String simpleName){
		this.simpleName=simpleName;
	}
	public String getSimpleNameHead() {
		return simpleNameHead;
	}

	public void setSimpleNameHead(String simpleNameHead) {
		this.simpleNameHead = simpleNameHead;
	}
	public String getLogoPicFilepath() {
		return logoPicFilepath;
	}

	public void setLogoPicFilepath(String logoPicFilepath) {
		this.logoPicFilepath = logoPicFilepath;
	}

	/**
	 * Returns 0 for an organisation whose weight was never set, because the field is a primitive
	 * int.
	 */
	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * Both exclusion fields are returned exactly as stored; this class does not split them into
	 * region ids.
	 */
	public String getPlatformExcludeRegions() {
		return platformExcludeRegions;
	}

	public void setPlatformExcludeRegions(String platformExcludeRegions) {
		this.platformExcludeRegions = platformExcludeRegions;
	}

	public String getSupplierExcludeRegions() {
		return supplierExcludeRegions;
	}

	public void setSupplierExcludeRegions(String supplierExcludeRegions) {
		this.supplierExcludeRegions = supplierExcludeRegions;
	}
	
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * The field comment names rule-multiple and rule-simple, but the setter accepts any String,
	 * including null.
	 */
	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public String getXnId() {
		return xnId;
	}

	public void setXnId(String xnId) {
		this.xnId = xnId;
	}

	public String getCustomerGroupId() {
		return customerGroupId;
	}

	public void setCustomerGroupId(String customerGroupId) {
		this.customerGroupId = customerGroupId;
	}

	public String getStatisticsType() {
		return statisticsType;
	}

	public void setStatisticsType(String statisticsType) {
		this.statisticsType = statisticsType;
	}

	/**
	 * freightInfo is one String, and its inner structure is not interpreted here.
	 */
	public String getFreightInfo() {
		return freightInfo;
	}

	public void setFreightInfo(String freightInfo) {
		this.freightInfo = freightInfo;
	}

	public String getRecommendCode() {
		return recommendCode;
	}

	public void setRecommendCode(String recommendCode) {
		this.recommendCode = recommendCode;
	}
}
