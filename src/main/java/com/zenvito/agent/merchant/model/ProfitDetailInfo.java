/*
 * Holds one profit-sharing record as a plain mutable bean with merchant and order identifiers, a
 * transaction type and three monetary amounts. Each field is only read and written through its
 * getter and setter pair, with no validation and no derived values.
 */
package com.zenvito.agent.merchant.model;

import java.math.BigDecimal;

/**
 * 分润bean
 */
public class ProfitDetailInfo {

    /**
     * acDt is kept as an unparsed String; no format is enforced here.
     */
    private String acDt;
    private String crdFlag;
    private String mercId;
    private String mercNm;
    private String orderId;
    /**
     * The three amounts are BigDecimal, so callers can add or compare them without binary
     * rounding. Any amount never set stays null rather than zero, so totals must check for null
     * first.
     */
    private BigDecimal profitAmt;
    private BigDecimal txnAmt;
    private BigDecimal txnFee;
    private String txnType;

    public String getAcDt() {
        return acDt;
    }

    public void setAcDt(String acDt) {
        this.acDt = acDt;
    }

    public String getCrdFlag() {
        return crdFlag;
    }

    public void setCrdFlag(String crdFlag) {
        this.crdFlag = crdFlag;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getProfitAmt() {
        return profitAmt;
    }

    public void setProfitAmt(BigDecimal profitAmt) {
        this.profitAmt = profitAmt;
    }

    public BigDecimal getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(BigDecimal txnAmt) {
        this.txnAmt = txnAmt;
    }

    public BigDecimal getTxnFee() {
        return txnFee;
    }

    public void setTxnFee(BigDecimal txnFee) {
        this.txnFee = txnFee;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
