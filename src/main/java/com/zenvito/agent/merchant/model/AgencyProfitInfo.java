/*
 * A data holder for one record of totals: an id and a name, two int counts and six BigDecimal
 * sums. Each value has a plain getter and setter, with no validation and nothing derived from the
 * other values.
 */
package com.zenvito.agent.merchant.model;

import java.math.BigDecimal;

public class AgencyProfitInfo {

    /**
     * The counts are primitive ints, so an unset count reads as 0 rather than null.
     */
    private int d0Count;
    private String orgId;
    private String orgNm;
    /**
     * The BigDecimal sums stay null until set, so callers must check for null before doing
     * arithmetic or formatting with them.
     */
    private BigDecimal profitAmtAllSum;
    private BigDecimal profitAmtD0Sum;
    /**
     * Nothing here ties the All sum to the D0 and T1 sums; each value is stored exactly as given,
     * so a sum that disagrees with its parts is kept as is.
     */
    private BigDecimal profitAmtT1Sum;
    private int t1Count;
    /**
     * The three txnAmt sums follow the same pattern as the profitAmt sums and are just as
     * independent of one another.
     */
    private BigDecimal txnAmtAllSum;
    private BigDecimal txnAmtD0Sum;
    private BigDecimal txnAmtT1Sum;

    public int getD0Count() {
        return d0Count;
    }

    public void setD0Count(int d0Count) {
        this.d0Count = d0Count;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgNm() {
        return orgNm;
    }

    public void setOrgNm(String orgNm) {
        this.orgNm = orgNm;
    }

    public BigDecimal getProfitAmtAllSum() {
        return profitAmtAllSum;
    }

    public void setProfitAmtAllSum(BigDecimal profitAmtAllSum) {
        this.profitAmtAllSum = profitAmtAllSum;
    }

    public BigDecimal getProfitAmtD0Sum() {
        return profitAmtD0Sum;
    }

    public void setProfitAmtD0Sum(BigDecimal profitAmtD0Sum) {
        this.profitAmtD0Sum = profitAmtD0Sum;
    }

    public BigDecimal getProfitAmtT1Sum() {
        return profitAmtT1Sum;
    }

    public void setProfitAmtT1Sum(BigDecimal profitAmtT1Sum) {
        this.profitAmtT1Sum = profitAmtT1Sum;
    }

    public int getT1Count() {
        return t1Count;
    }

    public void setT1Count(int t1Count) {
        this.t1Count = t1Count;
    }

    public BigDecimal getTxnAmtAllSum() {
        return txnAmtAllSum;
    }

    public void setTxnAmtAllSum(BigDecimal txnAmtAllSum) {
        this.txnAmtAllSum = txnAmtAllSum;
    }

    public BigDecimal getTxnAmtD0Sum() {
        return txnAmtD0Sum;
    }

    public void setTxnAmtD0Sum(BigDecimal txnAmtD0Sum) {
        this.txnAmtD0Sum = txnAmtD0Sum;
    }

    public BigDecimal getTxnAmtT1Sum() {
        return txnAmtT1Sum;
    }

    public void setTxnAmtT1Sum(BigDecimal txnAmtT1Sum) {
        this.txnAmtT1Sum = txnAmtT1Sum;
    }
}
