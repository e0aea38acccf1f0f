package com.zenvito.agent.merchant.model;

import java.io.Serializable;

/**
 * A bank of /bas/banks; handed back from the bank picker in the "bankInfo" extra.
 */
public class BankInfo implements Serializable {
    private int id;
    private String bankName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
