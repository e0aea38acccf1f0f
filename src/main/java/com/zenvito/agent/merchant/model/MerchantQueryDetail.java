/*
 * Carries one merchant's detail record as a plain mutable bean: each field is a String with a
 * matching getter and setter, and there is only the implicit no-argument constructor, with no
 * validation or logic. Values go in through setters and come out unchanged through getters.
 * Nothing is converted, so fees, capital and flags stay as text, and any parsing or checking is
 * left to whoever reads the object. Fields that were never set read back as null.
 */
package com.zenvito.agent.merchant.model;

public class MerchantQueryDetail {
    /*"settlementAddressName":"结算地址名称",
            "merchantLocationAddressName":"商户所在地址名称",
            "businessNo" : "营业执照号" ,
            "registeredCapital": "注册资本",
            "mcc": "MCC码" ,*/
    private String settlementAddressName;
    /**
     * Kept apart from merchantLocationAddress; setting one leaves the other as it was, so each has
     * to be filled on its own.
     */
    private String merchantLocationAddressName;
    private String businessNo;
    /**
     * Text, not a number, so a value like "1,000,000" or one with a unit is stored exactly as
     * given.
     */
    private String registeredCapital;
    /**
     * Stored as text, so leading zeros survive: "0742" stays "0742" where an int would become 742.
     */
    private String mcc;
    /**
     * Independent of bankBranchNo further down; nothing here keeps the name and the number in
     * step.
     */
    private String bankBranchName;
    /**
     * The D0 and T1 fee fields are Strings, not numbers; a value like "0.38" is kept exactly as
     * received and is not parsed here, so the reader decides what an empty or null fee means.
     */
    private String d0DebitFee;
    private String d0CreditFee;
    private String d0FixedFee;
    private String t1DebitFee;
    /**
     * Grouped with the T1 fees but set and read on its own; no code here relates it to t1DebitFee
     * or t1CreditFee.
     */
    private String t1DebitTop;
    private String t1CreditFee;
    /**
     * The image fields hold text only; this class never opens, loads or checks what that text
     * refers to.
     */
    private String idCardFrontImg;
    private String idCardBackImg;
    private String businessImg;
    private String doorHeadImg;
    private String environmentImg;
    private String checkstandImg;
    private String applyPayFee;
    private String bankBranchNo;
    /**
     * Text, so a long digit string keeps every digit and any leading zero that a numeric type
     * would lose.
     */
    private String bankCardNo;
    private String bankName;
    private String businessAddress;
    private String email;
    /**
     * A String rather than a boolean, so it carries whatever flag text was set; compare it with
     * equals, and treat null as unset.
     */
    private String isD0;
    private String legalPersonIdCardAddress;
    private String legalPersonIdCardNo;
    private String legalPersonName;
    private String mercId;
    private String merchantContactPerson;
    /**
     * Text, so a leading plus sign or zero is kept as given.
     */
    private String merchantContactPersonMobileNo;
    private String merchantInType;
    private String merchantLocationAddress;
    private String merchantName;
    private String printName;
    private String secondsCost;
    /**
     * Any text is accepted; this class defines no set of allowed settlement types.
     */
    private String settlementType;
    /**
     * Like the other fee fields, kept as text with no numeric check.
     */
    private String transFee;
    private String unionpayQrCodeFee;
    private String settlementAddress;

    /**
     * Getters return the stored value as is, with no default substituted for an unset field.
     */
    public String getSettlementAddressName() {
        return settlementAddressName;
    }

    public void setSettlementAddressName(String settlementAddressName) {
        this.settlementAddressName = settlementAddressName;
    }

    public String getMerchantLocationAddressName() {
        return merchantLocationAddressName;
    }

