/*
 * Stand-in for Umeng push's com.umeng.message.IUmengRegisterCallback (the push SDK is not served
 * here): the answer to PushAgent.register.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
