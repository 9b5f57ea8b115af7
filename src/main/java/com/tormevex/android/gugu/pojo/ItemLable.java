package com.tormevex.android.gugu.pojo;

// 商品标签（商品详情中未读取其字段）
public class ItemLable {
}
