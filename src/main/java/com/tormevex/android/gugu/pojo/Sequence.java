/*
 * Holds one threshold of an order-wide gift rule: a spend amount, a gift item id and a gift count,
 * ordered so that the largest threshold comes first.
 */
package com.tormevex.android.gugu.pojo;

/**
 * 全场赠活动赠品设置
 *
 */
public class Sequence implements Comparable<Object> {
	// 满多少钱赠？
	private Double fullMoney;
	// 赠哪个品？
	private Long giftItemId;
	// 赠几个？
	private Integer giftItemNum;

	public Long getGiftItemId() {
		return giftItemId;
	}

	public void setGiftItemId(Long giftItemId) {
		this.giftItemId = giftItemId;
	}

	public double getFullMoney() {
		return fullMoney;
	}

	public void setFullMoney(Double fullMoney) {
		this.fullMoney = fullMoney;
	}

	public Integer getGiftItemNum() {
		return giftItemNum;
	}

	public void setGiftItemNum(Integer giftItemNum) {
		this.giftItemNum = giftItemNum;
	}

	// 从大到小排序
	@Override
	public int compareTo(Object o) {
		Sequence s2 = (Sequence) o;
		// Sorts in descending order: thresholds 100 and 50 give -1, so 100 sorts first. A null
		// fullMoney or a non-Sequence argument throws.
		if (fullMoney > s2.fullMoney) {
			return -1;
		} else if (fullMoney.doubleValue() == s2.fullMoney.doubleValue()) {
			return 0;
		} else {
			return 1;
		}

	}
}
