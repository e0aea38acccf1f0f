/*
 * Describes a wallet summary as four amount figures held as Strings plus a list of OrgActFlowsBean
 * flow entries. Nothing here relates the figures to each other or to the flows; each is stored as
 * received.
 */
package com.zenvito.agent.merchant.model;

import java.util.List;

public class WalletResult {

    /**
     * All four amounts are Strings, so arithmetic on them needs parsing first, and an unset value
     * is null rather than "0".
     */
    private String currentBalance;
    private String totalIncome;
    private String frozenAmount;
    private String totalSpending;
    private List<OrgActFlowsBean> orgActFlows;

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getTotalSpending() {
        return totalSpending;
    }

    public void setTotalSpending(String totalSpending) {
        this.totalSpending = totalSpending;
    }

    public List<OrgActFlowsBean> getOrgActFlows() {
        return orgActFlows;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible here as well.
     */
    public void setOrgActFlows(List<OrgActFlowsBean> orgActFlows) {
        this.orgActFlows = orgActFlows;
    }

    /**
     * One flow entry. actTime is a long while txnAmt stays a String, so the two need different
     * conversion before display or comparison.
     */
    public static class OrgActFlowsBean {

        private String imgType;
        private long actTime;
        private String abstracts;
        private String txnAmt;
        /**
         * actDirection is stored as an unchecked String next to txnAmt; this class never combines
         * the two.
         */
        private String actDirection;

        public String getImgType() {
            return imgType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public long getActTime() {
            return actTime;
        }

        public void setActTime(long actTime) {
            this.actTime = actTime;
        }

        public String getAbstracts() {
            return abstracts;
        }

        public void setAbstracts(String abstracts) {
            this.abstracts = abstracts;
        }

        public String getTxnAmt() {
            return txnAmt;
        }

        public void setTxnAmt(String txnAmt) {
            this.txnAmt = txnAmt;
        }

        public String getActDirection() {
            return actDirection;
        }

        public void setActDirection(String actDirection) {
            this.actDirection = actDirection;
        }
    }
}
