/*
 * Declares a callback that receives a wheel and a clicked item's index.
 */
package com.zenvito.agent.ui.dialog.wheel;

/**
 * 说明:WheelView点击的回调接口
 */
public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
