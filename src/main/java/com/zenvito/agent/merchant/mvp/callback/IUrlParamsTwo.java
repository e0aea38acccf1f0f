/*
 * Supplies the second request's URL and parameters, used by DoublePresenterImpl.doRequest2.
 */
package com.zenvito.agent.merchant.mvp.callback;

import java.util.WeakHashMap;

public interface IUrlParamsTwo {
    String getUrlTwo();
    WeakHashMap<String, Object> getParamsTwo();
}
