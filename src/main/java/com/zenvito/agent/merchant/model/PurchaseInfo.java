/*
 * Models one purchase order as a three-level bean tree. A PurchaseInfo carries the order's scalar
 * fields and two lists: LogisticsInfoListBean shipment entries, each with its own
 * TerminalSeqInfoListBean ranges, and RepayInfoListBean instalment entries. No class in the tree
 * computes anything or cross-checks its children, so keeping the order consistent with its nested
 * entries is the caller's job.
 */
package com.zenvito.agent.merchant.model;

import java.util.List;

public class PurchaseInfo {

    private String activityId;
    private String activityName;
    private String agentName;
    private String agentNo;
    /**
     * Primitive int, long and double fields start at 0 when never set, so a zero here cannot be
     * told apart from a value that was never supplied.
     */
    private int cycleCount;
    /**
     * downPayment and terminalPrice are whole ints while repayAmount is a double, so arithmetic
     * mixing them widens to double.
     */
    private int downPayment;
    /**
     * lastStatus and status are both free-form Strings; setting one never changes the other.
     */
    private String lastStatus;
    private String mfrNo;
    private String modelName;
    /**
     * nextRepayDate, orderTime and updateTime are raw long values with no unit or time zone
     * applied here; conversion is left to the reader.
     */
    private long nextRepayDate;
    private long orderTime;
    /**
     * outStorage and purchaseCount are independent ints; nothing here limits outStorage to
     * purchaseCount or keeps either non-negative.
     */
    private int outStorage;
    private int purchaseCount;
    /**
     * purchaseId is an int of the same type as RepayInfoListBean.purchaseId, and purchaseNo is a
     * String like LogisticsInfoListBean.purchaseNo. The nested entries carry these keys themselves
     * rather than pointing back to this object.
     */
    private int purchaseId;
    private String purchaseNo;
    /**
     * repayAmount is a double here but a String in RepayInfoListBean, so comparing it with
     * instalment amounts needs a parse step first.
     */
    private double repayAmount;
    private int repayDay;
    private String status;
    private String terminalModel;
    private int terminalPrice;
    private String terminalType;
    private long updateTime;
    /**
     * Both lists stay null until their setters run, so iterating without a null check throws
     * NullPointerException on an order built without them.
     */
    private List<LogisticsInfoListBean> logisticsInfoList;
    private List<RepayInfoListBean> repayInfoList;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }

    public int getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(int downPayment) {
        this.downPayment = downPayment;
    }

    public String getMfrNo() {
        return mfrNo;
    }

    public void setMfrNo(String mfrNo) {
        this.mfrNo = mfrNo;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public long getNextRepayDate() {
        return nextRepayDate;
    }

    public void setNextRepayDate(long nextRepayDate) {
        this.nextRepayDate = nextRepayDate;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public int getOutStorage() {
        return outStorage;
    }

    public void setOutStorage(int outStorage) {
        this.outStorage = outStorage;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getLastStatus() {
        return lastStatus;
    }

    public void setLastStatus(String lastStatus) {
        this.lastStatus = lastStatus;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public double getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(double repayAmount) {
        this.repayAmount = repayAmount;
    }

    public int getRepayDay() {
        return repayDay;
    }

    public void setRepayDay(int repayDay) {
        this.repayDay = repayDay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTerminalModel() {
        return terminalModel;
    }

    public void setTerminalModel(String terminalModel) {
        this.terminalModel = terminalModel;
    }

    public int getTerminalPrice() {
        return terminalPrice;
    }

    public void setTerminalPrice(int terminalPrice) {
        this.terminalPrice = terminalPrice;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<LogisticsInfoListBean> getLogisticsInfoList() {
        return logisticsInfoList;
    }

    /**
     * Stores the caller's list reference as is, so later changes made through either the caller's
     * list or getLogisticsInfoList are seen by both.
     */
    public void setLogisticsInfoList(List<LogisticsInfoListBean> logisticsInfoList) {
        this.logisticsInfoList = logisticsInfoList;
    }

    public List<RepayInfoListBean> getRepayInfoList() {
        return repayInfoList;
    }

    public void setRepayInfoList(List<RepayInfoListBean> repayInfoList) {
        this.repayInfoList = repayInfoList;
    }

    /**
     * One shipment entry holding its identifier Strings, an operation time, trmCount and a list of
     * serial ranges.
     */
    public static class LogisticsInfoListBean {

        private String batNo;
        private String courNo;
        private String logCom;
        /**
         * operTime is a long while outTime is a String, so the two times of one entry need
         * different handling when shown or compared.
         */
        private long operTime;
        private String operator;
        private String orgNo;
        private String outTime;
        /**
         * This purchaseNo is set separately from the enclosing PurchaseInfo's own field; this code
         * does not link the two.
         */
        private String purchaseNo;
        /**
         * trmCount is stored on its own and is not derived from terminalSeqInfoList, so the two
         * can disagree unless the producer keeps them in step.
         */
        private int trmCount;
        private List<TerminalSeqInfoListBean> terminalSeqInfoList;

        public String getBatNo() {
            return batNo;
        }

        public void setBatNo(String batNo) {
            this.batNo = batNo;
        }

        public String getCourNo() {
            return courNo;
        }

        public void setCourNo(String courNo) {
            this.courNo = courNo;
        }

        public String getLogCom() {
            return logCom;
        }

        public void setLogCom(String logCom) {
            this.logCom = logCom;
        }

        public long getOperTime() {
            return operTime;
        }

        public void setOperTime(long operTime) {
            this.operTime = operTime;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOrgNo() {
            return orgNo;
        }

        public void setOrgNo(String orgNo) {
            this.orgNo = orgNo;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public void setPurchaseNo(String purchaseNo) {
            this.purchaseNo = purchaseNo;
        }

        public int getTrmCount() {
            return trmCount;
        }

        public void setTrmCount(int trmCount) {
            this.trmCount = trmCount;
        }

        public List<TerminalSeqInfoListBean> getTerminalSeqInfoList() {
            return terminalSeqInfoList;
        }

        public void setTerminalSeqInfoList(List<TerminalSeqInfoListBean> terminalSeqInfoList) {
            this.terminalSeqInfoList = terminalSeqInfoList;
        }

        /**
         * Holds a range as begin and end Strings. Any comparison between them is lexical unless
         * the caller parses them, so "10" sorts before "9".
         */
        public static class TerminalSeqInfoListBean {

            private String trmSnBeg;
            private String trmSnEnd;

            public String getTrmSnBeg() {
                return trmSnBeg;
            }

            public void setTrmSnBeg(String trmSnBeg) {
                this.trmSnBeg = trmSnBeg;
            }

            public String getTrmSnEnd() {
                return trmSnEnd;
            }

            public void setTrmSnEnd(String trmSnEnd) {
                this.trmSnEnd = trmSnEnd;
            }
        }
    }

    /**
     * One instalment entry carrying cycleNo, repayDate and realRepayDate as numbers, and profit,
     * remit and repayAmount as Strings.
     */
    public static class RepayInfoListBean {

        /**
         * cycleNo defaults to 0 when unset. Nothing here ties it to the enclosing order's
         * cycleCount, so an order with cycleCount 3 may hold any number of entries.
         */
        private int cycleNo;
        private String profit;
        private int purchaseId;
        private long realRepayDate;
        private String remark;
        private String remit;
        /**
         * profit, remit and repayAmount are Strings, so they need parsing, for example with new
         * BigDecimal, before entries can be summed. That parse throws NumberFormatException on
         * non-numeric text.
         */
        private String repayAmount;
        private long repayDate;
        private int repayId;
        private String status;

        public int getCycleNo() {
            return cycleNo;
        }

        public void setCycleNo(int cycleNo) {
            this.cycleNo = cycleNo;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public int getPurchaseId() {
            return purchaseId;
        }

        public void setPurchaseId(int purchaseId) {
            this.purchaseId = purchaseId;
        }

        public String getRemit() {
            return remit;
        }

        public void setRemit(String remit) {
            this.remit = remit;
        }

        public String getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(String repayAmount) {
            this.repayAmount = repayAmount;
        }

        public long getRepayDate() {
            return repayDate;
        }

        public void setRepayDate(long repayDate) {
            this.repayDate = repayDate;
        }

        public long getRealRepayDate() {
            return realRepayDate;
        }

        public void setRealRepayDate(long realRepayDate) {
            this.realRepayDate = realRepayDate;
        }

        public int getRepayId() {
            return repayId;
        }

        public void setRepayId(int repayId) {
            this.repayId = repayId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
