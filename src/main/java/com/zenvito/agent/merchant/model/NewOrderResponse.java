/*
 * Holds one order record as a mutable bean of Strings, with a getter and setter per field and no
 * logic. Amounts, fees, times and states are all kept as text: a tradeAmt of "100.00" is not
 * parsed here, and null means the value was never set. Getters hand back exactly what the setters
 * stored.
 */
package com.zenvito.agent.merchant.model;

public class NewOrderResponse {

    /**
     * Text, so the full length and any leading zeros are kept.
     */
    private String cardNo;
    private String crdFlag;
    private String mercId;
    private String bizType;
    private String bnkAbb;
    private String bnkName;
    private String txnType;
    private String stlOac;
    /**
     * Any text is accepted; this class defines no set of valid states.
     */
    private String tradeState;
    /**
     * A String, unlike the int tradeAmt of OrderDetailInfo, so here null can mark a missing
     * amount, while there a missing amount reads as 0.
     */
    private String tradeAmt;
    private String tradeNo;
    /**
     * Kept as received; no date parsing or time zone is applied.
     */
    private String tradeTime;
    /**
     * Text like tradeAmt, with no numeric check.
     */
    private String txnFee;

    public String getStlOac() {
        return stlOac;
    }

    public void setStlOac(String stlOac) {
        this.stlOac = stlOac;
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

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBnkAbb() {
        return bnkAbb;
    }

    public void setBnkAbb(String bnkAbb) {
        this.bnkAbb = bnkAbb;
    }

    public String getBnkName() {
        return bnkName;
    }

    public void setBnkName(String bnkName) {
        this.bnkName = bnkName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    /**
     * Stores any text, e.g. "12.50" or "", unchanged.
     */
    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTxnFee() {
        return txnFee;
    }

    public void setTxnFee(String txnFee) {
        this.txnFee = txnFee;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
