/*
 * Holds the data of one order as a mutable bean: identifiers, status strings, amounts, contact
 * details, timestamps of lifecycle events, and references to related objects such as two
 * organisations, a receiver, extra data, a log, a buy message and a list of items. Most members
 * are getter/setter pairs that store or return the field with no checks, and no setter depends on
 * another, so fields can be filled in any order. A few getters differ: getPrice turns null into
 * 0.0, getOrderType returns an empty string when AlgorithmicUtils.isEmpty judges the value empty,
 * and each *TimeDate getter returns the same value as its plain counterpart. clone makes a shallow
 * copy, so a copy and its source share every referenced object.
 */
package com.tormevex.android.gugu.pojo;

import com.tormevex.android.gugu.utils.AlgorithmicUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable is what lets Object.clone succeed inside clone(). The class is
 * Serializable without a declared serialVersionUID, so the runtime derives one from the class
 * structure. Adding, removing or retyping fields therefore changes that value, and a stream
 * written with one shape of the class cannot be read back into another. Writing an instance
 * succeeds only if each non-null referenced object, including every element of orderItems, is
 * itself serializable.
 */
public class Order implements Cloneable,Serializable {
	/**
	 * This free text sits beside status, but nothing in this class links the two. Setting one
	 * never updates the other.
	 */
	private String statusDesc;
	
	/**
	 * The field is primitive, so it starts as false and can never hold null, unlike the boxed
	 * fields. JavaBeans introspection names the property showAuditBtn from the
	 * isShowAuditBtn/setShowAuditBtn pair, while the field itself is named isShowAuditBtn. Tools
	 * that read fields and tools that read accessors therefore see different names.
	 */
	private boolean isShowAuditBtn;

	/**
	 * Object.clone builds a new instance of the same runtime class and copies each field value
	 * into it. The boolean and the immutable String, Integer, Long and Double values end up
	 * independent. The list and the nested objects (lab, supplier, orderExtra, receiver, orderLog,
	 * orderBuyMsg) are the same instances in both copies. Adding an item to the clone's list
	 * therefore also adds it to the original's list. Callers must cast the Object result back to
	 * Order.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Wrapping the exception as unchecked keeps CloneNotSupportedException out of
			// clone()'s signature. If Cloneable were removed from the class declaration, this path
			// would run on every call.
			throw new RuntimeException(e); // should not happen
		}
	}

	private OrderLog orderLog;

	private OrderBuyMsg orderBuyMsg;

	/**
	 * Returns the stored instance itself, so changes made through it show up in this order and in
	 * any clone made from it.
	 */
	public OrderBuyMsg getOrderBuyMsg() {
		return orderBuyMsg;
	}

