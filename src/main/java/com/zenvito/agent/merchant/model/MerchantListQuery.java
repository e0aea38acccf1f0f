/*
 * Plain holder for one merchant list row, with a getter and setter per field and no checks.
 */
package com.zenvito.agent.merchant.model;

/**
 * One merchant of the merchant list; mercMold 1 personal, 2 enterprise, 3 micro.
 */
public class MerchantListQuery {
    private String mercId;
    private String mercName;
    /**
     * Text as given, with no parsing or format check here.
     */
    private String timeStamp;
    /**
     * Kept as a String, so match it with "1".equals(...) and the like, not by number.
     */
    private String mercMold;

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMercMold() {
        return mercMold;
    }

    public void setMercMold(String mercMold) {
        this.mercMold = mercMold;
    }
}
