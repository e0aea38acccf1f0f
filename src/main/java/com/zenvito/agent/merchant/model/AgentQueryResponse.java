/*
 * Plain holder for one sub-agent row, with a getter and setter for each field and no checks or
 * defaults, so any field that was never set reads as null.
 */
package com.zenvito.agent.merchant.model;

/**
 * One sub-agent of /org/orgQuery; profitModel and returnSettleMod "0" daily, "1" monthly.
 */
public class AgentQueryResponse {
    private String orgId;
    private String orgName;
    private String phone;
    private String legalId;
    private String createDate;
    /**
     * Held as text, so test it with "0".equals(...) or "1".equals(...); a null value matches
     * neither code.
     */
    private String profitModel;
    /**
     * Same text codes as profitModel, kept apart so the two settlement cycles can differ.
     */
    private String returnSettleMod;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLegalId() {
        return legalId;
    }

    public void setLegalId(String legalId) {
        this.legalId = legalId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getProfitModel() {
        return profitModel;
    }

    public void setProfitModel(String profitModel) {
        this.profitModel = profitModel;
    }

    public String getReturnSettleMod() {
        return returnSettleMod;
    }

    public void setReturnSettleMod(String returnSettleMod) {
        this.returnSettleMod = returnSettleMod;
    }
}
