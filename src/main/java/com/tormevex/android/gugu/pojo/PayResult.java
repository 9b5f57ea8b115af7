/*
 * Copies the resultStatus, result and memo entries of a payment result map into read-only fields.
 * parseResultCode maps the status string to a PayResultCode.
 */
package com.tormevex.android.gugu.pojo;

import java.util.Map;

// 支付宝支付结果
public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(Map<String, String> rawResult) {
		// A null map leaves all three fields null, and parseResultCode turns a null status into
		// UNKNOWN.
		if (rawResult == null) {
			return;
		}
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
		memo = rawResult.get("memo");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}

	public enum PayResultCode {
		SUCCESS("9000"),
		PROCESSING("8000"),
		FAILED("4000"),
		CANCELED("6001"),
		NETWORK_ERROR("6002"),
		UNKNOWN(null);

		private String code;

		PayResultCode(String code) {
			this.code = code;
		}

		/**
		 * Linear scan over the constants: "6001" returns CANCELED. Null or an unlisted string such
		 * as "1234" returns UNKNOWN, because UNKNOWN's own null code is skipped by the null check.
		 */
		public static PayResultCode parseResultCode(String code) {
			for (PayResultCode c : values()) {
				if (c.code != null && c.code.equals(code)) {
					return c;
				}
			}
			return UNKNOWN;
		}
	}
}
