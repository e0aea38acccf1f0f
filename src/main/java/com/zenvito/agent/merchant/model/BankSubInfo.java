/*
 * A Serializable pair holding a subBranchName and a unitedBankNo, each with a plain getter and
 * setter. Both values are stored unchanged and read as null until set.
 */
package com.zenvito.agent.merchant.model;

import java.io.Serializable;

public class BankSubInfo implements Serializable {
    private String subBranchName;
    private String unitedBankNo;

    public String getSubBranchName() {
        return subBranchName;
    }

    public void setSubBranchName(String subBranchName) {
        this.subBranchName = subBranchName;
    }

    public String getUnitedBankNo() {
        return unitedBankNo;
    }

    public void setUnitedBankNo(String unitedBankNo) {
        this.unitedBankNo = unitedBankNo;
    }


}
