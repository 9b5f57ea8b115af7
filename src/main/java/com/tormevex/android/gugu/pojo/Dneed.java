/*
 * Models one posted demand for goods: item description, quantity, price and supply terms, flags
 * for invoice type, sterilization and RNase-free service, lifecycle times, creator and modifier
 * ids, and linked intents, passport card and organisation. It implements Serializable so the whole
 * object can go through Java serialization. Four getters substitute a default when
 * AlgorithmicUtils.isEmpty reports the stored string empty: type falls back to "1", and
 * valueAddedTax, sterilization and rnaseFree fall back to "0". The setters store whatever they
 * receive, so the raw field can differ from what its getter returns; all other members are plain
 * accessors.
 */
package com.tormevex.android.gugu.pojo;

import com.tormevex.android.gugu.utils.AlgorithmicUtils;

import java.io.Serializable;
import java.util.List;

//药需求
public class Dneed implements Serializable {

	private Long id;
	private String itemTitle;
	private String brandName;
	private String itemCode;
	private String packageName;
	private String purityInfo;
	private String cas;
	private Integer num;
	private String unit;
	private String supplyTime;
	private String priceInfo;
	/**
	 * Read through getType, an empty value counts as "1"; the setter itself accepts any string,
	 * including codes outside the listed ones.
	 */
	private String type;//'1药品，2设备，3耗材，4原料，5台',
	/**
	 * Read through getValueAddedTax, an empty value counts as "0".
	 */
	private String valueAddedTax;//0普票 1增票
	private String sterilization;//是否需要灭菌服务0不需要，1需要
	private String rnaseFree;//是否需要无RNA酶0不需要，1需要
	private String needSn;
	private Long createMemberId;
	private String detail;
	private Integer status;
	/**
	 * All time values here are plain strings with no format enforced, so ordering or comparing
	 * them is left to the caller.
	 */
	private String createTime;
	private String startTime;
	private String endTime;
	private String adminCreate;
	/**
	 * Separate from createMemberId; the two ids are set independently and may differ.
	 */
	private Long memberId;     //浏览人
	private Long regionId;
	private Long lastModifyMember;
	private Long lastModifyAdmin;
	private String cancelMsg;
	
	/**
	 * A primitive int, so a posting whose order type was never set reads as 0.
	 */
	private int orderType;//是否可以下单
 	/**
 	 * The list is stored and returned by reference, so changes a caller makes to the returned list
 	 * are seen through this object.
 	 */
 	private List<DdidiIntent> intents;
 	private UserInfo.PassportCard passportCard;
 	private String lastModifyTime;
 	private String applyName;
 	private Organisation org;
 	

	private String picFilePath;
	public String getPicFilePath() {
		return picFilePath;
	}

	public void setPicFilePath(String picFilePath) {
		this.picFilePath = picFilePath;
	}

	/**
	 * Returns the stored string unchanged unless isEmpty rejects it, in which case "1" is
	 * returned; code that compares types should read through this getter rather than the raw
	 * field.
	 */
	public String getType() {
		return AlgorithmicUtils.isEmpty(type)?"1":type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Same fallback pattern as getType, but the default is "0".
	 */
	public String getSterilization() {
		return AlgorithmicUtils.isEmpty(sterilization)?"0":sterilization;
	}

	public void setSterilization(String sterilization) {
		this.sterilization = sterilization;
	}

	/**
	 * Same fallback pattern with default "0".
	 */
	public String getRnaseFree() {
		return AlgorithmicUtils.isEmpty(rnaseFree)?"0":rnaseFree;
	}

	public void setRnaseFree(String rnaseFree) {
		this.rnaseFree = rnaseFree;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getCas() {
		return cas;
	}

	public void setCas(String cas) {
		this.cas = cas;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPurityInfo() {
		return purityInfo;
	}

	public void setPurityInfo(String purityInfo) {
		this.purityInfo = purityInfo;
	}

	public List<DdidiIntent> getIntents() {
		return intents;
	}

	public void setIntents(List<DdidiIntent> intents) {
		this.intents = intents;
	}

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return id;
	}
	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}
	public String getItemTitle() {
		return itemTitle;
	}
	public void setNum(Integer num) {
		this.num = num;
	}
	public Integer getNum() {
		return num;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getUnit() {
		return unit;
	}
	public void setSupplyTime(String supplyTime) {
		this.supplyTime = supplyTime;
	}
	public String getSupplyTime() {
		return supplyTime;
	}
	public void setPriceInfo(String priceInfo) {
		this.priceInfo = priceInfo;
	}
	public String getPriceInfo() {
		return priceInfo;
	}
	public void setCreateMemberId(Long createMemberId) {
		this.createMemberId = createMemberId;
	}
	public Long getCreateMemberId() {
		return createMemberId;
	}
	
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getStatus() {
		return status;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setAdminCreate(String adminCreate) {
		this.adminCreate = adminCreate;
	}
	public String getAdminCreate() {
		return adminCreate;
	}
	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}
	public Long getMemberId() {
		return memberId;
	}
	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}
	public Long getRegionId() {
		return regionId;
	}
	
	public void setCancelMsg(String cancelMsg) {
		this.cancelMsg = cancelMsg;
	}
	public String getCancelMsg() {
		return cancelMsg;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getDetail() {
		return detail;
	}
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public String getLastModifyTime() {
		return lastModifyTime;
	}
	/**
	 * Same fallback pattern with default "0"; the field itself keeps whatever setValueAddedTax
	 * stored.
	 */
	public String getValueAddedTax() {
		return AlgorithmicUtils.isEmpty(valueAddedTax)?"0":valueAddedTax;
	}

	public void setValueAddedTax(String valueAddedTax) {
		this.valueAddedTax = valueAddedTax;
	}

	public String getNeedSn() {
		return needSn;
	}

	public void setNeedSn(String needSn) {
		this.needSn = needSn;
	}

	public Long getLastModifyMember() {
		return lastModifyMember;
	}

	public void setLastModifyMember(Long lastModifyMember) {
		this.lastModifyMember = lastModifyMember;
	}

	public Long getLastModifyAdmin() {
		return lastModifyAdmin;
	}

	public void setLastModifyAdmin(Long lastModifyAdmin) {
		this.lastModifyAdmin = lastModifyAdmin;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public UserInfo.PassportCard getPassportCard() {
		return passportCard;
	}

	public void setPassportCard(UserInfo.PassportCard passportCard) {
		this.passportCard = passportCard;
	}

	public String getApplyName() {
		return applyName;
	}

	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}

	public Organisation getOrg() {
		return org;
	}

	public void setOrg(Organisation org) {
		this.org = org;
	}

	
}
