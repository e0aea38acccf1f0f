/*
 * Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (the library is not
 * served here). An option object that implements it is shown on the wheel by this text.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
