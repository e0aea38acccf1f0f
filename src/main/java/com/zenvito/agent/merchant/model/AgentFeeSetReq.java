/*
 * A data holder for fee values: seven BigDecimal amounts and two strings, each with a plain getter
 * and setter. Nothing checks ranges or scale, or links one fee to another, so every value is
 * stored as given and reads as null until set.
 */
package com.zenvito.agent.merchant.model;

import java.math.BigDecimal;

public class AgentFeeSetReq {

    private BigDecimal d0CreditFee;
    private BigDecimal d0DebitFee;
    private BigDecimal feeRat;
    private BigDecimal fixedFee;
    private BigDecimal unionCodeFee;

    /**
     * The unionFee field is declared below these accessors, which Java permits because field order
     * does not affect use.
     */
    public BigDecimal getUnionFee() {
        return unionFee;
    }

    public void setUnionFee(BigDecimal unionFee) {
        this.unionFee = unionFee;
    }

    /**
     * Like the other amounts, it keeps whatever scale the caller supplies; no rounding is applied.
     */
    private BigDecimal unionFee;


    public BigDecimal getFeeRat() {
        return feeRat;
    }

    public void setFeeRat(BigDecimal feeRat) {
        this.feeRat = feeRat;
    }

    public BigDecimal getFixedFee() {
        return fixedFee;
    }

    public void setFixedFee(BigDecimal fixedFee) {
        this.fixedFee = fixedFee;
    }

    public BigDecimal getUnionCodeFee() {
        return unionCodeFee;
    }

    public void setUnionCodeFee(BigDecimal unionCodeFee) {
        this.unionCodeFee = unionCodeFee;
    }

    /**
     * mercMold and costFlag are Strings, unlike the BigDecimal amounts around them, so their
     * allowed values are not enforced here.
     */
    private String mercMold;
    /**
     * maxFeeAmt is stored independently, and nothing compares it with the fee rates.
     */
    private BigDecimal maxFeeAmt;
    private String costFlag;
    private BigDecimal t1CreditFee;

    public String getMercMold() {
        return mercMold;
    }

    public void setMercMold(String mercMold) {
        this.mercMold = mercMold;
    }

    public BigDecimal getMaxFeeAmt() {
        return maxFeeAmt;
    }

    public void setMaxFeeAmt(BigDecimal maxFeeAmt) {
        this.maxFeeAmt = maxFeeAmt;
    }

    public String getCostFlag() {
        return costFlag;
    }

    public void setCostFlag(String costFlag) {
        this.costFlag = costFlag;
    }

    public BigDecimal getT1CreditFee() {
        return t1CreditFee;
    }

    public void setT1CreditFee(BigDecimal t1CreditFee) {
        this.t1CreditFee = t1CreditFee;
    }

    public BigDecimal getD0DebitFee() {
        return d0DebitFee;
    }

    public void setD0DebitFee(BigDecimal d0DebitFee) {
        this.d0DebitFee = d0DebitFee;
    }

    public BigDecimal getD0CreditFee() {
        return d0CreditFee;
    }

    public void setD0CreditFee(BigDecimal d0CreditFee) {
        this.d0CreditFee = d0CreditFee;
    }

}
