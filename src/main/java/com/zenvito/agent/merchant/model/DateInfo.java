/*
 * Carries the filter of one profit or cash-back query from the screen to the request. The
 * constructor sets the period and name filter, and proType is set apart through its setter.
 */
package com.zenvito.agent.merchant.model;

/**
 * Query period (yyyyMMdd begin and end) and agent name filter of the profit and cash-back screens;
 * proType "1" own, "2" subordinates.
 */
public class DateInfo {
    private String begin_year;
    private String end_year;
    /**
     * The name filter is passed through as given; nothing here trims it or turns an empty one into
     * null.
     */
    private String orgNm;
    private String proType;

    /**
     * proType is not taken here and stays null until setProType is called, so set it before the
     * object is sent.
     */
    public DateInfo(String begin_year, String end_year, String orgNm) {
        this.begin_year = begin_year;
        this.end_year = end_year;
        this.orgNm = orgNm;
    }

    public String getBegin_year() {
        return begin_year;
    }

    public void setBegin_year(String begin_year) {
        this.begin_year = begin_year;
    }

    public String getEnd_year() {
        return end_year;
    }

    public void setEnd_year(String end_year) {
        this.end_year = end_year;
    }

    public String getOrgNm() {
        return orgNm;
    }

    public void setOrgNm(String orgNm) {
        this.orgNm = orgNm;
    }

    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }
}
