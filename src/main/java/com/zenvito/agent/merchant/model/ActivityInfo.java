/*
 * A plain data holder for two strings, two BigDecimal amounts and an int count, each read and
 * written through a getter and setter with no checks.
 */
package com.zenvito.agent.merchant.model;

import java.math.BigDecimal;

public class ActivityInfo {

    private String trmType;
    private BigDecimal trmPri;
    private BigDecimal firPay;
    /**
     * The field is a primitive int, so it reads as 0 until it is set.
     */
    private int staNum;
    private String payDate;

    public String getTrmType() {
        return trmType;
    }

    public void setTrmType(String trmType) {
        this.trmType = trmType;
    }

    public BigDecimal getTrmPri() {
        return trmPri;
    }

    public void setTrmPri(BigDecimal trmPri) {
        this.trmPri = trmPri;
    }

    public BigDecimal getFirPay() {
        return firPay;
    }

    public void setFirPay(BigDecimal firPay) {
        this.firPay = firPay;
    }

    public int getStaNum() {
        return staNum;
    }

    /**
     * The Short is unboxed and widened into the int field, so passing null throws
     * NullPointerException.
     */
    public void setStaNum(Short staNum) {
        this.staNum = staNum;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }
}
