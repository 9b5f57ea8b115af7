/*
 * Plain bean for a delivery address with a getter and setter for each field. It is Serializable,
 * so it can travel in an Intent extra or a Bundle; every field is a String or a boxed Long, and
 * both of those serialize too.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;

// 收货地址
public class Address implements Serializable {
	private Long id;
	private String linkMan;
	private String cellphone;
	private String labCall;
	/**
	 * regionId and regionName are separate fields, and setting one does not update the other.
	 */
	private Long regionId;
	private String regionName;
	private String address;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLinkMan() {
		return linkMan;
	}

	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getLabCall() {
		return labCall;
	}

	public void setLabCall(String labCall) {
		this.labCall = labCall;
	}

	public Long getRegionId() {
		return regionId;
	}

	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
