/*
 * Supplies the URL and parameter map that SinglePresenterImpl passes to startRequest.
 */
package com.zenvito.agent.merchant.mvp.callback;

import java.util.WeakHashMap;

public interface IUrlParams {
    String getUrl();
    WeakHashMap<String,Object> getParams_2();
}
