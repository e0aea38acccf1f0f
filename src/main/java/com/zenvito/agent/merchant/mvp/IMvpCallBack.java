/*
 * Receives either a typed success result or an error code with message.
 */
package com.zenvito.agent.merchant.mvp;

public interface IMvpCallBack<T> {
    void success(T data);
    void error(String code, String msg);
}
