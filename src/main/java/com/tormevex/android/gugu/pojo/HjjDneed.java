/*
 * Models one need as a tree of beans: the need's own fields, its organisation, the requested
 * items, the bidding stores each with their offered items, and an operation log. No method
 * computes anything. Each getter returns what its setter stored, so lists are shared by reference,
 * and unset fields stay null, or false for the booleans. Nearly every value, including amounts,
 * counts and times, is held as a String, so callers must parse before comparing or summing.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;
import java.util.List;

// 互教部需求
public class HjjDneed implements Serializable {
	/**
	 * The id is a String, unlike the Long ids in Item and Message, so it has to be compared with
	 * equals rather than ==.
	 */
	private String id;
	private String needSn;
	/**
	 * Kept apart from statusDesc and displayStatus. The three strings are stored independently,
	 * and nothing here keeps them consistent.
	 */
	private String status; // 见 HjjNeedStatus
	private String statusDesc;
	private String displayStatus;
	private String projectName;
	/**
	 * The same Organisation type is used again for each bidding store's supplier.
	 */
	private Organisation org;
	private String createTime;
	private String budgetNum; // 课题号
	private String budgetAdmin; // 课题负责人
	private String linkman;
	/**
	 * The amount is text. Nothing here checks it against the item budgets or the store totals, and
	 * summing any of them needs parsing first.
	 */
	private String total;
	/**
	 * Start and end times are plain strings, with no check on their order.
	 */
	private String startTime;
	private String endTime;
	private String market;
	private String remark;
	/**
	 * The item, log and store lists may each be null until set, so check them before iterating.
	 */
	private List<NeedItems> needItems;
	private List<Log> logList;
	private List<Store> storeList;
	private String needDispl; // 详情接口另给的字段，与 displayStatus 相同时可审批
	/**
	 * Primitive boolean, so a need whose value is never set reads as false rather than null.
	 */
	private boolean showSelectButton;
	/**
	 * Also defaults to false when never set.
	 */
	private boolean agreeFlag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNeedSn() {
		return needSn;
	}

	public void setNeedSn(String needSn) {
		this.needSn = needSn;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public String getDisplayStatus() {
		return displayStatus;
	}

	public void setDisplayStatus(String displayStatus) {
		this.displayStatus = displayStatus;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public Organisation getOrg() {
		return org;
	}

	public void setOrg(Organisation org) {
		this.org = org;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getBudgetNum() {
		return budgetNum;
	}

	public void setBudgetNum(String budgetNum) {
		this.budgetNum = budgetNum;
	}

	public String getBudgetAdmin() {
		return budgetAdmin;
	}

	public void setBudgetAdmin(String budgetAdmin) {
		this.budgetAdmin = budgetAdmin;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List<NeedItems> getNeedItems() {
		return needItems;
	}

	public void setNeedItems(List<NeedItems> needItems) {
		this.needItems = needItems;
	}

	public List<Log> getLogList() {
		return logList;
	}

	public void setLogList(List<Log> logList) {
		this.logList = logList;
	}

	public List<Store> getStoreList() {
		return storeList;
	}

	public void setStoreList(List<Store> storeList) {
		this.storeList = storeList;
	}

	public String getNeedDispl() {
		return needDispl;
	}

	public void setNeedDispl(String needDispl) {
		this.needDispl = needDispl;
	}

	public boolean isShowSelectButton() {
		return showSelectButton;
	}

	public void setShowSelectButton(boolean showSelectButton) {
		this.showSelectButton = showSelectButton;
	}

	public boolean isAgreeFlag() {
		return agreeFlag;
	}

	public void setAgreeFlag(boolean agreeFlag) {
		this.agreeFlag = agreeFlag;
	}

	// 需求的产品明细
	public static class NeedItems implements Serializable {
		/**
		 * Each requested item carries its own budget and quantity as strings. The need's total is
		 * a separate field and is not computed from these.
		 */
		private String itemTitle;
		private String budget;
		private String num;
		private String brandName;
		private String model;
		private String areaType; // 0不限制 1进口 2国产
		/**
		 * Because the value is markup, a plain text view shows the tags literally. It needs an
		 * HTML-capable view, or the tags must be stripped.
		 */
		private String detail; // HTML
		private String remark;

		public String getItemTitle() {
			return itemTitle;
		}

		public void setItemTitle(String itemTitle) {
			this.itemTitle = itemTitle;
		}

		public String getBudget() {
			return budget;
		}

		public void setBudget(String budget) {
			this.budget = budget;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getBrandName() {
			return brandName;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public String getModel() {
			return model;
		}

		public void setModel(String model) {
			this.model = model;
		}

		public String getAreaType() {
			return areaType;
		}

		public void setAreaType(String areaType) {
			this.areaType = areaType;
		}

		public String getDetail() {
			return detail;
		}

		public void setDetail(String detail) {
			this.detail = detail;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}
	}

	// 投标的门店
	public static class Store implements Serializable {
		/**
		 * The store's id is separate from its supplier organisation, and it is this id that
		 * identifies one store entry in the list.
		 */
		private String id;
		private String status; // 2 为中选
		private Organisation supplier;
		/**
		 * The bid total is a string held next to discount. Nothing here derives either one from
		 * the other or from the intent items.
		 */
		private String total;
		private String linkman;
		private String tel;
		private String discount;
		private String proposalMsg;
		/**
		 * IntentItem has no id field, so matching offered products to requested items can only go
		 * through fields such as itemTitle.
		 */
		private List<IntentItem> intentItems;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public Organisation getSupplier() {
			return supplier;
		}

		public void setSupplier(Organisation supplier) {
			this.supplier = supplier;
		}

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public String getLinkman() {
			return linkman;
		}

		public void setLinkman(String linkman) {
			this.linkman = linkman;
		}

		public String getTel() {
			return tel;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public String getDiscount() {
			return discount;
		}

		public void setDiscount(String discount) {
			this.discount = discount;
		}

		public String getProposalMsg() {
			return proposalMsg;
		}

		public void setProposalMsg(String proposalMsg) {
			this.proposalMsg = proposalMsg;
		}

		public List<IntentItem> getIntentItems() {
			return intentItems;
		}

		public void setIntentItems(List<IntentItem> intentItems) {
			this.intentItems = intentItems;
		}
	}

	// 门店投标的产品
	public static class IntentItem implements Serializable {
		/**
		 * Warranty and supply time are each stored as a value string plus a unit string. The units
		 * are not interpreted here.
		 */
		private String itemTitle;
		private String brandName;
		private String model;
		private String warranty;
		private String warrantyUnit;
		private String supplyTime;
		private String supplyTimeUnit;
		/**
		 * Both total and num are strings, and no relation between them is enforced.
		 */
		private String total;
		private String num;

		public String getItemTitle() {
			return itemTitle;
		}

		public void setItemTitle(String itemTitle) {
			this.itemTitle = itemTitle;
		}

		public String getBrandName() {
			return brandName;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public String getModel() {
			return model;
		}

		public void setModel(String model) {
			this.model = model;
		}

		public String getWarranty() {
			return warranty;
		}

		public void setWarranty(String warranty) {
			this.warranty = warranty;
		}

		public String getWarrantyUnit() {
			return warrantyUnit;
		}

		public void setWarrantyUnit(String warrantyUnit) {
			this.warrantyUnit = warrantyUnit;
		}

		public String getSupplyTime() {
			return supplyTime;
		}

		public void setSupplyTime(String supplyTime) {
			this.supplyTime = supplyTime;
		}

		public String getSupplyTimeUnit() {
			return supplyTimeUnit;
		}

		public void setSupplyTimeUnit(String supplyTimeUnit) {
			this.supplyTimeUnit = supplyTimeUnit;
		}

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}
	}

	// 操作日志
	public static class Log implements Serializable {
		/**
		 * Log entries hold only display text and a time string. The list keeps whatever order it
		 * was set in, since nothing here sorts it.
		 */
		private String memberName;
		private String typeDesc;
		private String createTime;
		private String note;

		public String getMemberName() {
			return memberName;
		}

		public void setMemberName(String memberName) {
			this.memberName = memberName;
		}

		public String getTypeDesc() {
			return typeDesc;
		}

		public void setTypeDesc(String typeDesc) {
			this.typeDesc = typeDesc;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getNote() {
			return note;
		}

		public void setNote(String note) {
			this.note = note;
		}
	}
}
