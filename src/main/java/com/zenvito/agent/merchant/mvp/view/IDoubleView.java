/*
 * View side of a two-request screen, with separate success and error slots per request.
 */
package com.zenvito.agent.merchant.mvp.view;

import android.content.Context;

public interface IDoubleView {
    Context getIContext();
    void successOne(String result);
    void errorOne(String error);
    void successTwo(String result);
    void errorTwo(String error);
}
