/*
 * Represents a paged trade query result, with overall totals and a page count at the top and one
 * MerchantTotalRespBean per merchant in the list. All totals arrive as Strings and are only
 * stored, never recomputed from the list entries.
 */
package com.zenvito.agent.merchant.model;

import java.util.List;

public class TradeQueryResponse {

    /**
     * pageTotal is an int that defaults to 0. sumAmt and totalCnt are Strings, so a count such as
     * "12" needs Integer.parseInt before any arithmetic.
     */
    private int pageTotal;
    private String sumAmt;
    private String totalCnt;
    private List<MerchantTotalRespBean> merchantTotalResp;

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public String getSumAmt() {
        return sumAmt;
    }

    public void setSumAmt(String sumAmt) {
        this.sumAmt = sumAmt;
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(String totalCnt) {
        this.totalCnt = totalCnt;
    }

    /**
     * Returns the stored list reference, or null if it was never set; changes made through it are
     * visible to every holder of this object.
     */
    public List<MerchantTotalRespBean> getMerchantTotalResp() {
        return merchantTotalResp;
    }

    public void setMerchantTotalResp(List<MerchantTotalRespBean> merchantTotalResp) {
        this.merchantTotalResp = merchantTotalResp;
    }

    public static class MerchantTotalRespBean {

        /**
         * Each entry keeps a pageTotal of its own, and this class does not keep it equal to the
         * enclosing response's value.
         */
        private int pageTotal;
        private String merchantName;
        private String merchantSn;
        private String orgName;
        private String totalAmt;
        private String txnCnt;

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantSn() {
            return merchantSn;
        }

        public void setMerchantSn(String merchantSn) {
            this.merchantSn = merchantSn;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public String getTxnCnt() {
            return txnCnt;
        }

        public void setTxnCnt(String txnCnt) {
            this.txnCnt = txnCnt;
        }
    }
}
