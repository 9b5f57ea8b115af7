package com.tormevex.android.gugu.pojo;

// 参加活动的供应商（商品详情中未读取其字段）
public class EventSupplier {
}
