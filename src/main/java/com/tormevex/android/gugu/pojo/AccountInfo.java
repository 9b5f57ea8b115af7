/*
 * Plain bean with a getter and setter for each field; id is a boxed Long that may be null, while
 * type is a primitive int that reads 0 if never set.
 */
package com.tormevex.android.gugu.pojo;

// 绑定的提现账户
public class AccountInfo {
	private Long id;
	private int type; // 1支付宝 2微信，见 AccountInfoType
	private String accountName;
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
