/*
 * Links an organisation to a passport id and records its status, issuing group, an expiry flag,
 * and who last changed it and when. It holds the full Organisation object rather than only its id,
 * and unlike Organisation it is not Serializable. Every field is an object type that stays null
 * until its setter runs.
 */
package com.tormevex.android.gugu.pojo;

import java.util.Date;

/**
 * 组织机构护照
 */
public class OrgPassport {
	private Long id;

	/**
	 * Holds a reference to the Organisation; the setter stores it as given, so changes made to
	 * that Organisation through another reference appear here too.
	 */
	private Organisation organisation;

	private Long passportId;

	/**
	 * The status and the expiry flag isPi are free Strings; nothing here limits which values are
	 * allowed.
	 */
	private String status;

	/** 创建日期 */
	private Date createTime;

	/** 最后操作日期 */
	private Date lastOperateTime;

	/** 最后操作用户ID */
	private Long lastOperateMemberId;

	/** 最后操作备注 */
	private String lastOperateNote;

	/** 最后操作管理员ID */
	private Long lastOperateAdminId;

	/** 签发授权分组ID */
	private String issueGroup;

	/** 是否过期 */
	private String isPi;

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setOrganisation(Organisation organisation) {
		this.organisation = organisation;
	}
	public Organisation getOrganisation() {
		return organisation;
	}
	public void setPassportId(Long passportId) {
		this.passportId = passportId;
	}
	public Long getPassportId() {
		return passportId;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setLastOperateTime(Date lastOperateTime) {
		this.lastOperateTime = lastOperateTime;
	}

	public Date getLastOperateTime() {
		return lastOperateTime;
	}

	public void setLastOperateMemberId(Long lastOperateMemberId) {
		this.lastOperateMemberId = lastOperateMemberId;
	}

	public Long getLastOperateMemberId() {
		return lastOperateMemberId;
	}

	public void setLastOperateNote(String lastOperateNote) {
		this.lastOperateNote = lastOperateNote;
	}

	public String getLastOperateNote() {
		return lastOperateNote;
	}

	public void setLastOperateAdminId(Long lastOperateAdminId) {
		this.lastOperateAdminId = lastOperateAdminId;
	}

	public Long getLastOperateAdminId() {
		return lastOperateAdminId;
	}

	public void setIssueGroup(String issueGroup) {
		this.issueGroup = issueGroup;
	}

	public String getIssueGroup() {
		return issueGroup;
	}

	public void setIsPi(String isPi) {
		this.isPi = isPi;
	}

	public String getIsPi() {
		return isPi;
	}
}
