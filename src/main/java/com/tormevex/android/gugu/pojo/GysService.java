/*
 * Holds one service or reagent enquiry together with its quote: ids of the join service,
 * organisation, order, provider and category, a status and enquiry serial, contact details and
 * attachments for both the enquirer and the provider, service name and description, price, cost,
 * cycle, advantage, quoting member and time, a buyer-info visibility flag, and checked member ids.
 * Fields are nullable wrappers or strings with plain accessors and no validation or derived
 * values.
 */
package com.tormevex.android.gugu.pojo;

//服务或试剂
public class GysService {

	private Long id;
	private Long joinServiceId;
	private Long orgId;
	private Long orderId;
	private Long providerId;
	/**
	 * Kept as a free String; no allowed status values are checked here.
	 */
	private String status;
	private String enquirySn;
	private String providerRealname;
	private String providerPhone;
	private String providerDesc;
	/**
	 * Attachment fields are single strings; nothing in this class splits or parses them.
	 */
	private String providerAttachments;
	private Long serviceCategoryId;
	/**
	 * Creation and quote times are plain strings with no format enforced.
	 */
	private String createTime;
	private Long createMemberId;
	private String enquiryRealname;
	private String enquiryPhone;
	private String unitName;
	private String serviceName;
	private String serviceDesc;
	private String enquiryAttachments;
	/**
	 * price and cost are Double wrappers and read as null until a quote fills them.
	 */
	private Double price;
	private String advantage;
	/**
	 * An Integer wrapper, null until set.
	 */
	private Integer serviceCycle;
	private Double cost;
	private Long quoteMemberId;
	private String quoteTime;
	/**
	 * A Boolean wrapper has three states: true, false, or null when unset; unboxing null, as in if
	 * (getShowBuyerInfo()), throws NullPointerException.
	 */
	private Boolean showBuyerInfo;
	/**
	 * Several member ids held in one String; no separator or format is handled here.
	 */
	private String checkedMemberIds;

	
	public Boolean getShowBuyerInfo() {
		return showBuyerInfo;
	}
	public void setShowBuyerInfo(Boolean showBuyerInfo) {
		this.showBuyerInfo = showBuyerInfo;
	}
	public Long getQuoteMemberId() {
		return quoteMemberId;
	}
	public void setQuoteMemberId(Long quoteMemberId) {
		this.quoteMemberId = quoteMemberId;
	}
	public String getQuoteTime() {
		return quoteTime;
	}
	public void setQuoteTime(String quoteTime) {
		this.quoteTime = quoteTime;
	}
	public Double getCost() {
		return cost;
	}
	public void setCost(Double cost) {
		this.cost = cost;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getJoinServiceId() {
		return joinServiceId;
	}
	/**
	 * The only setter whose parameter name differs from its field: the value passed as serviceId
	 * is written to joinServiceId.
	 */
	public void setJoinServiceId(Long serviceId) {
		this.joinServiceId = serviceId;
	}
	public Long getOrgId() {
		return orgId;
	}
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public Long getProviderId() {
		return providerId;
	}
	public void setProviderId(Long providerId) {
		this.providerId = providerId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public Long getCreateMemberId() {
		return createMemberId;
	}
	public void setCreateMemberId(Long createMemberId) {
		this.createMemberId = createMemberId;
	}
	public String getEnquiryRealname() {
		return enquiryRealname;
	}
	public void setEnquiryRealname(String enquiryRealname) {
		this.enquiryRealname = enquiryRealname;
	}
	public String getEnquiryPhone() {
		return enquiryPhone;
	}
	public void setEnquiryPhone(String enquiryPhone) {
		this.enquiryPhone = enquiryPhone;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getServiceDesc() {
		return serviceDesc;
	}
	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}
	public String getEnquiryAttachments() {
		return enquiryAttachments;
	}
	public void setEnquiryAttachments(String enquiryAttachments) {
		this.enquiryAttachments = enquiryAttachments;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public String getProviderDesc() {
		return providerDesc;
	}
	public void setProviderDesc(String providerDesc) {
		this.providerDesc = providerDesc;
	}
	public String getAdvantage() {
		return advantage;
	}
	public void setAdvantage(String advantage) {
		this.advantage = advantage;
	}
	public Integer getServiceCycle() {
		return serviceCycle;
	}
	public void setServiceCycle(Integer serviceCycle) {
		this.serviceCycle = serviceCycle;
	}
	public String getProviderRealname() {
		return providerRealname;
	}
	public void setProviderRealname(String providerRealname) {
		this.providerRealname = providerRealname;
	}
	public String getProviderPhone() {
		return providerPhone;
	}
	public void setProviderPhone(String providerPhone) {
		this.providerPhone = providerPhone;
	}
	public String getProviderAttachments() {
		return providerAttachments;
	}
	public void setProviderAttachments(String providerAttachments) {
		this.providerAttachments = providerAttachments;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getEnquirySn() {
		return enquirySn;
	}
	public void setEnquirySn(String enquirySn) {
		this.enquirySn = enquirySn;
	}
	public Long getServiceCategoryId() {
		return serviceCategoryId;
	}
	public void setServiceCategoryId(Long serviceCategoryId) {
		this.serviceCategoryId = serviceCategoryId;
	}
	public String getCheckedMemberIds() {
		return checkedMemberIds;
	}
	public void setCheckedMemberIds(String checkedMemberIds) {
		this.checkedMemberIds = checkedMemberIds;
	}

	
	
}
