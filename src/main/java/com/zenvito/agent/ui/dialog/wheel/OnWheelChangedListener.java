/*
 * Declares a callback that receives a wheel and its old and new values.
 */
package com.zenvito.agent.ui.dialog.wheel;

/**
 * 说明:WheelView发生变化的回调接口
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
