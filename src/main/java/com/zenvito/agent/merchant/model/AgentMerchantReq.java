/*
 * Plain data model for one sub-agent, made of nested beans: base information, per-kind base costs,
 * per-activity costs and the settlement account, plus four extra fields for the fee check. It
 * holds no logic; each accessor reads or writes one field. A bean-based JSON mapper such as
 * fastjson takes its keys from the accessor names, so renaming one changes the wire format.
 * Nothing has a default: objects, lists and boxed numbers start null, and the one primitive,
 * settleType, starts at 0.
 */
package com.zenvito.agent.merchant.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Sub-agent as read from /org/orgQueryDetail and sent to /org/insert and /org/orgUpdate.
 * fee, action, subOrgId and feeType are only filled for the /org/verificationFee check.
 */
public class AgentMerchantReq {
    /**
     * Null until set. This class adds no empty default, so readers must check it before calling
     * its getters.
     */
    private OrgBaseInfoBean orgBaseInfo;
    /**
     * Per the BaseFeeBean note, the detail lists personal, enterprise and micro entries in that
     * order. The list itself enforces no order, so any read by index relies on the server.
     */
    private List<BaseFeeBean> baseFee;
    /**
     * Each entry pairs an activity (activeId) and a merchant kind (mercMold) with the costs for
     * that pair.
     */
    private List<ActivityFeeBean> activityFee;
    private OrgSettInfoBean orgSettInfo;
    /**
     * Same element type as baseFee, so one BaseFeeBean can move between the two lists without
     * conversion. Per the class note, it stays unfilled for insert and update.
     */
    private List<BaseFeeBean> fee;
    private String action;
    /**
     * Stays null outside the fee check. A reused object keeps the last value set until it is set
     * back to null.
     */
    private String subOrgId;
    private String feeType;

    public OrgBaseInfoBean getOrgBaseInfo() {
        return orgBaseInfo;
    }

