/*
 * Holds twelve chip-card transaction fields as opaque Strings, each with a getter and setter that
 * store and return the value unchanged. No field is parsed, validated or checked against another.
 */
package com.zenvito.agent.merchant.model;

/**
 * IC卡交易数据
 **/

public class SaleRemarkInfo {
    /**
     * Field names keep their upper-case spelling. JavaBeans introspection therefore maps getCVMR
     * to property CVMR, but getUnprNo and getTermCap to unprNo and termCap, which matters to any
     * tool that binds by property name.
     */
    private String CVMR;//	顾客验证方法结果
    private String APPNAME;    //  应用程序标签
    private String TSI;    //  交易状态信息
    private String IAD;    //  发卡行应用数据
    private String ATC;    //  应用交易计数器
    private String TVR;    //  终端验证结果
    private String UnprNo;    //  未预知数
    private String APPLAB;    //  应用标签
    private String TermCap;//	终端能力
    private String AID;    //  应用交易标识
    private String ARQC;    //  应用密文
    private String CSN;//卡片序列号

    public String getCVMR() {
        return CVMR;
    }

    public void setCVMR(String CVMR) {
        this.CVMR = CVMR;
    }

    public String getAPPNAME() {
        return APPNAME;
    }

    public void setAPPNAME(String APPNAME) {
        this.APPNAME = APPNAME;
    }

    public String getTSI() {
        return TSI;
    }

    public void setTSI(String TSI) {
        this.TSI = TSI;
    }

    public String getIAD() {
        return IAD;
    }

    public void setIAD(String IAD) {
        this.IAD = IAD;
    }

    public String getATC() {
        return ATC;
    }

    public void setATC(String ATC) {
        this.ATC = ATC;
    }

    public String getTVR() {
        return TVR;
    }

    public void setTVR(String TVR) {
        this.TVR = TVR;
    }

    public String getUnprNo() {
        return UnprNo;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this
     * qualifier. Renaming the parameter to UnprNo would make it assign to itself.
     */
    public void setUnprNo(String unprNo) {
        UnprNo = unprNo;
    }

    public String getAPPLAB() {
        return APPLAB;
    }

    public void setAPPLAB(String APPLAB) {
        this.APPLAB = APPLAB;
    }

    public String getTermCap() {
        return TermCap;
    }

    public void setTermCap(String termCap) {
        TermCap = termCap;
    }

    public String getAID() {
        return AID;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    public String getARQC() {
        return ARQC;
    }

    public void setARQC(String ARQC) {
        this.ARQC = ARQC;
    }

    public String getCSN() {
        return CSN;
    }

    public void setCSN(String CSN) {
        this.CSN = CSN;
    }
}
