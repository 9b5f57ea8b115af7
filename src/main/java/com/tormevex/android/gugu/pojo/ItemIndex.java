/*
 * Carries one product record in the shape used by the search index and the cart: ids, title, four
 * category levels, packaging, pricing, stock, supplier and brand, plus lists of region, customer,
 * label and event ids that limit where and to whom it applies. Two static factories build a
 * partial record from a goods detail or from an order line, filling only the display and pricing
 * fields, while everything else stays null or at its default. The object is Serializable, and
 * toString prints most fields for logging.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * solr 索引Item
 *
 */
public class ItemIndex implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    // 当前购物车商品的数量
    private int number = 1;

    /**
     * Primitive float defaulting to 1, so a fresh item carries weight 1 rather than 0, and neither
     * factory below changes it.
     */
    private float weight = 1;
    //商品id
    private String id;
    //商品名称
    private String title;

    //商品类目id
    private Integer bigcid;
    //商品类目id
    private Integer middlecid;
    //商品类目id
    private Integer smallcid;
    //商品类目id
    private Integer mincid;

    //cas号
    private String cas;
    //包装规格
    private String package_name;
    //商品图片
    private String pic;
    //商品编号
    private String item_code;
    //品牌ID
    private Integer brand_id;
    //品牌名字
    private String brand_name;
    //供应商
    private String supplier;
    //供应商ID
    private Integer supplier_id;
    //现价
    private Double prom_price;
    //原价
    private Double price;
    //产品库存量
    private Integer volume;
    //供货方式{ "1", "2" }-->{"厂家直供","分销自供"}
    private String supply_type;
    //供货时效{"0", "1", "3"}-->{"有货","现货","订货"}
    private String supply_time;
    //证书id
    private Integer cert;
    //是否促销
    private Integer is_promotion;
    //特殊属性"<特殊属性('type':'att')>"
    private String properties;
    //积分
    private Integer point;
    //用户级别集合
    private List<Integer> lables_type;
    //活动集合
    private List<Integer> event_type;

    //排除地区id
    private List<Integer> exclude_region_id;
    //鼓励地区id
    private List<Integer> regionId;

    //自定义客户id集合
    private List<Integer> custom_id;
    //标签名称集合
    private String tag_name;
    //客户分组id
    private String customerGroupId;
    //新品id
    private String xnid;

    // 能够投放到的城市
    private Integer provinceRegionId;
    /**
     * Like provinceRegionId, this is a single region id, unlike the list fields regionId and
     * exclude_region_id.
     */
    private Integer cityRegionId;
    //0:备货商品  1：冷链商品
    private Integer frontBin;
    //0非中国药 1中国药
    private Integer china_made;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * The cart quantity starts at 1, so an item built by either factory counts as one unit until
     * setNumber changes it.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this item.
     */
    public List<Integer> getExclude_region_id() {
        return exclude_region_id;
    }

    /**
     * Keeps the caller's list reference as given, so later edits to that list show up here; null
     * is accepted.
     */
    public void setExclude_region_id(List<Integer> exclude_region_id) {
        this.exclude_region_id = exclude_region_id;
    }

    public Integer getProvinceRegionId() {
        return provinceRegionId;
    }

    public void setProvinceRegionId(Integer provinceRegionId) {
        this.provinceRegionId = provinceRegionId;
    }

    public Integer getCityRegionId() {
        return cityRegionId;
    }

    public void setCityRegionId(Integer cityRegionId) {
        this.cityRegionId = cityRegionId;
    }

    public List<Integer> getEvent_type() {
        return event_type;
    }

    public void setEvent_type(List<Integer> event_type) {
        this.event_type = event_type;
    }

    public List<Integer> getLables_type() {
        return lables_type;
    }

    public void setLables_type(List<Integer> lables_type) {
        this.lables_type = lables_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getBigcid() {
        return bigcid;
    }

    public void setBigcid(Integer bigcid) {
        this.bigcid = bigcid;
    }

    public Integer getMiddlecid() {
        return middlecid;
    }

    public void setMiddlecid(Integer middlecid) {
        this.middlecid = middlecid;
    }

    public Integer getSmallcid() {
        return smallcid;
    }

    public void setSmallcid(Integer smallcid) {
        this.smallcid = smallcid;
    }

    public Integer getMincid() {
        return mincid;
    }

    public void setMincid(Integer mincid) {
        this.mincid = mincid;
    }

    public String getCas() {
        return cas;
    }

    public void setCas(String cas) {
        this.cas = cas;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getItem_code() {
        return item_code;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public Integer getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(Integer brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public Integer getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(Integer supplier_id) {
        this.supplier_id = supplier_id;
    }

    public Double getProm_price() {
        return prom_price;
    }

    public void setProm_price(Double prom_price) {
        this.prom_price = prom_price;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public String getSupply_type() {
        return supply_type;
    }

    public void setSupply_type(String supply_type) {
        this.supply_type = supply_type;
    }

    public String getSupply_time() {
        return supply_time;
    }

    public void setSupply_time(String supply_time) {
        this.supply_time = supply_time;
    }

    public Integer getCert() {
        return cert;
    }

    public void setCert(Integer cert) {
        this.cert = cert;
    }

    public Integer getIs_promotion() {
        return is_promotion;
    }

    public void setIs_promotion(Integer is_promotion) {
        this.is_promotion = is_promotion;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    /**
     * regionId is a list despite its singular name, and like the other list fields it is null
     * until set.
     */
    public List<Integer> getRegionId() {
        return regionId;
    }

    public void setRegionId(List<Integer> regionId) {
        this.regionId = regionId;
    }

    public List<Integer> getCustom_id() {
        return custom_id;
    }

    public void setCustom_id(List<Integer> custom_id) {
        this.custom_id = custom_id;
    }

    public String getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(String customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public String getXnid() {
        return xnid;
    }

    public void setXnid(String xnid) {
        this.xnid = xnid;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Override
    public String toString() {
        // Prints most fields, with null fields shown as "null" and lists through their own
        // toString; number, weight, exclude_region_id, xnid, frontBin and china_made are not
        // included.
        return "ItemIndex [id=" + id + ", title=" + title + ", bigcid="
                + bigcid + ", middlecid=" + middlecid + ", smallcid="
                + smallcid + ", mincid=" + mincid + ", cas=" + cas
                + ", package_name=" + package_name + ", pic=" + pic
                + ", item_code=" + item_code + ", brand_id=" + brand_id
                + ", brand_name=" + brand_name + ", supplier=" + supplier
                + ", supplier_id=" + supplier_id + ", prom_price=" + prom_price
                + ", price=" + price + ", volume=" + volume + ", supply_type="
                + supply_type + ", supply_time=" + supply_time + ", cert="
                + cert + ", is_promotion=" + is_promotion + ", properties="
                + properties + ", point=" + point + ", lables_type="
                + lables_type + ", event_type=" + event_type + ", regionId="
                + regionId + ", custom_id=" + custom_id + ", tag_name="
                + tag_name + ", provinceRegionId=" + provinceRegionId
                + ", cityRegionId=" + cityRegionId + ", customerGroupId="
                + customerGroupId + "]";
    }

    public Integer getFrontBin() {
        return frontBin;
    }

    public void setFrontBin(Integer frontBin) {
        this.frontBin = frontBin;
    }

    public Integer getChina_made() {
        return china_made;
    }

    public void setChina_made(Integer china_made) {
        this.china_made = china_made;
    }

    /**
     * Builds a partial index record from a goods detail. It reads nearly every value from
     * goods.getItem() and takes the brand name from goods itself. goods, its item and the item's
     * supplier must be non-null. The brand id and supplier id are converted with intValue(), so a
     * null id throws NullPointerException. Category ids, stock, supply fields and region lists
     * stay unset.
     */
    public static ItemIndex createBaseItemIndexByGoodsDetail(GoodsDetail goods) {
        ItemIndex itemIndex = new ItemIndex();
        itemIndex.setTitle(goods.getItem().getTitle());
        itemIndex.setBrand_id(goods.getItem().getBrandId().intValue());
        itemIndex.setBrand_name(goods.getBrandName());
        itemIndex.setCas(goods.getItem().getCas());
        // Concatenation turns the item id into text, because the index id field is a String.
        itemIndex.setId(goods.getItem().getId() + "");
        itemIndex.setItem_code(goods.getItem().getItemCode());
        itemIndex.setPackage_name(goods.getItem().getPackageName());
        itemIndex.setPic(goods.getItem().getPicFilepath());
        // Price and promotional price both come straight from the item, so here the two may
        // differ, unlike in the order-line factory.
        itemIndex.setPrice(goods.getItem().getPrice());
        itemIndex.setProm_price(goods.getItem().getPromPrice());
        itemIndex.setSupplier(goods.getItem().getSupplier().getName());
        // Only this factory sets supplier_id; records built from an order line leave it null.
        itemIndex.setSupplier_id(goods.getItem().getSupplier().getId().intValue());

        return itemIndex;
    }

    /**
     * Builds a partial record from an order line. Unlike the goods factory it sets no brand id,
     * supplier id or CAS number, leaving them null, and it makes no intValue conversions. A null
     * item throws NullPointerException on the first call.
     */
    public static ItemIndex createBaseItemIndexByOrderItem(OrderItem item) {
        ItemIndex itemIndex = new ItemIndex();
        itemIndex.setTitle(item.getItemTitle());
        itemIndex.setBrand_name(item.getBrand());
        // Same string conversion of the id as in the goods factory.
        itemIndex.setId(item.getItemId() + "");
        itemIndex.setItem_code(item.getItemCode());
        itemIndex.setPackage_name(item.getPackageName());
        itemIndex.setPic(item.getItemPicUrl());
        itemIndex.setPrice(item.getPrice());
        // The promotional price is filled with the line's own price, so the record shows no
        // discount: a line priced 12.5 gets price 12.5 and prom_price 12.5.
        itemIndex.setProm_price(item.getPrice());
        itemIndex.setSupplier(item.getSupplier());
        return itemIndex;
    }
}
