/*
 * A data holder of string fields describing one agent, each with a plain getter and setter. No
 * field is parsed, validated or derived from another, and any field never set reads as null.
 */
package com.zenvito.agent.merchant.model;

public class AgentBasicInfo {

    /**
     * Every field is a String, even accessDateTime and the settle values, so formats are whatever
     * the supplier of the data sent.
     */
    private String agentName;
    private String agentId;
    private String levelNo;
    private String linkman;
    private String linkPhone;
    private String goodsAddress;
    private String profitDaySett;
    private String accessDateTime;
    private String rebateDaySett;
    private String settleFlag;

    /**
     * This is a String rather than a boolean, so callers must compare its text instead of testing
     * it as true or false.
     */
    private String isAuthorization;
    /**
     * It is set independently of isAuthorization; nothing keeps the two values consistent with
     * each other.
     */
    private String authorizerName;

    /**
     * settleCardId and settleName are plain strings copied in and out unchanged, with no masking
     * or format check applied here.
     */
    private String settleCardId;
    private String settleName;

    /**
     * The accessors are not in declaration order; each one touches only its own field.
     */
    public String getAccessDateTime() {
        return accessDateTime;
    }

    public void setAccessDateTime(String accessDateTime) {
        this.accessDateTime = accessDateTime;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getGoodsAddress() {
        return goodsAddress;
    }

    public void setGoodsAddress(String goodsAddress) {
        this.goodsAddress = goodsAddress;
    }

    public String getIsAuthorization() {
        return isAuthorization;
    }

    public void setIsAuthorization(String isAuthorization) {
        this.isAuthorization = isAuthorization;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getProfitDaySett() {
        return profitDaySett;
    }

    public void setProfitDaySett(String profitDaySett) {
        this.profitDaySett = profitDaySett;
    }

    public String getRebateDaySett() {
        return rebateDaySett;
    }

    public void setRebateDaySett(String rebateDaySett) {
        this.rebateDaySett = rebateDaySett;
    }

    public String getSettleCardId() {
        return settleCardId;
    }

    public void setSettleCardId(String settleCardId) {
        this.settleCardId = settleCardId;
    }

    public String getSettleFlag() {
        return settleFlag;
    }

    public void setSettleFlag(String settleFlag) {
        this.settleFlag = settleFlag;
    }

    public String getSettleName() {
        return settleName;
    }

    public void setSettleName(String settleName) {
        this.settleName = settleName;
    }

    public String getAuthorizerName() {
        return authorizerName;
    }

    public void setAuthorizerName(String authorizerName) {
        this.authorizerName = authorizerName;
    }
}
