package com.tormevex.android.gugu.pojo;

// 活动商品（商品详情中未读取其字段）
public class EventItem {
}
