package com.tormevex.android.gugu.pojo;

// 账户流水（充值、提现、抢单费用等）
public class AccountLine {
	private String createTime;
	private Double amount;
	private String payType; // "a" 为首充赠送
	/**
	 * Primitive, so it reads 0 if never set.
	 */
	private int status;
	private String remark;
	private String params; // JSON 文本或服务编码

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}
}
