/*
 * Holds two string values and serves as an item for the contrarywind picker, which shows mfrNm as
 * the item's text while mfrNo stays with the item for the caller.
 */
package com.zenvito.agent.merchant.model;

import com.contrarywind.interfaces.IPickerViewData;

public class FirmInfo  implements IPickerViewData {
    private String mfrNm;
    private  String mfrNo;

    public String getMfrNm() {
        return mfrNm;
    }

    public void setMfrNm(String mfrNm) {
        this.mfrNm = mfrNm;
    }

    public String getMfrNo() {
        return mfrNo;
    }

    public void setMfrNo(String mfrNo) {
        this.mfrNo = mfrNo;
    }


    /**
     * Returns null if mfrNm was never set.
     */
    @Override
    public String getPickerViewText() {
        return mfrNm;
    }
}
