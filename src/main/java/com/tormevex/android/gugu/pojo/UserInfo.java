/*
 * Gathers what is known about the logged-in user: the member, their organisation role, region,
 * role, two balance accounts, real-name verification state and five role flags. The nested classes
 * are small beans linked by reference from the outer object, and each may be null when absent.
 * Only getters and setters exist, so no flag is derived from the nested objects.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;

// 登录用户信息，JSON 形式存于 SharedPreferences
public class UserInfo {
	/**
	 * Member identity. It may be null, so code reading the username or id must check it first.
	 */
	private Member member;
	/**
	 * The organisation is reached through orgRole.getOrganisation(), so reading organisation
	 * fields means checking two possible nulls.
	 */
	private OrgRole orgRole;
	/**
	 * The region's id and name are kept here, while OrgInfo keeps its own regionId. The two are
	 * stored separately and not cross-checked.
	 */
	private Region region;
	private Role role;
	/**
	 * Both accounts use the LabAccount type, so the only thing that selects a balance is calling
	 * the right getter.
	 */
	private LabAccount labAccount; // 机构信用账户
	private LabAccount payAccount; // 会员充值账户
	private PassportCard passportCard;
	/**
	 * These five flags are primitives and default to false, so a stored record missing one reads
	 * as not having that role.
	 */
	private boolean hasBuyyerRole;
	private boolean hasSellerRole;
	private boolean hasBuyyerAdmin;
	private boolean hasSellerAdmin;
	private boolean hasRegioner; // 是否区域（互教部）用户

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public OrgRole getOrgRole() {
		return orgRole;
	}

	public void setOrgRole(OrgRole orgRole) {
		this.orgRole = orgRole;
	}

	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public LabAccount getLabAccount() {
		return labAccount;
	}

	public void setLabAccount(LabAccount labAccount) {
		this.labAccount = labAccount;
	}

	public LabAccount getPayAccount() {
		return payAccount;
	}

	public void setPayAccount(LabAccount payAccount) {
		this.payAccount = payAccount;
	}

	public PassportCard getPassportCard() {
		return passportCard;
	}

	public void setPassportCard(PassportCard passportCard) {
		this.passportCard = passportCard;
	}

	public boolean isHasBuyyerRole() {
		return hasBuyyerRole;
	}

	public void setHasBuyyerRole(boolean hasBuyyerRole) {
		this.hasBuyyerRole = hasBuyyerRole;
	}

	public boolean isHasSellerRole() {
		return hasSellerRole;
	}

	public void setHasSellerRole(boolean hasSellerRole) {
		this.hasSellerRole = hasSellerRole;
	}

	public boolean isHasBuyyerAdmin() {
		return hasBuyyerAdmin;
	}

	public void setHasBuyyerAdmin(boolean hasBuyyerAdmin) {
		this.hasBuyyerAdmin = hasBuyyerAdmin;
	}

	public boolean isHasSellerAdmin() {
		return hasSellerAdmin;
	}

	public void setHasSellerAdmin(boolean hasSellerAdmin) {
		this.hasSellerAdmin = hasSellerAdmin;
	}

	public boolean isHasRegioner() {
		return hasRegioner;
	}

	public void setHasRegioner(boolean hasRegioner) {
		this.hasRegioner = hasRegioner;
	}

	// 登录会员
	public static class Member {
		/**
		 * Boxed Long id, null when missing.
		 */
		private Long id;
		private String username;
		private String realname;
		private String cellphone;
		private String email;
		/**
		 * The getter is getSetRealname, not isSetRealname, and the setter is setSetRealname, so
		 * renaming the field means updating both accessors.
		 */
		private boolean setRealname; // 是否已填写真实姓名
		private String recommendNumber;

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getRealname() {
			return realname;
		}

		public void setRealname(String realname) {
			this.realname = realname;
		}

		public String getCellphone() {
			return cellphone;
		}

		public void setCellphone(String cellphone) {
			this.cellphone = cellphone;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public boolean getSetRealname() {
			return setRealname;
		}

		public void setSetRealname(boolean setRealname) {
			this.setRealname = setRealname;
		}

		public String getRecommendNumber() {
			return recommendNumber;
		}

		public void setRecommendNumber(String recommendNumber) {
			this.recommendNumber = recommendNumber;
		}
	}

	// 会员在机构中的角色
	public static class OrgRole {
		/**
		 * OrgRole wraps only the organisation. A role name is held separately, in Role.
		 */
		private OrgInfo organisation;

		public OrgInfo getOrganisation() {
			return organisation;
		}

		public void setOrganisation(OrgInfo organisation) {
			this.organisation = organisation;
		}
	}

	// 会员所属机构
	public static class OrgInfo {
		private Long id;
		private String name;
		private String tel;
		/**
		 * Boxed Long, so compare it with equals. A null here is not the same as any region id.
		 */
		private Long regionId;
		/**
		 * Both codes are boxed Integers, so an absent type or shop status is null and unboxing it
		 * throws.
		 */
		private Integer type; // 见 OrgType
		private Integer shopStatus; // 见 ShopStatus

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getTel() {
			return tel;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public Long getRegionId() {
			return regionId;
		}

		public void setRegionId(Long regionId) {
			this.regionId = regionId;
		}

		public Integer getType() {
			return type;
		}

		public void setType(Integer type) {
			this.type = type;
		}

		public Integer getShopStatus() {
			return shopStatus;
		}

		public void setShopStatus(Integer shopStatus) {
			this.shopStatus = shopStatus;
		}
	}

	// 所属区域（互教部）
	public static class Region {
		/**
		 * Only the region's id and name are held.
		 */
		private Long id;
		private String name;

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	// 角色
	public static class Role {
		/**
		 * The role is just a name string, so checks against it are text comparisons.
		 */
		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	// 账户余额
	public static class LabAccount {
		/**
		 * Boxed Double, so a missing balance is null, not 0.0. Handle null before formatting or
		 * adding it.
		 */
		private Double amount;

		public Double getAmount() {
			return amount;
		}

		public void setAmount(Double amount) {
			this.amount = amount;
		}
	}

	// 实名认证
	public static class PassportCard implements Serializable {
		/**
		 * Boxed Integer, so check for null before comparing with an int, because status == 1
		 * unboxes a null and throws.
		 */
		private Integer status; // 1 为已认证

		public Integer getStatus() {
			return status;
		}

		public void setStatus(Integer status) {
			this.status = status;
		}
	}
}