    public void setOrgBaseInfo(OrgBaseInfoBean orgBaseInfo) {
        this.orgBaseInfo = orgBaseInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this object.
     */
    public List<BaseFeeBean> getBaseFee() {
        return baseFee;
    }

    public void setBaseFee(List<BaseFeeBean> baseFee) {
        // Stores the caller's list reference, so later changes to that list show up here too.
        this.baseFee = baseFee;
    }

    public List<ActivityFeeBean> getActivityFee() {
        return activityFee;
    }

    public void setActivityFee(List<ActivityFeeBean> activityFee) {
        this.activityFee = activityFee;
    }

    public OrgSettInfoBean getOrgSettInfo() {
        return orgSettInfo;
    }

    public void setOrgSettInfo(OrgSettInfoBean orgSettInfo) {
        this.orgSettInfo = orgSettInfo;
    }

    public List<BaseFeeBean> getFee() {
        return fee;
    }

    public void setFee(List<BaseFeeBean> fee) {
        this.fee = fee;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSubOrgId() {
        return subOrgId;
    }

    public void setSubOrgId(String subOrgId) {
        this.subOrgId = subOrgId;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    /**
     * Agent base data. profitModel / marketModel: 0 daily, 1 monthly settlement.
     */
    public static class OrgBaseInfoBean {
        /**
         * Kept as a String, so an id with leading zeros such as "007" keeps them.
         */
        private String orgId;
        private String orgName;
        /**
         * orgProv, orgCity, orgProvName and orgCityName are four independent fields. Setting one
         * never updates its partner, so callers must keep each pair in step.
         */
        private String orgProv;
        private String orgCity;
        private String orgProvName;
        private String orgCityName;
        private String regAddr;
        /**
         * Identity fields are strings, so their digits and letters are kept exactly as given and
         * are never rounded.
         */
        private String legalId;
        private String legalPerson;
        private String businessLicense;
        /**
         * A String keeps a leading plus sign or zero that a number type would drop.
         */
        private String phone;
        /**
         * Boxed, so a missing value reads as null instead of 0 (daily). Unboxing a null into an
         * int throws NullPointerException.
         */
        private Integer profitModel;
        /**
         * Uses the same codes as profitModel: 0 daily, 1 monthly. Other integers pass through
         * unchecked.
         */
        private Integer marketModel;
        /**
         * Integer, so only whole numbers fit here, unlike the BigDecimal fee fields. Null when
         * absent.
         */
        private Integer profitFrozenRate;
        private Integer marketFrozenRate;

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

        public String getOrgProv() {
            return orgProv;
        }

        public void setOrgProv(String orgProv) {
            this.orgProv = orgProv;
        }

        public String getOrgCity() {
            return orgCity;
        }

        public void setOrgCity(String orgCity) {
            this.orgCity = orgCity;
        }

        public String getOrgProvName() {
            return orgProvName;
        }

        public void setOrgProvName(String orgProvName) {
            this.orgProvName = orgProvName;
        }

        public String getOrgCityName() {
            return orgCityName;
        }

        public void setOrgCityName(String orgCityName) {
            this.orgCityName = orgCityName;
        }

        public String getRegAddr() {
            return regAddr;
        }

        public void setRegAddr(String regAddr) {
            this.regAddr = regAddr;
        }

        public String getLegalId() {
            return legalId;
        }

        public void setLegalId(String legalId) {
            this.legalId = legalId;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Integer getProfitModel() {
            return profitModel;
        }

        public void setProfitModel(Integer profitModel) {
            this.profitModel = profitModel;
        }

        public Integer getMarketModel() {
            return marketModel;
        }

        public void setMarketModel(Integer marketModel) {
            this.marketModel = marketModel;
        }

        public Integer getProfitFrozenRate() {
            return profitFrozenRate;
        }

        public void setProfitFrozenRate(Integer profitFrozenRate) {
            this.profitFrozenRate = profitFrozenRate;
        }

        public Integer getMarketFrozenRate() {
            return marketFrozenRate;
        }

        public void setMarketFrozenRate(Integer marketFrozenRate) {
            this.marketFrozenRate = marketFrozenRate;
        }
    }

    /**
     * Base costs of one merchant kind (the detail lists personal, enterprise, micro in that order).
     */
    public static class BaseFeeBean {
        /**
         * All three kinds sit in one bean, and nothing here forces only one of them to be set, so
         * a reader must check each for null.
         */
        private OrgFeePersonInfoBean orgFeePersonInfo;
        private OrgFeeEnInfoBean orgFeeEnInfo;
        private OrgFeeMicroInfoBean orgFeeMicroInfo;

        public OrgFeePersonInfoBean getOrgFeePersonInfo() {
            return orgFeePersonInfo;
        }

        public void setOrgFeePersonInfo(OrgFeePersonInfoBean orgFeePersonInfo) {
            this.orgFeePersonInfo = orgFeePersonInfo;
        }

        public OrgFeeEnInfoBean getOrgFeeEnInfo() {
            return orgFeeEnInfo;
        }

        public void setOrgFeeEnInfo(OrgFeeEnInfoBean orgFeeEnInfo) {
            this.orgFeeEnInfo = orgFeeEnInfo;
        }

        public OrgFeeMicroInfoBean getOrgFeeMicroInfo() {
            return orgFeeMicroInfo;
        }

        public void setOrgFeeMicroInfo(OrgFeeMicroInfoBean orgFeeMicroInfo) {
            this.orgFeeMicroInfo = orgFeeMicroInfo;
        }

        /**
         * Personal merchant costs; rates in percent, fixed fees in yuan.
         */
        public static class OrgFeePersonInfoBean {
            /**
             * BigDecimal keeps amounts exact: built from the strings "0.1" and "0.2", the sum is
             * 0.3, whereas double gives 0.30000000000000004.
             */
            private BigDecimal personD0Fixed;
            /**
             * A rate in percent: 0.60 means 0.6 %, so on a 1000-yuan payment it comes to 1000 ×
             * 0.006 = 6.00 yuan.
             */
            private BigDecimal personFeeRate;
            /**
             * Compare rates with compareTo, not equals. new BigDecimal("0.6").equals(new
             * BigDecimal("0.60")) is false because the scales differ, while compareTo returns 0.
             */
            private BigDecimal personYunFeeRate;
            private BigDecimal personUnionFeeRate;

            public BigDecimal getPersonD0Fixed() {
                return personD0Fixed;
            }

            public void setPersonD0Fixed(BigDecimal personD0Fixed) {
                this.personD0Fixed = personD0Fixed;
            }

            public BigDecimal getPersonFeeRate() {
                return personFeeRate;
            }

            public void setPersonFeeRate(BigDecimal personFeeRate) {
                this.personFeeRate = personFeeRate;
            }

            /**
             * The Yun and Union rates are fields of their own; none of the four values is computed
             * from another.
             */
            public BigDecimal getPersonYunFeeRate() {
                return personYunFeeRate;
            }

            public void setPersonYunFeeRate(BigDecimal personYunFeeRate) {
                this.personYunFeeRate = personYunFeeRate;
            }

            public BigDecimal getPersonUnionFeeRate() {
                return personUnionFeeRate;
            }

            public void setPersonUnionFeeRate(BigDecimal personUnionFeeRate) {
                this.personUnionFeeRate = personUnionFeeRate;
            }
        }

        /**
         * Enterprise merchant costs; rates in percent, fixed fees in yuan.
         */
        public static class OrgFeeEnInfoBean {
            /**
             * Debit and credit get separate T1 and D0 rate fields, eight values in all with the
             * cap and the fixed fee. None is derived from another.
             */
            private BigDecimal enDebitT1FeeRate;
            private BigDecimal enCreditT1FeeRate;
            /**
             * Unlike its neighbours, this field has no FeeRate or Fixed suffix. The setter accepts
             * any value, including negatives, with no range check.
             */
            private BigDecimal enDebitFeeTop;
            private BigDecimal enCreditD0FeeRate;
            private BigDecimal enDebitD0FeeRate;
            private BigDecimal enYunFeeRate;
            private BigDecimal enUnionFeeRate;
            /**
             * In yuan, unlike the percent rates beside it, so it must not be divided by 100.
             */
            private BigDecimal enD0FixedFee;

            public BigDecimal getEnDebitT1FeeRate() {
                return enDebitT1FeeRate;
            }

            public void setEnDebitT1FeeRate(BigDecimal enDebitT1FeeRate) {
                this.enDebitT1FeeRate = enDebitT1FeeRate;
            }

            public BigDecimal getEnCreditT1FeeRate() {
                return enCreditT1FeeRate;
            }

            public void setEnCreditT1FeeRate(BigDecimal enCreditT1FeeRate) {
                this.enCreditT1FeeRate = enCreditT1FeeRate;
            }

            public BigDecimal getEnDebitFeeTop() {
                return enDebitFeeTop;
            }

            public void setEnDebitFeeTop(BigDecimal enDebitFeeTop) {
                this.enDebitFeeTop = enDebitFeeTop;
            }

            public BigDecimal getEnCreditD0FeeRate() {
                return enCreditD0FeeRate;
            }

            public void setEnCreditD0FeeRate(BigDecimal enCreditD0FeeRate) {
                this.enCreditD0FeeRate = enCreditD0FeeRate;
            }

            public BigDecimal getEnDebitD0FeeRate() {
                return enDebitD0FeeRate;
            }

            public void setEnDebitD0FeeRate(BigDecimal enDebitD0FeeRate) {
                this.enDebitD0FeeRate = enDebitD0FeeRate;
            }

            public BigDecimal getEnYunFeeRate() {
                return enYunFeeRate;
            }

            public void setEnYunFeeRate(BigDecimal enYunFeeRate) {
                this.enYunFeeRate = enYunFeeRate;
            }

            public BigDecimal getEnUnionFeeRate() {
                return enUnionFeeRate;
            }

            public void setEnUnionFeeRate(BigDecimal enUnionFeeRate) {
                this.enUnionFeeRate = enUnionFeeRate;
            }

            public BigDecimal getEnD0FixedFee() {
                return enD0FixedFee;
            }

            public void setEnD0FixedFee(BigDecimal enD0FixedFee) {
                this.enD0FixedFee = enD0FixedFee;
            }
        }

        /**
         * Micro merchant costs; rates in percent, fixed fees in yuan.
         */
        public static class OrgFeeMicroInfoBean {
            /**
             * Same four slots as the personal costs but with micro-prefixed names. The JSON keys
             * therefore differ, and one bean type cannot read the other's data.
             */
            private BigDecimal microD0FixedFee;
            private BigDecimal microFeeRate;
            private BigDecimal microYunFeeRate;
            private BigDecimal microUnionFeeRate;

            public BigDecimal getMicroD0FixedFee() {
                return microD0FixedFee;
            }

            public void setMicroD0FixedFee(BigDecimal microD0FixedFee) {
                this.microD0FixedFee = microD0FixedFee;
            }

            public BigDecimal getMicroFeeRate() {
                return microFeeRate;
            }

            public void setMicroFeeRate(BigDecimal microFeeRate) {
                this.microFeeRate = microFeeRate;
            }

            public BigDecimal getMicroYunFeeRate() {
                return microYunFeeRate;
            }

            public void setMicroYunFeeRate(BigDecimal microYunFeeRate) {
                this.microYunFeeRate = microYunFeeRate;
            }

            public BigDecimal getMicroUnionFeeRate() {
                return microUnionFeeRate;
            }

            public void setMicroUnionFeeRate(BigDecimal microUnionFeeRate) {
                this.microUnionFeeRate = microUnionFeeRate;
            }
        }
    }

    /**
     * Costs the agent gets for one activity; mercMold 0 personal, 1 enterprise, 3 micro.
     */
    public static class ActivityFeeBean {
        /**
         * Spelled activeId here but activityId in AgentActivityResponse.ListBean, so code that
         * matches the two must map one name to the other.
         */
        private String activeId;
        private String activityName;
        /**
         * A string code with a gap: micro is "3", not "2", so the value cannot serve as an index
         * into the three cost fields.
         */
        private String mercMold;
        /**
         * The X types add no fields, so they read and write the same JSON keys as the base-cost
         * beans. Only an X subclass can be assigned here, not a plain base-cost bean.
         */
        private OrgFeePersonInfoBeanX orgFeePersonInfo;
        private OrgFeeEnInfoBeanX orgFeeEnInfo;
        private OrgFeeMicroInfoBeanX orgFeeMicroInfo;

        public String getActiveId() {
            return activeId;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getMercMold() {
            return mercMold;
        }

        public void setMercMold(String mercMold) {
            this.mercMold = mercMold;
        }

        public OrgFeePersonInfoBeanX getOrgFeePersonInfo() {
            return orgFeePersonInfo;
        }

        public void setOrgFeePersonInfo(OrgFeePersonInfoBeanX orgFeePersonInfo) {
            this.orgFeePersonInfo = orgFeePersonInfo;
        }

        public OrgFeeEnInfoBeanX getOrgFeeEnInfo() {
            return orgFeeEnInfo;
        }

        public void setOrgFeeEnInfo(OrgFeeEnInfoBeanX orgFeeEnInfo) {
            this.orgFeeEnInfo = orgFeeEnInfo;
        }

        public OrgFeeMicroInfoBeanX getOrgFeeMicroInfo() {
            return orgFeeMicroInfo;
        }

        public void setOrgFeeMicroInfo(OrgFeeMicroInfoBeanX orgFeeMicroInfo) {
            this.orgFeeMicroInfo = orgFeeMicroInfo;
        }

        /**
         * Personal merchant costs under the activity.
         */
        public static class OrgFeePersonInfoBeanX extends BaseFeeBean.OrgFeePersonInfoBean {
        }

        /**
         * Enterprise merchant costs under the activity.
         */
        public static class OrgFeeEnInfoBeanX extends BaseFeeBean.OrgFeeEnInfoBean {
        }

        /**
         * Micro merchant costs under the activity.
         */
        public static class OrgFeeMicroInfoBeanX extends BaseFeeBean.OrgFeeMicroInfoBean {
        }
    }

    /**
     * Settlement account. settleType 0 private, 1 public; isAuthorization "0" authorised, "1" not;
     * bankCode is the branch's united bank number.
     */
    public static class OrgSettInfoBean {
        private String acctName;
        /**
         * A String, so leading zeros survive and the length is unlimited. A 19-digit number such
         * as 9999999999999999999 would overflow long, whose maximum is 9223372036854775807.
         */
        private String acctNo;
        private String bankName;
        private String bankBranch;
        /**
         * The united bank number as a string. bankName and bankBranch are separate fields and are
         * not derived from it.
         */
        private String bankCode;
        /**
         * bankProv, bankCity and their Name fields form two independent pairs, set separately just
         * like the agent's address fields.
         */
        private String bankProv;
        private String bankCity;
        private String bankProvName;
        private String bankCityName;
        private String bankAbbreviation;
        /**
         * The sense is inverted: "0" means authorised and "1" means not, so a check for "1" finds
         * the unauthorised case. Null when absent.
         */
        private String isAuthorization;
        /**
         * Nothing here clears authorizerName or authorizerId when isAuthorization changes.
         */
        private String authorizerName;
        private String authorizerId;
        /**
         * A primitive int, so an absent value reads as 0, the private account type. A missing
         * field cannot be told apart from an explicit private choice.
         */
        private int settleType;

        public String getAcctName() {
            return acctName;
        }

        public void setAcctName(String acctName) {
            this.acctName = acctName;
        }

        public String getAcctNo() {
            return acctNo;
        }

        public void setAcctNo(String acctNo) {
            this.acctNo = acctNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankProv() {
            return bankProv;
        }

        public void setBankProv(String bankProv) {
            this.bankProv = bankProv;
        }

        public String getBankCity() {
            return bankCity;
        }

        public void setBankCity(String bankCity) {
            this.bankCity = bankCity;
        }

        public String getBankProvName() {
            return bankProvName;
        }

        public void setBankProvName(String bankProvName) {
            this.bankProvName = bankProvName;
        }

        public String getBankCityName() {
            return bankCityName;
        }

        public void setBankCityName(String bankCityName) {
            this.bankCityName = bankCityName;
        }

        public String getBankAbbreviation() {
            return bankAbbreviation;
        }

        public void setBankAbbreviation(String bankAbbreviation) {
            this.bankAbbreviation = bankAbbreviation;
        }

        public String getIsAuthorization() {
            return isAuthorization;
        }

        public void setIsAuthorization(String isAuthorization) {
            this.isAuthorization = isAuthorization;
        }

        public String getAuthorizerName() {
            return authorizerName;
        }

        public void setAuthorizerName(String authorizerName) {
            this.authorizerName = authorizerName;
        }

        public String getAuthorizerId() {
            return authorizerId;
        }

        public void setAuthorizerId(String authorizerId) {
            this.authorizerId = authorizerId;
        }

        public int getSettleType() {
            return settleType;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }
    }
}
