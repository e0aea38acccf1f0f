/*
 * Bundles four String attributes, orgNo, epType, validStatus and proType, in a Serializable bean.
 * Because every field is a String, Java serialization of an instance needs no extra handling, and
 * unset fields stay null.
 */
package com.zenvito.agent.merchant.model;

import java.io.Serializable;

public class TerminalCountEntity implements Serializable {

    private String orgNo;
    private String epType;
    private String validStatus;
    private String proType;

    public String getOrgNo() {
        return orgNo;
    }

    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getEpType() {
        return epType;
    }

    public void setEpType(String epType) {
        this.epType = epType;
    }

    public String getValidStatus() {
        return validStatus;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = validStatus;
    }

    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

}
