/*
 * Holds one agent's profit totals for a period as plain fields with getters and setters. The
 * amounts use BigDecimal, so decimal yuan stay exact when summed or shown.
 */
package com.zenvito.agent.merchant.model;

import java.math.BigDecimal;

/**
 * Profit of one agent over the queried period; amounts in yuan.
 */
public class ProfitInfo {
    private String orgId;
    private String orgNm;
    /**
     * BigDecimal fields read as null when unset, while profitCount reads as 0, so a missing count
     * cannot be told apart from a real zero.
     */
    private BigDecimal txnAmtSum;
    private int profitCount;
    /**
     * Add amounts with BigDecimal.add rather than through double, to keep cents exact.
     */
    private BigDecimal profitAmtSum;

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

    public BigDecimal getTxnAmtSum() {
        return txnAmtSum;
    }

    public void setTxnAmtSum(BigDecimal txnAmtSum) {
        this.txnAmtSum = txnAmtSum;
    }

    public int getProfitCount() {
        return profitCount;
    }

    public void setProfitCount(int profitCount) {
        this.profitCount = profitCount;
    }

    public BigDecimal getProfitAmtSum() {
        return profitAmtSum;
    }

    public void setProfitAmtSum(BigDecimal profitAmtSum) {
        this.profitAmtSum = profitAmtSum;
    }
}
