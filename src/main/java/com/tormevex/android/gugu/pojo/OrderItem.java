/*
 * One order line: ids linking it to its order and product, copied product details, unit price,
 * quantity, supplier name and comment status. It is Serializable and has no logic.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;

// 订单中的一行商品
public class OrderItem implements Serializable {
	private Long id;
	/**
	 * orderId is an Integer while id and itemId are Long, so an order id above Integer.MAX_VALUE
	 * cannot be held here.
	 */
	private Integer orderId;
	private Long itemId;
	private String itemTitle;
	private String brand;
	private String itemCode;
	private String packageName;
	private String itemPicUrl;
	/**
	 * Only the unit price and quantity are stored. A line total has to be computed by the caller,
	 * and either value may be null.
	 */
	private Double price;
	private Integer num;
	/**
	 * The supplier is a plain name string here, not the Organisation bean that Item uses.
	 */
	private String supplier; // 供应商名称
	private String commentStatus; // 见 CommentStatus

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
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

	public String getItemPicUrl() {
		return itemPicUrl;
	}

	public void setItemPicUrl(String itemPicUrl) {
		this.itemPicUrl = itemPicUrl;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public String getCommentStatus() {
		return commentStatus;
	}

	public void setCommentStatus(String commentStatus) {
		this.commentStatus = commentStatus;
	}
}
