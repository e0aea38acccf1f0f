package com.zenvito.agent.merchant.model;

import java.util.List;

/**
 * One province of the bank city list with its cities.
 */
public class BankCityInfos extends BaseCityInfo {
    private List<CitiesBean> cities;

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public static class CitiesBean extends BaseCityInfo {
    }
}
