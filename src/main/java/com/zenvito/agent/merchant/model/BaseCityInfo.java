package com.zenvito.agent.merchant.model;

/**
 * Code and name shared by the province, city and district levels of the city list.
 */
public class BaseCityInfo {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
