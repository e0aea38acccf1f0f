/*
 * A single-method callback for passing an action with no arguments.
 */
package com.zenvito.agent.merchant.interfaces;

public interface OnSimpleListener {

    /**
     * 执行某个操作
     */
    void doSomething();
}
