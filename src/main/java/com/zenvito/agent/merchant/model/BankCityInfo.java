/*
 * A Serializable holder for province and city names and codes, plus a bankId. It can be filled
 * through setters, a four-value constructor, or the nested builder. The builder gathers the four
 * values and build() passes itself to a private constructor that copies them.
 */
package com.zenvito.agent.merchant.model;

import java.io.Serializable;

public class BankCityInfo implements Serializable {
    private String provName;
    private String provCode;
    private String cityName;
    private String cityCode;
    /**
     * bankId is set only through its setter: neither constructor nor the builder assigns it, and
     * toString leaves it out.
     */
    private String bankId;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getProvName() {
        return provName;
    }

    /**
     * Leaves all five fields null.
     */
    public BankCityInfo() {
    }

    public BankCityInfo(String provName, String provCode, String cityName, String cityCode) {
        this.provName = provName;
        this.provCode = provCode;
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    /**
     * Reached only through build(); it copies the builder's current values, so later changes to
     * the builder do not affect this instance.
     */
    private BankCityInfo(BankCityInfoBuilder builder) {
        cityCode = builder.cityCode;
        cityName = builder.cityName;
        provCode = builder.provCode;
        provName = builder.provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example provName='null'.
        return "BankCityInfo{" +
                "provName='" + provName + '\'' +
                ", provCode='" + provCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                '}';
    }

    /**
     * Each call returns a fresh builder with all values null.
     */
    public static BankCityInfoBuilder builder() {
        return new BankCityInfoBuilder();
    }

    /**
     * Each setter returns the same builder so calls chain; for example,
     * builder().provName(a).cityCode(b).build() leaves provCode and cityName null.
     */
    public static class BankCityInfoBuilder {
        private String provName;
        private String provCode;
        private String cityName;
        private String cityCode;

        public BankCityInfoBuilder provName(String provName) {
            this.provName = provName;
            return this;
        }

        public BankCityInfoBuilder provCode(String provCode) {
            this.provCode = provCode;
            return this;
        }

        public BankCityInfoBuilder cityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public BankCityInfoBuilder cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public BankCityInfo build() {
            // Every call creates a new instance from the builder's values at that moment, so one
            // builder can produce several objects.
            return new BankCityInfo(this);
        }
    }
}
