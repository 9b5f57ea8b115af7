/*
 * Describes one rating criterion: its id, the kind of object it applies to, and its description
 * text.
 */
package com.tormevex.android.gugu.pojo;

// 评价的星级项
public class Star {
	private Integer id;
	private String objectType; // 1商品 2供应商
	private String description;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