	public void setOrderBuyMsg(OrderBuyMsg orderBuyMsg) {
		this.orderBuyMsg = orderBuyMsg;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public boolean isShowAuditBtn() {
		return isShowAuditBtn;
	}

	/**
	 * The parameter shadows the field of the same name, so the this. qualifier is required;
	 * without it the assignment would only change the parameter.
	 */
	public void setShowAuditBtn(boolean isShowAuditBtn) {
		this.isShowAuditBtn = isShowAuditBtn;
	}

	/**
	 * Both lab and supplier have the type Organisation, so only the field used, not the object's
	 * type, tells which role an instance plays.
	 */
	private Organisation lab;

	private Organisation supplier;

	private OrderExtra orderExtra;

	private OrderReceiver receiver;

	/**
	 * Like createTime and approveTime, this is kept as text rather than as an Integer like the
	 * event times. Nothing in this class parses, compares or validates it.
	 */
	private String predictDeliverTime;

	private String predictReceiveTime;

	private String settType;

	/**
	 * Starts as an empty ArrayList so getOrderItems returns a usable list on a freshly built
	 * Order. setOrderItems can still replace it with null or with a caller's list, which is then
	 * stored as is.
	 */
	private List<OrderItem> orderItems = new ArrayList<OrderItem>();

	private String createTime;

	/**
	 * Event times stored as boxed Integers are null until set. Unboxing one into an int before
	 * checking for null throws NullPointerException. This class fixes no unit or origin for these
	 * numbers.
	 */
	private Integer acceptTime;

	private Integer payTime;

	private Integer deliveryTime;

	private Integer shipTime;

	private Integer receiptTime;

	private Integer cancelTime;

	private Integer confirmReceiptTime;

	private String settleFlag;

	private String address;

	private String email;

	/**
	 * getAmount returns this value as stored, null included, while getPrice replaces a null price
	 * with 0.0. The two numeric getters therefore handle the unset case differently. Nothing here
	 * keeps amount consistent with price or with the items.
	 */
	private Double amount;

	private Double price;

	private Integer point;

	private String eventType;

	private Long createMemberId;

	private Long createOperateMemberId;

	/**
	 * The id is null until assigned. Because equals and hashCode are not overridden, two Orders
	 * with the same id are still distinct keys in sets and maps, and a clone never equals its
	 * source.
	 */
	private Long id;

	private String phone;

	private String status;

	private String orderType;

	private String genType;

	private String flowType;

	private String orderSn;

	private Long parentOrderId;

	private Long splitMemberId;

	private Integer splitTime;

	private Long splitMisAdminId;

	private Long budgetId;

	private String name;

	private String expressCompany;

	private String expressNo;

	private String payStatus;

	private String payType;

	private String settlementStatus;

	private String invoiceStatus;

	private String transferStatus;

	private Long deliveryMisAdminId;

	private Long cancelMisAdminId;

	private String cancelMsg;

	private Long cancelDeliveryMisAdminId;

	private Integer cancelDeliveryTime;

	private String cancelDeliveryMsg;

	private Long rejectMemberId;

	private Integer rejectTime;

	private String rejectMsg;

	private String remark;

	private String adminFlag;

	private String sellerNote;

	private String approveTime;

	private Long createAdminId;

	private Long confirmReceiptMisAdminId;

	private Long confirmEndTransferMisAdminId;

	private Integer deleteTime;

	private Long deleteMemberId;

	private Long payMemberId;

	private String picFilepath;

	private String commentStatus;

	private String commentMsg;

	private Integer commentTime;

	private String ksearch;

	private String displayStatus;

	private String receipteOrder;

	private String receipteMark;

	private Long modifyPriceMemberId;

	private Integer modifyPriceTime;

	private Long modifyPriceMisAdminId;

	private Integer modifyPriceMisAdminTime;

	private Long transferMisAdminId;

	// 生命周期

	// 开票申请者MisAdminId（开票申请人）
	private Long applyInvoiceMisAdminId;

	// 开票确定者MisAdminId
	private Long receiptMisAdminId;

	// 返回电子票Id
	private Long lastSuccessInvoiceId;

	private Long backInvoiceMisadminId;

	private Integer backInvoiceTime;

	// 拒绝开票接口的信息
	private Long lastRejectInvoiceMemberId;

	private Integer lastRejectInvoiceTime;

	/**
	 * The time getters and setters below pass the Integer through unchanged, so a null set here
	 * comes back as null.
	 */
	public Integer getLastRejectInvoiceTime() {
		return lastRejectInvoiceTime;
	}

	/**
	 * The stored value is not compared with any other time field, so events can be recorded out of
	 * order without error.
	 */
	public void setLastRejectInvoiceTime(Integer lastRejectInvoiceTime) {
		this.lastRejectInvoiceTime = lastRejectInvoiceTime;
	}

	public Long getLastRejectInvoiceMemberId() {
		return lastRejectInvoiceMemberId;
	}

	public void setLastRejectInvoiceMemberId(Long lastRejectInvoiceMemberId) {
		this.lastRejectInvoiceMemberId = lastRejectInvoiceMemberId;
	}

	// 取消开票的record
	private Long lastCancelInvoiceMisAdminId;

	private Integer lastCancelInvoiceTime;

	private String misadminCancelInvoiceMsg;

	private Integer lastApplyInvoiceTime;

	private Long lastApplyConfirmInvoiceMisAdminId;

	private Integer lastConfirmInvoiceTime;

	private Long lastAgreeInvoiceMemberId;

	private Integer lastAgreeInvoiceTime;

	private Long applySettlementMisAdminId;

	private Integer lastApplySettlementTime;

	private Long lastConfirmSettlementMisAdminId;

	private Integer lastConfirmSettlementTime;

	private Long lastAgreeSettlementMemberId;

	private Integer lastAgreeSettlementTime;

	private Long lastRejectSettlementMemberId;

	private Integer lastRejectSettlementTime;

	private Long lastCancelSettlementMisAdminId;

	private Integer lastMisadminCancelSettlementTime;

	private String misadminCancelSettlementMsg;

	private Long lastSuccessSettlementNoteId;

	private Long lastSuccessDeliveryNoteId;

	private Integer lastTransferTime;

	private Integer lastConfirmTransferTime;

	private Long lastCancelTransferMisAdminId;

	private Integer lastCancelTransferTime;

	private String misadminCancelTransferMsg;

	private Long lastSuccessTransferNoteId;

	/**
	 * Returns the raw status string with no default; callers comparing it with a constant should
	 * call equals on the constant so a null status does not throw.
	 */
	public String getCommentStatus() {
		return commentStatus;
	}

	public Long getCreateMemberId() {
		return createMemberId;
	}

	public void setCreateMemberId(Long createMemberId) {
		this.createMemberId = createMemberId;
	}

	public Long getCreateOperateMemberId() {
		return createOperateMemberId;
	}

	public void setCreateOperateMemberId(Long createOperateMemberId) {
		this.createOperateMemberId = createOperateMemberId;
	}

	public void setCommentStatus(String commentStatus) {
		this.commentStatus = commentStatus;
	}

	public String getPicFilepath() {
		return picFilepath;
	}

	public void setPicFilepath(String picFilepath) {
		this.picFilepath = picFilepath;
	}

	public String getKsearch() {
		return ksearch;
	}

	public void setKsearch(String ksearch) {
		this.ksearch = ksearch;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Returns exactly the same String as getCreateTime. No conversion to a date type happens here,
	 * so both accessors always agree.
	 */
	public String getCreateTimeDate() {
		return createTime;
	}

	/**
	 * The string is stored without any format check. Whatever format it is written in is what
	 * getCreateTime and getCreateTimeDate hand back.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setAcceptTime(Integer acceptTime) {
		this.acceptTime = acceptTime;
	}

	public Integer getAcceptTime() {
		return this.acceptTime;
	}

	/**
	 * Returns the same Integer as getAcceptTime, null when unset. Every *TimeDate getter in this
	 * class follows this pattern. Some Integer times, such as lastApplyInvoiceTime, have no
	 * *TimeDate variant.
	 */
	public Integer getAcceptTimeDate() {
		return this.acceptTime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAdminFlag() {
		return adminFlag;
	}

	public void setAdminFlag(String adminFlag) {
		this.adminFlag = adminFlag;
	}

	public Double getAmount() {
		return amount;
	}

	/**
	 * Accepts null, zero or negative values without checks. getAmount returns them as given.
	 */
	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Long getApplyInvoiceMisAdminId() {
		return applyInvoiceMisAdminId;
	}

	public void setApplyInvoiceMisAdminId(Long applyInvoiceMisAdminId) {
		this.applyInvoiceMisAdminId = applyInvoiceMisAdminId;
	}

	public Long getApplySettlementMisAdminId() {
		return applySettlementMisAdminId;
	}

	public void setApplySettlementMisAdminId(Long applySettlementMisAdminId) {
		this.applySettlementMisAdminId = applySettlementMisAdminId;
	}

	public String getApproveTime() {
		return approveTime;
	}

	public void setApproveTime(String approveTime) {
		this.approveTime = approveTime;
	}

	public Long getBackInvoiceMisadminId() {
		return backInvoiceMisadminId;
	}

	public void setBackInvoiceMisadminId(Long backInvoiceMisadminId) {
		this.backInvoiceMisadminId = backInvoiceMisadminId;
	}

	public Integer getBackInvoiceTime() {
		return backInvoiceTime;
	}

	/**
	 * Same value as getBackInvoiceTime; no conversion is applied.
	 */
	public Integer getBackInvoiceTimeDate() {
		return backInvoiceTime;
	}

	public void setBackInvoiceTime(Integer backInvoiceTime) {
		this.backInvoiceTime = backInvoiceTime;
	}

	public Long getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}

	public Long getCancelDeliveryMisAdminId() {
		return cancelDeliveryMisAdminId;
	}

	public void setCancelDeliveryMisAdminId(Long cancelDeliveryMisAdminId) {
		this.cancelDeliveryMisAdminId = cancelDeliveryMisAdminId;
	}

	public String getCancelDeliveryMsg() {
		return cancelDeliveryMsg;
	}

	public void setCancelDeliveryMsg(String cancelDeliveryMsg) {
		this.cancelDeliveryMsg = cancelDeliveryMsg;
	}

	public Integer getCancelDeliveryTime() {
		return cancelDeliveryTime;
	}

	/**
	 * Returns cancelDeliveryTime unchanged, identical to getCancelDeliveryTime.
	 */
	public Integer getCancelDeliveryTimeDate() {

		return cancelDeliveryTime;
	}

	public void setCancelDeliveryTime(Integer cancelDeliveryTime) {

		this.cancelDeliveryTime = cancelDeliveryTime;
	}

	public Long getCancelMisAdminId() {
		return cancelMisAdminId;
	}

	public void setCancelMisAdminId(Long cancelMisAdminId) {
		this.cancelMisAdminId = cancelMisAdminId;
	}

	public String getCancelMsg() {
		return cancelMsg;
	}

	public void setCancelMsg(String cancelMsg) {
		this.cancelMsg = cancelMsg;
	}

	public Integer getCancelTime() {
		return this.cancelTime;
	}

	/**
	 * Identical to getCancelTime, including a null result when no cancel time was set.
	 */
	public Integer getCancelTimeDate() {
		return this.cancelTime;
	}

	public void setCancelTime(Integer cancelTime) {
		this.cancelTime = cancelTime;
	}

	public String getCommentMsg() {
		return commentMsg;
	}

	public void setCommentMsg(String commentMsg) {
		this.commentMsg = commentMsg;
	}

	public Integer getCommentTime() {
		return commentTime;
	}

	public Integer getCommentTimeDate() {
		return commentTime;
	}

	public void setCommentTime(Integer commentTime) {
		this.commentTime = commentTime;
	}

	public Long getConfirmEndTransferMisAdminId() {
		return confirmEndTransferMisAdminId;
	}

	public void setConfirmEndTransferMisAdminId(
			Long confirmEndTransferMisAdminId) {
		this.confirmEndTransferMisAdminId = confirmEndTransferMisAdminId;
	}

	public Long getConfirmReceiptMisAdminId() {
		return confirmReceiptMisAdminId;
	}

	public void setConfirmReceiptMisAdminId(Long confirmReceiptMisAdminId) {
		this.confirmReceiptMisAdminId = confirmReceiptMisAdminId;
	}

	public Integer getConfirmReceiptTime() {
		return confirmReceiptTime;
	}

	/**
	 * Returns the stored Integer directly, the same as getConfirmReceiptTime.
	 */
	public Integer getConfirmReceiptTimeDate() {
		return confirmReceiptTime;
	}

	public void setConfirmReceiptTime(Integer confirmReceiptTime) {
		this.confirmReceiptTime = confirmReceiptTime;
	}

	public Long getCreateAdminId() {
		return createAdminId;
	}

	public void setCreateAdminId(Long createAdminId) {
		this.createAdminId = createAdminId;
	}

	public Integer getDeleteTime() {
		return deleteTime;
	}

	/**
	 * Same as getDeleteTime; a null here means the field was never set or was set to null.
	 */
	public Integer getDeleteTimeDate() {
		return deleteTime;
	}

	public void setDeleteTime(Integer deleteTime) {
		this.deleteTime = deleteTime;
	}

	public Long getDeleteMemberId() {
		return deleteMemberId;
	}

	public void setDeleteMemberId(Long deleteMemberId) {
		this.deleteMemberId = deleteMemberId;
	}

	public Long getDeliveryMisAdminId() {
		return deliveryMisAdminId;
	}

	public void setDeliveryMisAdminId(Long deliveryMisAdminId) {
		this.deliveryMisAdminId = deliveryMisAdminId;
	}

	public Integer getDeliveryTime() {
		return deliveryTime;
	}

	/**
	 * Same Integer as getDeliveryTime, with no conversion applied.
	 */
	public Integer getDeliveryTimeDate() {
		return deliveryTime;
	}

	public void setDeliveryTime(Integer deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getDisplayStatus() {
		return displayStatus;
	}

	public void setDisplayStatus(String displayStatus) {
		this.displayStatus = displayStatus;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getExpressCompany() {
		return expressCompany;
	}

	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public String getGenType() {
		return genType;
	}

	public void setGenType(String genType) {
		this.genType = genType;
	}

	/**
	 * A null result means no id has been set on this instance. Code that unboxes it to a long must
	 * check for null first.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public Organisation getLab() {
		return lab;
	}

	public void setLab(Organisation lab) {
		this.lab = lab;
	}

	public Long getLastAgreeInvoiceMemberId() {
		return lastAgreeInvoiceMemberId;
	}

	public void setLastAgreeInvoiceMemberId(Long lastAgreeInvoiceMemberId) {
		this.lastAgreeInvoiceMemberId = lastAgreeInvoiceMemberId;
	}

	public Integer getLastAgreeInvoiceTime() {
		return lastAgreeInvoiceTime;
	}

	/**
	 * Returns lastAgreeInvoiceTime unchanged, matching getLastAgreeInvoiceTime.
	 */
	public Integer getLastAgreeInvoiceTimeDate() {
		return lastAgreeInvoiceTime;
	}

	public void setLastAgreeInvoiceTime(Integer lastAgreeInvoiceTime) {
		this.lastAgreeInvoiceTime = lastAgreeInvoiceTime;
	}

	public Long getLastAgreeSettlementMemberId() {
		return lastAgreeSettlementMemberId;
	}

	public void setLastAgreeSettlementMemberId(Long lastAgreeSettlementMemberId) {
		this.lastAgreeSettlementMemberId = lastAgreeSettlementMemberId;
	}

	public Integer getLastAgreeSettlementTime() {
		return lastAgreeSettlementTime;
	}

	public void setLastAgreeSettlementTime(Integer lastAgreeSettlementTime) {
		this.lastAgreeSettlementTime = lastAgreeSettlementTime;
	}

	public Long getLastApplyConfirmInvoiceMisAdminId() {
		return lastApplyConfirmInvoiceMisAdminId;
	}

	public void setLastApplyConfirmInvoiceMisAdminId(
			Long lastApplyConfirmInvoiceMisAdminId) {
		this.lastApplyConfirmInvoiceMisAdminId = lastApplyConfirmInvoiceMisAdminId;
	}

	public Integer getLastApplyInvoiceTime() {
		return lastApplyInvoiceTime;
	}

	public void setLastApplyInvoiceTime(Integer lastApplyInvoiceTime) {
		this.lastApplyInvoiceTime = lastApplyInvoiceTime;
	}

	public Integer getLastApplySettlementTime() {
		return lastApplySettlementTime;
	}

	public void setLastApplySettlementTime(Integer lastApplySettlementTime) {
		this.lastApplySettlementTime = lastApplySettlementTime;
	}

	public Long getLastCancelInvoiceMisAdminId() {
		return lastCancelInvoiceMisAdminId;
	}

	public void setLastCancelInvoiceMisAdminId(Long lastCancelInvoiceMisAdminId) {
		this.lastCancelInvoiceMisAdminId = lastCancelInvoiceMisAdminId;
	}

	public Integer getLastCancelInvoiceTime() {
		return lastCancelInvoiceTime;
	}

	public void setLastCancelInvoiceTime(Integer lastCancelInvoiceTime) {
		this.lastCancelInvoiceTime = lastCancelInvoiceTime;
	}

	public Long getLastCancelSettlementMisAdminId() {
		return lastCancelSettlementMisAdminId;
	}

	public void setLastCancelSettlementMisAdminId(
			Long lastCancelSettlementMisAdminId) {
		this.lastCancelSettlementMisAdminId = lastCancelSettlementMisAdminId;
	}

	public Long getLastCancelTransferMisAdminId() {
		return lastCancelTransferMisAdminId;
	}

	public void setLastCancelTransferMisAdminId(
			Long lastCancelTransferMisAdminId) {
		this.lastCancelTransferMisAdminId = lastCancelTransferMisAdminId;
	}

	public Integer getLastCancelTransferTime() {
		return lastCancelTransferTime;
	}

	public void setLastCancelTransferTime(Integer lastCancelTransferTime) {
		this.lastCancelTransferTime = lastCancelTransferTime;
	}

	public Integer getLastConfirmInvoiceTime() {
		return lastConfirmInvoiceTime;
	}

	public void setLastConfirmInvoiceTime(Integer lastConfirmInvoiceTime) {
		this.lastConfirmInvoiceTime = lastConfirmInvoiceTime;
	}

	public Long getLastConfirmSettlementMisAdminId() {
		return lastConfirmSettlementMisAdminId;
	}

	public void setLastConfirmSettlementMisAdminId(
			Long lastConfirmSettlementMisAdminId) {
		this.lastConfirmSettlementMisAdminId = lastConfirmSettlementMisAdminId;
	}

	public Integer getLastConfirmSettlementTime() {
		return lastConfirmSettlementTime;
	}

	/**
	 * Returns the same value as getLastConfirmSettlementTime.
	 */
	public Integer getLastConfirmSettlementTimeDate() {
		return lastConfirmSettlementTime;
	}

	public void setLastConfirmSettlementTime(Integer lastConfirmSettlementTime) {
		this.lastConfirmSettlementTime = lastConfirmSettlementTime;
	}

	public Integer getLastConfirmTransferTime() {
		return lastConfirmTransferTime;
	}

	public void setLastConfirmTransferTime(Integer lastConfirmTransferTime) {
		this.lastConfirmTransferTime = lastConfirmTransferTime;
	}

	public Integer getLastMisadminCancelSettlementTime() {
		return lastMisadminCancelSettlementTime;
	}

	public void setLastMisadminCancelSettlementTime(
			Integer lastMisadminCancelSettlementTime) {
		this.lastMisadminCancelSettlementTime = lastMisadminCancelSettlementTime;
	}

	public Long getLastRejectSettlementMemberId() {
		return lastRejectSettlementMemberId;
	}

	public void setLastRejectSettlementMemberId(
			Long lastRejectSettlementMemberId) {
		this.lastRejectSettlementMemberId = lastRejectSettlementMemberId;
	}

	public Integer getLastRejectSettlementTime() {
		return lastRejectSettlementTime;
	}

	public void setLastRejectSettlementTime(Integer lastRejectSettlementTime) {
		this.lastRejectSettlementTime = lastRejectSettlementTime;
	}

	public Long getLastSuccessDeliveryNoteId() {
		return lastSuccessDeliveryNoteId;
	}

	public void setLastSuccessDeliveryNoteId(Long lastSuccessDeliveryNoteId) {
		this.lastSuccessDeliveryNoteId = lastSuccessDeliveryNoteId;
	}

	public Long getLastSuccessInvoiceId() {
		return lastSuccessInvoiceId;
	}

	public void setLastSuccessInvoiceId(Long lastSuccessInvoiceId) {
		this.lastSuccessInvoiceId = lastSuccessInvoiceId;
	}

	public Long getLastSuccessSettlementNoteId() {
		return lastSuccessSettlementNoteId;
	}

	public void setLastSuccessSettlementNoteId(Long lastSuccessSettlementNoteId) {
		this.lastSuccessSettlementNoteId = lastSuccessSettlementNoteId;
	}

	public Long getLastSuccessTransferNoteId() {
		return lastSuccessTransferNoteId;
	}

	public void setLastSuccessTransferNoteId(Long lastSuccessTransferNoteId) {
		this.lastSuccessTransferNoteId = lastSuccessTransferNoteId;
	}

	public Integer getLastTransferTime() {
		return lastTransferTime;
	}

	public void setLastTransferTime(Integer lastTransferTime) {
		this.lastTransferTime = lastTransferTime;
	}

	public String getMisadminCancelInvoiceMsg() {
		return misadminCancelInvoiceMsg;
	}

	public void setMisadminCancelInvoiceMsg(String misadminCancelInvoiceMsg) {
		this.misadminCancelInvoiceMsg = misadminCancelInvoiceMsg;
	}

	public String getMisadminCancelSettlementMsg() {
		return misadminCancelSettlementMsg;
	}

	public void setMisadminCancelSettlementMsg(
			String misadminCancelSettlementMsg) {
		this.misadminCancelSettlementMsg = misadminCancelSettlementMsg;
	}

	public String getMisadminCancelTransferMsg() {
		return misadminCancelTransferMsg;
	}

	public void setMisadminCancelTransferMsg(String misadminCancelTransferMsg) {
		this.misadminCancelTransferMsg = misadminCancelTransferMsg;
	}

	public Long getModifyPriceMemberId() {
		return modifyPriceMemberId;
	}

	public void setModifyPriceMemberId(Long modifyPriceMemberId) {
		this.modifyPriceMemberId = modifyPriceMemberId;
	}

	public Long getModifyPriceMisAdminId() {
		return modifyPriceMisAdminId;
	}

	public void setModifyPriceMisAdminId(Long modifyPriceMisAdminId) {
		this.modifyPriceMisAdminId = modifyPriceMisAdminId;
	}

	public Integer getModifyPriceMisAdminTime() {
		return modifyPriceMisAdminTime;
	}

	/**
	 * Identical to getModifyPriceMisAdminTime.
	 */
	public Integer getModifyPriceMisAdminTimeDate() {
		return modifyPriceMisAdminTime;
	}

	public void setModifyPriceMisAdminTime(Integer modifyPriceMisAdminTime) {
		this.modifyPriceMisAdminTime = modifyPriceMisAdminTime;
	}

	public Integer getModifyPriceTime() {
		return modifyPriceTime;
	}

	/**
	 * Returns modifyPriceTime unchanged, the same as getModifyPriceTime.
	 */
	public Integer getModifyPriceTimeDate() {
		return modifyPriceTime;
	}

	public void setModifyPriceTime(Integer modifyPriceTime) {
		this.modifyPriceTime = modifyPriceTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the live list, not a copy. Items added or removed by the caller change this order
	 * directly, and also any clone that shares the list.
	 */
	public List<OrderItem> getOrderItems() {
		return orderItems;
	}

	/**
	 * Stores the given reference without copying it, so later changes the caller makes to that
	 * list show up here. Passing null makes getOrderItems return null instead of the initial empty
	 * list.
	 */
	public void setOrderItems(List<OrderItem> orderItems) {
		this.orderItems = orderItems;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	/**
	 * When AlgorithmicUtils.isEmpty judges the stored value empty, the method returns "" in its
	 * place. Otherwise it returns the stored value unchanged. Callers can call String methods on
	 * the result without a null check only as far as isEmpty covers null.
	 */
	public String getOrderType() {
		return AlgorithmicUtils.isEmpty(orderType) ? "" : orderType;
	}

	/**
	 * Stores the raw value; any substitution happens only when reading through getOrderType, so
	 * the field may hold a value that the getter reports as "".
	 */
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public Long getParentOrderId() {
		return parentOrderId;
	}

	public void setParentOrderId(Long parentOrderId) {
		this.parentOrderId = parentOrderId;
	}

	public Long getPayMemberId() {
		return payMemberId;
	}

	public void setPayMemberId(Long payMemberId) {
		this.payMemberId = payMemberId;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public Integer getPayTime() {
		return payTime;
	}

	/**
	 * The same Integer as getPayTime, returned with no conversion.
	 */
	public Integer getPayTimeDate() {
		return payTime;
	}

	public void setPayTime(Integer payTime) {
		this.payTime = payTime;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Integer getPoint() {
		return point;
	}

	/**
	 * Stored as a boxed Integer, so null is kept as is and comes back through getPoint unchanged.
	 */
	public void setPoint(Integer point) {
		this.point = point;
	}

	public String getPredictDeliverTime() {
		return predictDeliverTime;
	}

	public void setPredictDeliverTime(String predictDeliverTime) {
		this.predictDeliverTime = predictDeliverTime;
	}

	public String getPredictReceiveTime() {
		return predictReceiveTime;
	}

	public void setPredictReceiveTime(String predictReceiveTime) {
		this.predictReceiveTime = predictReceiveTime;
	}

	/**
	 * A null price is reported as 0.0, so callers can always unbox the result. For example, a new
	 * Order gives 0.0, and after setPrice(12.5) it gives 12.5. The same 0.0 also comes back after
	 * setPrice(0.0), so an unset price cannot be told apart from a zero price through this getter.
	 */
	public Double getPrice() {
		return (price == null) ? 0.0 : price;
	}

	/**
	 * Null is stored as given; getPrice then reports it as 0.0. The field itself keeps null, and
	 * so does a serialized copy.
	 */
	public void setPrice(Double price) {
		this.price = price;
	}

	public String getReceipteMark() {
		return receipteMark;
	}

	public void setReceipteMark(String receipteMark) {
		this.receipteMark = receipteMark;
	}

	public String getReceipteOrder() {
		return receipteOrder;
	}

	public void setReceipteOrder(String receipteOrder) {
		this.receipteOrder = receipteOrder;
	}

	public Long getReceiptMisAdminId() {
		return receiptMisAdminId;
	}

	public void setReceiptMisAdminId(Long receiptMisAdminId) {
		this.receiptMisAdminId = receiptMisAdminId;
	}

	public Integer getReceiptTime() {
		return receiptTime;
	}

	/**
	 * Returns the same Integer as getReceiptTime.
	 */
	public Integer getReceiptTimeDate() {
		return receiptTime;
	}

	public void setReceiptTime(Integer receiptTime) {
		this.receiptTime = receiptTime;
	}

	public Long getRejectMemberId() {
		return rejectMemberId;
	}

	public void setRejectMemberId(Long rejectMemberId) {
		this.rejectMemberId = rejectMemberId;
	}

	public String getRejectMsg() {
		return rejectMsg;
	}

	public void setRejectMsg(String rejectMsg) {
		this.rejectMsg = rejectMsg;
	}

	public Integer getRejectTime() {
		return rejectTime;
	}

	/**
	 * Identical to getRejectTime, null when no rejection time was set.
	 */
	public Integer getRejectTimeDate() {
		return rejectTime;
	}

	public void setRejectTime(Integer rejectTime) {
		this.rejectTime = rejectTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSellerNote() {
		return sellerNote;
	}

	public void setSellerNote(String sellerNote) {
		this.sellerNote = sellerNote;
	}

	public String getSettleFlag() {
		return settleFlag;
	}

	public void setSettleFlag(String settleFlag) {
		this.settleFlag = settleFlag;
	}

	public String getSettlementStatus() {
		return settlementStatus;
	}

	public void setSettlementStatus(String settlementStatus) {
		this.settlementStatus = settlementStatus;
	}

	public Integer getShipTime() {
		return shipTime;
	}

	/**
	 * Returns shipTime unchanged, the same as getShipTime.
	 */
	public Integer getShipTimeDate() {
		return shipTime;
	}

	public void setShipTime(Integer shipTime) {
		this.shipTime = shipTime;
	}

	public Long getSplitMemberId() {
		return splitMemberId;
	}

	public void setSplitMemberId(Long splitMemberId) {
		this.splitMemberId = splitMemberId;
	}

	public Long getSplitMisAdminId() {
		return splitMisAdminId;
	}

	public void setSplitMisAdminId(Long splitMisAdminId) {
		this.splitMisAdminId = splitMisAdminId;
	}

	public Integer getSplitTime() {
		return splitTime;
	}

	/**
	 * Returns the same Integer as getSplitTime.
	 */
	public Integer getSplitTimeDate() {
		return splitTime;
	}

	public void setSplitTime(Integer splitTime) {
		this.splitTime = splitTime;
	}

	/**
	 * Both branches of the conditional yield the stored field, so this returns status exactly as
	 * set, null included. Unlike getOrderType, it applies no empty-string substitution.
	 */
	public String getStatus() {
		return (status == null) ? null : status;
	}

	/**
	 * Changing the status leaves statusDesc and displayStatus as they were. Callers keep them in
	 * step themselves.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public Organisation getSupplier() {
		return supplier;
	}

	public void setSupplier(Organisation supplier) {
		this.supplier = supplier;
	}

	public Long getTransferMisAdminId() {
		return transferMisAdminId;
	}

	public void setTransferMisAdminId(Long transferMisAdminId) {
		this.transferMisAdminId = transferMisAdminId;
	}

	public String getTransferStatus() {
		return transferStatus;
	}

	public void setTransferStatus(String transferStatus) {
		this.transferStatus = transferStatus;
	}

	public String getSettType() {
		return settType;
	}

	public void setSettType(String settType) {
		this.settType = settType;
	}

	/**
	 * Returns the shared OrderExtra instance, not a copy, so changes made through it show up in
	 * this order and in any clone made from it.
	 */
	public OrderExtra getOrderExtra() {
		return orderExtra;
	}

	public void setOrderExtra(OrderExtra orderExtra) {
		this.orderExtra = orderExtra;
	}

	/**
	 * As with the other nested objects, the OrderLog returned is the same instance held by this
	 * order and by its clones.
	 */
	public OrderLog getOrderLog() {
		return orderLog;
	}

	public void setOrderLog(OrderLog orderLog) {
		this.orderLog = orderLog;
	}

	/**
	 * Returns the stored OrderReceiver reference. Changes made through it are visible to every
	 * Order that shares it, including clones made before the change.
	 */
	public OrderReceiver getReceiver() {
		return receiver;
	}

	/**
	 * Stores the reference as given, with no copy and no null check.
	 */
	public void setReceiver(OrderReceiver receiver) {
		this.receiver = receiver;
	}
}
