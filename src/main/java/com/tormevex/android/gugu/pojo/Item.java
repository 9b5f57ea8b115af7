/*
 * Describes one catalogue product: its identifiers and descriptive text, a picture path, a regular
 * and a promotional price, and the supplier organisation. It has only getters and setters, so
 * every field is null until set.
 */
package com.tormevex.android.gugu.pojo;

// 商品
public class Item {
	/**
	 * Boxed Long, so a missing id stays null. Unboxing that null into a long throws
	 * NullPointerException.
	 */
	private Long id;
	private String title;
	private Long brandId;
	private String cas;
	private String itemCode;
	private String packageName;
	private String unit;
	private String storeCondition;
	private String picFilepath;
	/**
	 * price and promPrice are nullable Doubles, and nothing here chooses between them. A caller
	 * deciding which one to show must handle either being null.
	 */
	private Double price;
	private Double promPrice;
	/**
	 * This is the same Organisation type used for a bidding store's supplier in HjjDneed.
	 */
	private Organisation supplier;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getBrandId() {
		return brandId;
	}

	public void setBrandId(Long brandId) {
		this.brandId = brandId;
	}

	public String getCas() {
		return cas;
	}

	public void setCas(String cas) {
		this.cas = cas;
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

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getStoreCondition() {
		return storeCondition;
	}

	public void setStoreCondition(String storeCondition) {
		this.storeCondition = storeCondition;
	}

	public String getPicFilepath() {
		return picFilepath;
	}

	public void setPicFilepath(String picFilepath) {
		this.picFilepath = picFilepath;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getPromPrice() {
		return promPrice;
	}

	public void setPromPrice(Double promPrice) {
		this.promPrice = promPrice;
	}

	public Organisation getSupplier() {
		return supplier;
	}

	public void setSupplier(Organisation supplier) {
		this.supplier = supplier;
	}
}
