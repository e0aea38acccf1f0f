/*
 * Holds one withdrawal entry as plain string fields that are set and read through getters and
 * setters. Nothing is parsed, validated or converted here, so amounts and the date stay in
 * whatever text form the caller stored. The accessor names getCh_date and getTrade_state keep the
 * snake_case spelling of their fields.
 */
package com.zenvito.agent.merchant.model;

public class WithDrawalRecord {

    private String describe;
    /**
     * cashAmt, txnAmt and feeAmt are strings, so any arithmetic on them needs parsing first, and
     * each stays null until set.
     */
    private String cashAmt;
    private String ch_date;
    private String payName;
    private String accNo;
    private String txnAmt;
    private String feeAmt;
    private String trade_state;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCashAmt() {
        return cashAmt;
    }

    public void setCashAmt(String cashAmt) {
        this.cashAmt = cashAmt;
    }

    public String getCh_date() {
        return ch_date;
    }

    public void setCh_date(String ch_date) {
        this.ch_date = ch_date;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public String getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(String feeAmt) {
        this.feeAmt = feeAmt;
    }

    public String getTrade_state() {
        return trade_state;
    }

    public void setTrade_state(String trade_state) {
        this.trade_state = trade_state;
    }
}
