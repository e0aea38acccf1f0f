/*
 * Holds one picked address as three code and name pairs, one per level, each with its own getter
 * and setter. Nothing ties a code to its name or a city to its province, so callers must set each
 * pair together and keep the levels consistent.
 */
package com.zenvito.agent.merchant.model;

/**
 * Province, city and district picked for an address.
 */
public class CityInfo {
    /**
     * Unset codes and names stay null, so an address picked only down to the city has null
     * areaCode and areaName.
     */
    private String provCode;
    private String provName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
