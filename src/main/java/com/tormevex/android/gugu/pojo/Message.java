/*
 * Holds one notification: its id, text, creation time as a string, and a numeric status.
 */
package com.tormevex.android.gugu.pojo;

// 通知消息
public class Message {
	private Long id;
	private String info;
	private String createTime;
	/**
	 * Boxed Integer, so an unset status is null. Comparing it with == against an int unboxes it
	 * and throws NullPointerException.
	 */
	private Integer status; // 见 MessageStatus

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
