/*
 * Region row that AddressSelector can list through CityInterface: getCityName returns name, so
 * name is the text each list row shows.
 */
package com.tormevex.android.gugu.pojo;

import com.lorrinex.CityInterface;

// 地区，本地 m_region 表的一行（type 1省 2市 3区）
public class DBAddress implements CityInterface {
	private Integer id;
	private String name;
	private Integer parentId;
	private Integer type;

	@Override
	public String getCityName() {
		return name;
	}

	/**
	 * Returns the boxed id, so it is null until setId is called.
	 */
	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
