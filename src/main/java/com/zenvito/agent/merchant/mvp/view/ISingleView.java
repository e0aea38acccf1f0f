/*
 * View side of a one-request screen: context plus success and error.
 */
package com.zenvito.agent.merchant.mvp.view;

import android.content.Context;

public interface ISingleView {
    Context getIContext();
    void success(String result);
    void error(String error);
}
