/*
 * Holds one purchase order row with a getter and setter per field. Codes and amounts are not
 * checked, so the reading screen decides how an unknown status or type shows.
 */
package com.zenvito.agent.merchant.model;

/**
 * One terminal purchase order. orderTime in ms; terminalType "0" POS, "1" MPOS;
 * status "0" review, "1" unpaid, "2" stocking, "3" shipped, "4"/"8" done, "9" closed.
 */
public class PurchaseNoteInfo {
    /**
     * An int read as 0 when unset, whereas purchaseNo, which is text, reads as null.
     */
    private int purchaseId;
    private String purchaseNo;
    /**
     * A long, so millisecond times past the int range fit; 0 when unset.
     */
    private long orderTime;
    /**
     * Text codes; compare with "0".equals(...) or "1".equals(...).
     */
    private String terminalType;
    private String activityName;
    /**
     * Number of units in the order, 0 when unset.
     */
    private int purchaseCount;
    /**
     * Two codes, "4" and "8", both mean done, so a check for completion must test both strings.
     */
    private String status;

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

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
