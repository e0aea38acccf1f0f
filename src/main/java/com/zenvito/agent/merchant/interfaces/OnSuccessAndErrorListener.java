/*
 * A callback pair reporting a request's response text or its error message.
 */
package com.zenvito.agent.merchant.interfaces;

/*
 * 仅对外公开成功和失败的接口
 */
public interface OnSuccessAndErrorListener {

    void onSuccess(String response);

    void onError(String msg);

}
