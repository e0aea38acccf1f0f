/*
 * Hooks a request calls as it starts, fails with a message, or finishes.
 */
package com.zenvito.agent.merchant.interfaces;

/**
 * 请求生命周期接口回调
 */

public interface RequestLifecycle {

    void startLoading();

    void loadFailed(String msg);

    void loadFinished();

}
