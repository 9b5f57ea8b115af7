/*
 * Serializable bean holding only the receiver's real name.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;

// 订单收货人
public class OrderReceiver implements Serializable {
	private String realname;

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}
}