    public void setMerchantLocationAddressName(String merchantLocationAddressName) {
        this.merchantLocationAddressName = merchantLocationAddressName;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    /**
     * Sits among the bank getters but pairs with setSettlementAddress below; the order of members
     * has no effect.
     */
    public String getSettlementAddress() {
        return settlementAddress;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    /**
     * Stores the argument unchanged, null included, and does not touch settlementAddressName.
     */
    public void setSettlementAddress(String settlementAddress) {
        this.settlementAddress = settlementAddress;
    }

    public String getD0DebitFee() {
        return d0DebitFee;
    }

    public void setD0DebitFee(String d0DebitFee) {
        this.d0DebitFee = d0DebitFee;
    }

    public String getD0CreditFee() {
        return d0CreditFee;
    }

    public void setD0CreditFee(String d0CreditFee) {
        this.d0CreditFee = d0CreditFee;
    }

    public String getD0FixedFee() {
        return d0FixedFee;
    }

    public void setD0FixedFee(String d0FixedFee) {
        this.d0FixedFee = d0FixedFee;
    }

    public String getT1DebitFee() {
        return t1DebitFee;
    }

    public void setT1DebitFee(String t1DebitFee) {
        this.t1DebitFee = t1DebitFee;
    }

    public String getT1DebitTop() {
        return t1DebitTop;
    }

    public void setT1DebitTop(String t1DebitTop) {
        this.t1DebitTop = t1DebitTop;
    }

    public String getT1CreditFee() {
        return t1CreditFee;
    }

    public void setT1CreditFee(String t1CreditFee) {
        this.t1CreditFee = t1CreditFee;
    }

    public String getIdCardFrontImg() {
        return idCardFrontImg;
    }

    public void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public String getIdCardBackImg() {
        return idCardBackImg;
    }

    public void setIdCardBackImg(String idCardBackImg) {
        this.idCardBackImg = idCardBackImg;
    }

    public String getBusinessImg() {
        return businessImg;
    }

    public void setBusinessImg(String businessImg) {
        this.businessImg = businessImg;
    }

    public String getDoorHeadImg() {
        return doorHeadImg;
    }

    public void setDoorHeadImg(String doorHeadImg) {
        this.doorHeadImg = doorHeadImg;
    }

    public String getEnvironmentImg() {
        return environmentImg;
    }

    public void setEnvironmentImg(String environmentImg) {
        this.environmentImg = environmentImg;
    }

    public String getCheckstandImg() {
        return checkstandImg;
    }

    public void setCheckstandImg(String checkstandImg) {
        this.checkstandImg = checkstandImg;
    }

    public String getApplyPayFee() {
        return applyPayFee;
    }

    public void setApplyPayFee(String applyPayFee) {
        this.applyPayFee = applyPayFee;
    }

    public String getBankBranchNo() {
        return bankBranchNo;
    }

    public void setBankBranchNo(String bankBranchNo) {
        this.bankBranchNo = bankBranchNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIsD0() {
        return isD0;
    }

    /**
     * Accepts any text, e.g. "1", "true" or null, with no normalisation.
     */
    public void setIsD0(String isD0) {
        this.isD0 = isD0;
    }

    public String getLegalPersonIdCardAddress() {
        return legalPersonIdCardAddress;
    }

    public void setLegalPersonIdCardAddress(String legalPersonIdCardAddress) {
        this.legalPersonIdCardAddress = legalPersonIdCardAddress;
    }

    public String getLegalPersonIdCardNo() {
        return legalPersonIdCardNo;
    }

    public void setLegalPersonIdCardNo(String legalPersonIdCardNo) {
        this.legalPersonIdCardNo = legalPersonIdCardNo;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public String getMerchantContactPerson() {
        return merchantContactPerson;
    }

    public void setMerchantContactPerson(String merchantContactPerson) {
        this.merchantContactPerson = merchantContactPerson;
    }

    public String getMerchantContactPersonMobileNo() {
        return merchantContactPersonMobileNo;
    }

    public void setMerchantContactPersonMobileNo(String merchantContactPersonMobileNo) {
        this.merchantContactPersonMobileNo = merchantContactPersonMobileNo;
    }

    public String getMerchantInType() {
        return merchantInType;
    }

    public void setMerchantInType(String merchantInType) {
        this.merchantInType = merchantInType;
    }

    public String getMerchantLocationAddress() {
        return merchantLocationAddress;
    }

    public void setMerchantLocationAddress(String merchantLocationAddress) {
        this.merchantLocationAddress = merchantLocationAddress;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    /**
     * Returns the text as set; nothing here reads it as a number of seconds or anything else.
     */
    public String getSecondsCost() {
        return secondsCost;
    }

    public void setSecondsCost(String secondsCost) {
        this.secondsCost = secondsCost;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getTransFee() {
        return transFee;
    }

    public void setTransFee(String transFee) {
        this.transFee = transFee;
    }

    public String getUnionpayQrCodeFee() {
        return unionpayQrCodeFee;
    }

    /**
     * Like every setter here, it overwrites the previous value without a check, so a second call
     * keeps only the last value.
     */
    public void setUnionpayQrCodeFee(String unionpayQrCodeFee) {
        this.unionpayQrCodeFee = unionpayQrCodeFee;
    }
}
