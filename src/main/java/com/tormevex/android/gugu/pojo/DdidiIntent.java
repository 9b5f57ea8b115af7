/*
 * Serializable bean for one bid on a demand: item details, quantity and unit, price, freight,
 * expected delivery time, contact, status codes, the link to the created order, and the bidding
 * organisation. Each field has a plain getter and setter with no checks, so any value, null
 * included, is stored as given.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;
import java.util.Date;

// 抢单（对需求的报价）
public class DdidiIntent implements Serializable {
	private Integer id;
	private String itemTitle;
	private String brandName;
	private String itemCode;
	private String packageName;
	/**
	 * Boxed, so null means not given, and code that unboxes it needs a null check first.
	 */
	private Integer num;
	private String unit;
	/**
	 * The price is a Double, while freightFee in the next field is kept as text.
	 */
	private Double price;
	private String freightFee;
	/**
	 * A Date field, so Java serialization writes it as part of this object.
	 */
	private Date predictDeliverTime;
	private String linkman;
	private String tel;
	private String remark;
	private Integer type;
	private Integer payType; // 见 RobNeddPayType
	private Integer status; // 见 IntentsResult
	/**
	 * Boxed Long like orderId, and null until it is set.
	 */
	private Long createMemberId;
	/**
	 * orderId and orderSn both refer to the order, and nothing here keeps the two in step.
	 */
	private Long orderId;
	private String orderSn;
	/**
	 * Serializing this object also serializes org, so Organisation must be Serializable too, or
	 * writing fails with NotSerializableException.
	 */
	private Organisation org; // 抢单方机构

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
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

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getFreightFee() {
		return freightFee;
	}

	public void setFreightFee(String freightFee) {
		this.freightFee = freightFee;
	}

	public Date getPredictDeliverTime() {
		return predictDeliverTime;
	}

	public void setPredictDeliverTime(Date predictDeliverTime) {
		this.predictDeliverTime = predictDeliverTime;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getPayType() {
		return payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Long getCreateMemberId() {
		return createMemberId;
	}

	public void setCreateMemberId(Long createMemberId) {
		this.createMemberId = createMemberId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public Organisation getOrg() {
		return org;
	}

	public void setOrg(Organisation org) {
		this.org = org;
	}
}
