package com.tormevex.android.gugu.pojo;

// 供应商联系人（商品详情中未读取其字段）
public class SupplierContact {
}
