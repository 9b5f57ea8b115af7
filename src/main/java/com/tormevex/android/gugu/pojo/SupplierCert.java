package com.tormevex.android.gugu.pojo;

// 供应商资质（商品详情中未读取其字段）
public class SupplierCert {
}
