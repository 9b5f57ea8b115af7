/*
 * Links a concluded deal to its type and status, the order, need and intent it came from, the
 * receiver's details, and a price, quantity and amount. It is a plain bean, and no field is
 * derived from another.
 */
package com.tormevex.android.gugu.pojo;

// 需求成交的订单（供应室订单或线下订单）
public class NeedOrder {
	private Long id;
	/**
	 * type is an Integer while status is a String, so the two codes are compared in different
	 * ways.
	 */
	private Integer type; // 见 IntentOrderType
	private String status; // 见 OffLineOrderStatus
	/**
	 * The order, need and intent beans are held by reference, and each stays null until set.
	 */
	private Order order;
	private Dneed need;
	private DdidiIntent intent;
	private String intentMemberName;
	private String name; // 收货人
	private String phone;
	/**
	 * amount is stored, not computed. With price 2.5 and num 4, this class yields 10.0 only if
	 * amount was set to it.
	 */
	private Double price;
	private Integer num;
	private Double amount;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public Dneed getNeed() {
		return need;
	}

	public void setNeed(Dneed need) {
		this.need = need;
	}

	public DdidiIntent getIntent() {
		return intent;
	}

	public void setIntent(DdidiIntent intent) {
		this.intent = intent;
	}

	public String getIntentMemberName() {
		return intentMemberName;
	}

	public void setIntentMemberName(String intentMemberName) {
		this.intentMemberName = intentMemberName;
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

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}
}
