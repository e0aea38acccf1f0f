/*
 * Middle level of a three-level picker tree: each instance extends BaseCityInfo and holds a
 * districts list of CountyModel leaves.
 */
package com.zenvito.agent.merchant.model;

import java.util.List;

/**
 * 选择器 数据结构
 *
 */
public class PickerCityModel extends BaseCityInfo{
    private List<CountyModel> districts;

    public List<CountyModel> getDistricts() {
        return districts;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setDistricts(List<CountyModel> districts) {
        this.districts = districts;
    }

    /**
     * Prints only districts, leaving inherited fields out; an unset list prints as districts=null.
     */
    @Override
    public String toString() {
        return "PickerCityModel{" +
                "districts=" + districts +
                '}';
    }
}
