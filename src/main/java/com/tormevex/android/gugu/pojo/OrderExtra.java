/*
 * Carries extra per-order flags and text: a review status code, an item marker code, the reason a
 * review failed, an electronic receipt-signature value and a gift note. Every value is a plain
 * String that starts null, and the class declares Cloneable and Serializable but adds no behaviour
 * beyond getters and setters.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;

public class OrderExtra implements Cloneable, Serializable {
    // 1 审核退回
    private String checkStatus;
    // 1 有特殊要求
    // 2 重点关注件
    private String itemFlag;
    // 审核不通过的原因
    private String checkRejectMsg;
    // 电子签收凭证
    private String electronicSign;

    // 赠品说明
    private String topicMsg;

    public String getTopicMsg() {
        return topicMsg;
    }

    public void setTopicMsg(String topicMsg) {
        this.topicMsg = topicMsg;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getItemFlag() {
        return itemFlag;
    }

    public void setItemFlag(String itemFlag) {
        this.itemFlag = itemFlag;
    }

    public String getCheckRejectMsg() {
        return checkRejectMsg;
    }

    public void setCheckRejectMsg(String checkRejectMsg) {
        this.checkRejectMsg = checkRejectMsg;
    }

    public String getElectronicSign() {
        return electronicSign;
    }

    public void setElectronicSign(String electronicSign) {
        this.electronicSign = electronicSign;
    }

}
