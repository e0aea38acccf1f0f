/*
 * Holds one agent's cash-back totals for a period as plain fields with getters and setters.
 */
package com.zenvito.agent.merchant.model;

import java.math.BigDecimal;

/**
 * Cash-back of one agent over the queried period; marketAmt in yuan.
 */
public class RtMoneyInfo {
    private String orgId;
    private String orgNm;
    /**
     * Null when unset, so guard it before calling BigDecimal methods; add amounts with
     * BigDecimal.add to keep cents exact.
     */
    private BigDecimal marketAmt;
    /**
     * An int, so it reads as 0 when unset rather than null.
     */
    private int sumCount;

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

    public BigDecimal getMarketAmt() {
        return marketAmt;
    }

    public void setMarketAmt(BigDecimal marketAmt) {
        this.marketAmt = marketAmt;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }
}
