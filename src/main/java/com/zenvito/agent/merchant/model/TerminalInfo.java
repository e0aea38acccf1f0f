/*
 * Holds one terminal row: merchant, maker and model names, owning agent, serial number and two
 * status texts, each with a getter and setter. The list entry type of the terminal detail page
 * extends this class, so any field added or renamed here also changes those entries.
 */
package com.zenvito.agent.merchant.model;

/**
 * One terminal found by serial number; validStatus / bindStatus "SUCCESS" = activated / bound.
 */
public class TerminalInfo {
    private String mercId;
    private String mfrNm;
    private String modNm;
    private String orgNm;
    /**
     * Serial number as text; nothing here checks its form.
     */
    private String trmSn;
    /**
     * Compare with "SUCCESS".equals(validStatus) so that a null status simply reads as not
     * activated.
     */
    private String validStatus;
    /**
     * Checked the same way as validStatus and independent of it: a terminal can carry one status
     * without the other.
     */
    private String bindStatus;

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public String getMfrNm() {
        return mfrNm;
    }

    public void setMfrNm(String mfrNm) {
        this.mfrNm = mfrNm;
    }

    public String getModNm() {
        return modNm;
    }

    public void setModNm(String modNm) {
        this.modNm = modNm;
    }

    public String getOrgNm() {
        return orgNm;
    }

    public void setOrgNm(String orgNm) {
        this.orgNm = orgNm;
    }

    public String getTrmSn() {
        return trmSn;
    }

    public void setTrmSn(String trmSn) {
        this.trmSn = trmSn;
    }

    public String getValidStatus() {
        return validStatus;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = validStatus;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }
}
