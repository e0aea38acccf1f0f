/*
 * Carries one rebate record for a merchant terminal as a plain bean whose getters return exactly
 * what the setters stored.
 */
package com.zenvito.agent.merchant.model;

import java.math.BigDecimal;

/**
 * 返现到账情况bean
 */
public class RtMoneyDetail {

    private String activityName;
    /**
     * depositTime is an unparsed String, so ordering records by it only works if every value uses
     * the same fixed-width format.
     */
    private String depositTime;
    private String mercId;
    private String mercNm;
    /**
     * rebateAmt is a BigDecimal that stays null when unset, so summing records must skip null
     * entries or give them a default.
     */
    private BigDecimal rebateAmt;
    private String trmSn;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getDepositTime() {
        return depositTime;
    }

    public void setDepositTime(String depositTime) {
        this.depositTime = depositTime;
    }

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public String getMercNm() {
        return mercNm;
    }

    public void setMercNm(String mercNm) {
        this.mercNm = mercNm;
    }

    public BigDecimal getRebateAmt() {
        return rebateAmt;
    }

    public void setRebateAmt(BigDecimal rebateAmt) {
        this.rebateAmt = rebateAmt;
    }

    public String getTrmSn() {
        return trmSn;
    }

    public void setTrmSn(String trmSn) {
        this.trmSn = trmSn;
    }
}
