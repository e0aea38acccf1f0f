package com.zenvito.agent.merchant.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Picker option for a province, city or district. The picker shows name; code stays on the
 * selected item.
 */
public class CityBean implements IPickerViewData {
    private String code;
    private String name;

    public CityBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
