/*
 * Holds one settlement card row: account, holder, bank names, card type and what may still be
 * withdrawn to it. Each field has a plain getter and setter with no checks, so the card type stays
 * a text code and the balance may be null.
 */
package com.zenvito.agent.merchant.model;

import java.math.BigDecimal;

/**
 * A settlement card. settCardType "0" debit, "1" credit, "2" semi-credit; balance is what can still
 * be withdrawn to it, in yuan.
 */
public class SettleCardEntity {
    /**
     * The account is kept as full text; nothing here masks or shortens it for display.
     */
    private String settlementAccount;
    private String settlementAccountName;
    private String settlementBankName;
    /**
     * A short form of the bank kept next to the full settlementBankName; both are set
     * independently.
     */
    private String bankAbbreviation;
    /**
     * A text code; match it with equals against "0", "1" or "2".
     */
    private String settCardType;
    /**
     * BigDecimal keeps the yuan amount exact; it is null until set, so check it before comparing a
     * withdrawal against it, for example with compareTo.
     */
    private BigDecimal balance;

    public String getSettlementAccount() {
        return settlementAccount;
    }

    public void setSettlementAccount(String settlementAccount) {
        this.settlementAccount = settlementAccount;
    }

    public String getSettlementAccountName() {
        return settlementAccountName;
    }

    public void setSettlementAccountName(String settlementAccountName) {
        this.settlementAccountName = settlementAccountName;
    }

    public String getSettlementBankName() {
        return settlementBankName;
    }

    public void setSettlementBankName(String settlementBankName) {
        this.settlementBankName = settlementBankName;
    }

    public String getBankAbbreviation() {
        return bankAbbreviation;
    }

    public void setBankAbbreviation(String bankAbbreviation) {
        this.bankAbbreviation = bankAbbreviation;
    }

    public String getSettCardType() {
        return settCardType;
    }

    public void setSettCardType(String settCardType) {
        this.settCardType = settCardType;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
