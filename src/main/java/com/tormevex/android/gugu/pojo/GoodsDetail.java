/*
 * Gathers what a product detail page shows into one mutable holder: the item and its standard,
 * labels, brand and description, the event supplier and event items, gift items keyed by Long, the
 * full-gift set, a delivery-region flag, supplier certification, document and image lists, the
 * owner passport, an urgent flag, packing list, after-sales text and contacts. It does no
 * computation; each field is set and read on its own, and collections and maps are stored and
 * returned by reference, so edits through a getter affect this object.
 */
package com.tormevex.android.gugu.pojo;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

//商品详情页
public class GoodsDetail {
	private EventSupplier eventSupplier;//参加活动的的供应商商品 
	private List<EventItem> eventItemList;//商品
	private Map<Long,Item> gifItemInfo;//商品赠品信息
	/**
	 * Has package-private access, unlike the other fields, so classes in this package can reach it
	 * without the getter; as a TreeSet it keeps its Sequence elements in sorted order and treats
	 * elements that compare as equal as one.
	 */
	TreeSet<Sequence>  giftFullItem;//满赠赠品的信息
	/**
	 * An Integer wrapper, so it reads as null until set rather than 0.
	 */
	private Integer eventTotalNum; //累计可享受活动 但要赠送赠品（可享受的）的份数
	/**
	 * A primitive boolean, so before the setter runs it reads as false, which looks the same as
	 * "not deliverable".
	 */
	private boolean regionValid;//是否支持该地区配送	
	private Item item;
	private List<ItemLable> itemLable;
	private String description;
	private String brandName;

	private SupplierCert supplierCert;// 团队资质
	/**
	 * Both lists hold raw Map types, so keys and values are untyped and callers must cast what
	 * they read.
	 */
	private List<Map> docList;
	private List<Map> imgList;
	private OrgPassport supplierRole;// 团队所有者
	private ItemStandard itemStandard;
	/**
	 * Defaults to false when never set.
	 */
	private boolean jsd;// 加急单
	private String packageList;// 包装清单
	private String service;// 商品售后
	private List<SupplierContact> contacts;
	
	public List<ItemLable> getItemLable() {
		return itemLable;
	}
	public void setItemLable(List<ItemLable> itemLable) {
		this.itemLable = itemLable;
	}
	public EventSupplier getEventSupplier() {
		return eventSupplier;
	}
	public void setEventSupplier(EventSupplier eventSupplier) {
		this.eventSupplier = eventSupplier;
	}
	public List<EventItem> getEventItemList() {
		return eventItemList;
	}
	public void setEventItemList(List<EventItem> eventItemList) {
		this.eventItemList = eventItemList;
	}
	public Map<Long, Item> getGifItemInfo() {
		return gifItemInfo;
	}
	public void setGifItemInfo(Map<Long, Item> gifItemInfo) {
		this.gifItemInfo = gifItemInfo;
	}
	/**
	 * Returns the live set, so adding to or removing from it changes this object's gift data.
	 */
	public TreeSet<Sequence> getGiftFullItem() {
		return giftFullItem;
	}
	public void setGiftFullItem(TreeSet<Sequence> giftFullItem) {
		this.giftFullItem = giftFullItem;
	}
	
	
	public Integer getEventTotalNum() {
		return eventTotalNum;
	}
	public void setEventTotalNum(Integer eventTotalNum) {
		this.eventTotalNum = eventTotalNum;
	}
	public boolean isRegionValid() {
		return regionValid;
	}
	public void setRegionValid(boolean regionValid) {
		this.regionValid = regionValid;
	}
	
	
	public Item getItem() {
		return item;
	}
	public void setItem(Item item) {
		this.item = item;
	}
	
	
	public SupplierCert getSupplierCert() {
		return supplierCert;
	}
	public void setSupplierCert(SupplierCert supplierCert) {
		this.supplierCert = supplierCert;
	}
	public List<Map> getDocList() {
		return docList;
	}
	public void setDocList(List<Map> docList) {
		this.docList = docList;
	}
	public List<Map> getImgList() {
		return imgList;
	}
	public void setImgList(List<Map> imgList) {
		this.imgList = imgList;
	}
	public OrgPassport getSupplierRole() {
		return supplierRole;
	}
	public void setSupplierRole(OrgPassport supplierRole) {
		this.supplierRole = supplierRole;
	}
	
	
	public ItemStandard getItemStandard() {
		return itemStandard;
	}
	public void setItemStandard(ItemStandard itemStandard) {
		this.itemStandard = itemStandard;
	}
	public boolean isJsd() {
		return jsd;
	}
	public void setJsd(boolean jsd) {
		this.jsd = jsd;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPackageList() {
		return packageList;
	}
	public void setPackageList(String packageList) {
		this.packageList = packageList;
	}
	public String getService() {
		return service;
	}
	public void setService(String service) {
		this.service = service;
	}
	public List<SupplierContact> getContacts() {
		return contacts;
	}
	public void setContacts(List<SupplierContact> contacts) {
		this.contacts = contacts;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}


	
}
