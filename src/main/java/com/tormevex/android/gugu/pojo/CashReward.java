/*
 * Holds a promoter's cash reward figures as plain mutable fields: withdrawal totals, the time
 * window they cover, counts and sums compared with the previous settlement, new counts and sums,
 * and today's order count and sum. Nothing is computed here; callers fill each field through its
 * setter and read it back through the matching getter. The three recommend* fields start at zero,
 * so their getters return 0 or 0.0 before any setter runs, while every other Double getter returns
 * null until set and every other int getter returns 0.
 */
package com.tormevex.android.gugu.pojo;

import java.util.Date;

/**
 * 奖励金额
 */
public class CashReward {
	
	private Double rewardSum;//提现总额SUM（要提现-财务拒绝）
	private Double readyWithdraw;//可提现额SUM（已完成-已提交要提现）
	/**
	 * A Double wrapper, so null means no amount has been set, which is different from 0.0.
	 */
	private Double amountTake;//要提现金额
	
	/**
	 * The two Date fields are stored and returned as the same object, so a caller that mutates the
	 * Date it got from a getter also changes this object.
	 */
	private Date minTime;//最小时间
	private Date maxTime;//最大时间
	
	private int recommendOrderNum = 0;//对比上次结算推广订单数量
	/**
	 * Starts at 0.0 rather than null, so this getter only returns null if a caller passes null to
	 * the setter.
	 */
	private Double recommendOrderRewardSum = 0.0;//对比上次结算推广订单金额
	private Double recommendRegisterRewardSum = 0.0;// 对比上次结算推广注册奖励总额
	
	/**
	 * Unlike the recommend* sums, this and the other Double fields below have no initial value and
	 * read as null until set.
	 */
	private Double okOrder;//理论应得
    private Double registerReward;//注册奖励
    private int registerPersonNum;//注册推广人头
    /**
     * A primitive int, so an unset count reads as 0 while the paired Double sum on the next line
     * reads as null.
     */
    private int new_registRewardNmu;
    private Double new_registRewardSum;
    private int new_okOrderNum;
    private Double new_okOrderRewardSum;
    /**
     * Today's count and sum follow the same pattern: the int defaults to 0 and the Double to null.
     */
    private int today_OkOrderNum;
    private Double today_OkOrderRewardSum;
    
	public int getRecommendOrderNum() {
		return recommendOrderNum;
	}
	public void setRecommendOrderNum(int recommendOrderNum) {
		this.recommendOrderNum = recommendOrderNum;
	}
	public Double getRecommendOrderRewardSum() {
		return recommendOrderRewardSum;
	}
	public void setRecommendOrderRewardSum(Double recommendOrderRewardSum) {
		this.recommendOrderRewardSum = recommendOrderRewardSum;
	}
	public Double getRecommendRegisterRewardSum() {
		return recommendRegisterRewardSum;
	}
	public void setRecommendRegisterRewardSum(Double recommendRegisterRewardSum) {
		this.recommendRegisterRewardSum = recommendRegisterRewardSum;
	}
	public Double getAmountTake() {
		return amountTake;
	}
	public void setAmountTake(Double amountTake) {
		this.amountTake = amountTake;
	}
	public Double getRewardSum() {
		return rewardSum;
	}
	public void setRewardSum(Double rewardSum) {
		this.rewardSum = rewardSum;
	}
	public Double getReadyWithdraw() {
		return readyWithdraw;
	}
	public void setReadyWithdraw(Double readyWithdraw) {
		this.readyWithdraw = readyWithdraw;
	}
	/**
	 * Returns the stored Date instance itself, not a copy.
	 */
	public Date getMinTime() {
		return minTime;
	}
	public void setMinTime(Date minTime) {
		this.minTime = minTime;
	}
	public Date getMaxTime() {
		return maxTime;
	}
	public void setMaxTime(Date maxTime) {
		this.maxTime = maxTime;
	}
	public Double getRegisterReward() {
		return registerReward;
	}
	public void setRegisterReward(Double registerReward) {
		this.registerReward = registerReward;
	}
	public Double getOkOrder() {
		return okOrder;
	}
	public void setOkOrder(Double okOrder) {
		this.okOrder = okOrder;
	}
    
    /**
     * 注册推广总人头
     * @return
     */
    public int getRegisterPersonNum() {
        return registerPersonNum;
    }
    public void setRegisterPersonNum(int registerPersonNum) {
        this.registerPersonNum = registerPersonNum;
    }
    /**
     * 新增推广人头
     * @return
     */
    public int getNew_registRewardNmu() {
        return new_registRewardNmu;
    }
    public void setNew_registRewardNmu(int new_registRewardNmu) {
        this.new_registRewardNmu = new_registRewardNmu;
    }
    /**
     * 新增推广注册奖励总额
     * @return
     */
    public Double getNew_registRewardSum() {
        return new_registRewardSum;
    }
    public void setNew_registRewardSum(Double new_registRewardSum) {
        this.new_registRewardSum = new_registRewardSum;
    }
    /**
     * 新增推广订单订单
     * @return
     */
    public int getNew_okOrderNum() {
        return new_okOrderNum;
    }
    public void setNew_okOrderNum(int new_okOrderNum) {
        this.new_okOrderNum = new_okOrderNum;
    }
    /**
     * 新增推广订单金额
     * @return
     */
    public Double getNew_okOrderRewardSum() {
        return new_okOrderRewardSum;
    }
    public void setNew_okOrderRewardSum(Double new_okOrderRewardSum) {
        this.new_okOrderRewardSum = new_okOrderRewardSum;
    }
    
    /**
     * 今日推广订单数量
     * @return
     */
    public int getToday_OkOrderNum() {
        return today_OkOrderNum;
    }
    public void setToday_OkOrderNum(int today_OkOrderNum) {
        this.today_OkOrderNum = today_OkOrderNum;
    }
    
    /**
     * 今日推广订单金额
     * @return
     */
    public Double getToday_OkOrderRewardSum() {
        return today_OkOrderRewardSum;
    }
    public void setToday_OkOrderRewardSum(Double today_OkOrderRewardSum) {
        this.today_OkOrderRewardSum = today_OkOrderRewardSum;
    }
}
