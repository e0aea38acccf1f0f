/*
 * Holds three string values for one selectable entry and serves as a contrarywind picker item
 * whose shown text is modNm; modNo and epTyp travel with the item for the caller but are never
 * displayed.
 */
package com.zenvito.agent.merchant.model;

import com.contrarywind.interfaces.IPickerViewData;

public class ModelInfo implements IPickerViewData {
    private String modNo;
    private String modNm;
    private String epTyp;




    public String getModNo() {
        return modNo;
    }

    public void setModNo(String modNo) {
        this.modNo = modNo;
    }

    public String getModNm() {
        return modNm;
    }

    public void setModNm(String modNm) {
        this.modNm = modNm;
    }

    public String getEpTyp() {
        return epTyp;
    }

    public void setEpTyp(String epTyp) {
        this.epTyp = epTyp;
    }

    /**
     * Returns null when modNm was never set.
     */
    @Override
    public String getPickerViewText() {
        return modNm;
    }
}
