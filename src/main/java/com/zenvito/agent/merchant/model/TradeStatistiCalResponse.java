/*
 * Carries a trade statistics result as overall sumAmt and totalCnt Strings plus a list of per-day
 * entries of the same shape, each tagged by txnDate. The top-level totals are stored, not summed
 * from the list.
 */
package com.zenvito.agent.merchant.model;

import java.util.List;

public class TradeStatistiCalResponse {

    private String sumAmt;
    private String totalCnt;
    /**
     * The list stays null until its setter runs, so readers must check for null before iterating.
     */
    private List<OrderDayTotalRespBean> orderDayTotalResp;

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

    public List<OrderDayTotalRespBean> getOrderDayTotalResp() {
        return orderDayTotalResp;
    }

    public void setOrderDayTotalResp(List<OrderDayTotalRespBean> orderDayTotalResp) {
        this.orderDayTotalResp = orderDayTotalResp;
    }

    public static class OrderDayTotalRespBean {

        private String sumAmt;
        private String totalCnt;
        /**
         * txnDate is a String, so sorting entries by it is lexical; "2" sorts after "10" unless
         * all values share a fixed width.
         */
        private String txnDate;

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

        public String getTxnDate() {
            return txnDate;
        }

        public void setTxnDate(String txnDate) {
            this.txnDate = txnDate;
        }
    }
}
