/*
 * Serializable bean holding only the purchase reason text.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;

// 订单采购信息
public class OrderBuyMsg implements Serializable {
	private String buyMsg; // 采购原因

	public String getBuyMsg() {
		return buyMsg;
	}

	public void setBuyMsg(String buyMsg) {
		this.buyMsg = buyMsg;
	}
}
