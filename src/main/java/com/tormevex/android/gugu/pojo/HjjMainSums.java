/*
 * Holds the counters shown in the app home page purchasing-manager summary: inquiries, tenders,
 * awaiting bid opening, finished, rejected, awaiting print, awaiting order, awaiting shipment and
 * shipped. Each counter starts at 0 and changes only through its setter, so an object that was
 * never filled reports zero rather than null.
 */
package com.tormevex.android.gugu.pojo;

/**
 * app首页采购管家统计
 */
public class HjjMainSums {
    /**询价*/
    private Integer applyNum=0;
    /**招标*/
    private Integer tenderNum=0;
    /**待开标*/
    private Integer waitOpenNum=0;
    /**已完成*/
    private Integer finishNum=0;
    /**已拒绝*/
    private Integer rejectNum=0;
    /**待打印*/
    private Integer waitPrintNum=0;
    /**待下订单*/
    private Integer waitApplyOrderNum=0;
    /**待发货*/
    private Integer waitShippedNum=0;
    /**已发货*/
    private Integer shippedNum=0;

    /**
     * Returns 0 until set, but a setter given null makes this return null, so callers that unbox
     * the result to int must handle that case.
     */
    public Integer getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(Integer applyNum) {
        this.applyNum = applyNum;
    }

    public Integer getTenderNum() {
        return tenderNum;
    }

    public void setTenderNum(Integer tenderNum) {
        this.tenderNum = tenderNum;
    }

    public Integer getWaitOpenNum() {
        return waitOpenNum;
    }

    public void setWaitOpenNum(Integer waitOpenNum) {
        this.waitOpenNum = waitOpenNum;
    }

    public Integer getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(Integer finishNum) {
        this.finishNum = finishNum;
    }

    public Integer getRejectNum() {
        return rejectNum;
    }

    public void setRejectNum(Integer rejectNum) {
        this.rejectNum = rejectNum;
    }

    public Integer getWaitPrintNum() {
        return waitPrintNum;
    }

    public void setWaitPrintNum(Integer waitPrintNum) {
        this.waitPrintNum = waitPrintNum;
    }

    public Integer getWaitApplyOrderNum() {
        return waitApplyOrderNum;
    }

    public void setWaitApplyOrderNum(Integer waitApplyOrderNum) {
        this.waitApplyOrderNum = waitApplyOrderNum;
    }

    public Integer getWaitShippedNum() {
        return waitShippedNum;
    }

    public void setWaitShippedNum(Integer waitShippedNum) {
        this.waitShippedNum = waitShippedNum;
    }

    public Integer getShippedNum() {
        return shippedNum;
    }

    /**
     * Like every setter here, it stores the value as given; nothing rejects null or negative
     * counts.
     */
    public void setShippedNum(Integer shippedNum) {
        this.shippedNum = shippedNum;
    }
}
