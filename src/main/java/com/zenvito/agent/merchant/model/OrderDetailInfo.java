/*
 * Holds the details of one trade as a Serializable bean with getters and setters and no logic.
 * Every field is a String except operId and tradeAmt, which are int, so those two read 0 rather
 * than null when never set. Besides the trade fields it carries a separate group for a bound
 * merchant and terminal plus an authorization code, each filled through its own setter and
 * unrelated to the trade fields by any code here.
 */
package com.zenvito.agent.merchant.model;

import java.io.Serializable;

/**
 * Java serialization works because each field is a String or an int; adding a field of a
 * non-serializable type would make writing an instance throw NotSerializableException.
 */
public class OrderDetailInfo implements Serializable {

    private String batNo;
    private String bankCode;
    private String  tradeArrivalType;
    /**
     * A String kept apart from txnDate and txnTime; nothing here combines or checks the three.
     */
    private String createTime;
    private  String image;
    private String logNo;
    private String memberTermSn;//设备号
    private String merchant;
    private String merchantSn;
    private String oid;
    /**
     * An int, so an unset id reads 0 and cannot be told apart from a real id of 0.
     */
    private int operId;
    private String orgName;
    private String remarks;
    private String returnSn;
    /**
     * Whole numbers only: 1234 stays 1234 and no fraction can be stored; values above 2147483647
     * cannot be held, and an absent amount reads 0.
     */
    private int tradeAmt;//金额
    private String tradeNo;
    /**
     * Text, stored as given with no masking or formatting.
     */
    private String  tradePan;
    private String txnDate;
    private String txnTime;

    //绑定信息
    private String  merchantSnBound;
    /**
     * The bound fields are separate from merchant, merchantSn and memberTermSn; setting one group
     * leaves the other as it was.
     */
    private String  merchantNameBound;
    private String  termSnBound;
    private String authCode;//授权码


    public String getMerchantSnBound() {
        return merchantSnBound;
    }

    public void setMerchantSnBound(String merchantSnBound) {
        this.merchantSnBound = merchantSnBound;
    }

    public String getMerchantNameBound() {
        return merchantNameBound;
    }

    public void setMerchantNameBound(String merchantNameBound) {
        this.merchantNameBound = merchantNameBound;
    }

    public String getTermSnBound() {
        return termSnBound;
    }

    public void setTermSnBound(String termSnBound) {
        this.termSnBound = termSnBound;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getTradeArrivalType() {
        return tradeArrivalType;
    }

    public void setTradeArrivalType(String tradeArrivalType) {
        this.tradeArrivalType = tradeArrivalType;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBatNo() {
        return batNo;
    }

    public void setBatNo(String batNo) {
        this.batNo = batNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLogNo() {
        return logNo;
    }

    public void setLogNo(String logNo) {
        this.logNo = logNo;
    }

    public String getMemberTermSn() {
        return memberTermSn;
    }

    public void setMemberTermSn(String memberTermSn) {
        this.memberTermSn = memberTermSn;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getMerchantSn() {
        return merchantSn;
    }

    public void setMerchantSn(String merchantSn) {
        this.merchantSn = merchantSn;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public int getOperId() {
        return operId;
    }

    public void setOperId(int operId) {
        this.operId = operId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReturnSn() {
        return returnSn;
    }

    public void setReturnSn(String returnSn) {
        this.returnSn = returnSn;
    }

    public int getTradeAmt() {
        return tradeAmt;
    }

    /**
     * Takes an int, so text must be parsed first; Integer.parseInt("12.50") throws
     * NumberFormatException.
     */
    public void setTradeAmt(int tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradePan() {
        return tradePan;
    }

    public void setTradePan(String tradePan) {
        this.tradePan = tradePan;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }
}
