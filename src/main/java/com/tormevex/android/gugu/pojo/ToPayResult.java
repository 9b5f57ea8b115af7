/*
 * Holds the single string returned by a top-up request. Nothing here parses or checks it.
 */
package com.tormevex.android.gugu.pojo;

// 充值下单结果
public class ToPayResult {
	private String gatewayUrl; // 支付宝订单串

	public String getGatewayUrl() {
		return gatewayUrl;
	}

	public void setGatewayUrl(String gatewayUrl) {
		this.gatewayUrl = gatewayUrl;
	}
}
