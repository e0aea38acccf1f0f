/*
 * Top level of the picker tree: each instance holds a cities list of PickerCityModel nodes, each
 * of which holds its own districts.
 */
package com.zenvito.agent.merchant.model;

import java.util.List;

/**
 * 选择器 数据结构
 *
 */
public class PickerProveModel extends BaseCityInfo{

    private List<PickerCityModel> cities;

    public List<PickerCityModel> getCities() {
        return cities;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show here.
     */
    public void setCities(List<PickerCityModel> cities) {
        this.cities = cities;
    }

    /**
     * Prints only cities, each rendered through its own toString.
     */
    @Override
    public String toString() {
        return "PickerProveModel{" +
                "cities=" + cities +
                '}';
    }
}
