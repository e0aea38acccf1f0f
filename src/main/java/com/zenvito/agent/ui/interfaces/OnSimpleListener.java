/*
 * Declares a no-argument callback for callers that need no value back.
 */
package com.zenvito.agent.ui.interfaces;

/**
 * 说明:无参数的回调接口（不需要获取数值）
 */

public interface OnSimpleListener {
    void doSomething();
}
