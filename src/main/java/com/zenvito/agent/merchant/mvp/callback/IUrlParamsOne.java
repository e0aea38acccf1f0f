/*
 * Supplies the first request's URL and parameters, used by DoublePresenterImpl.doRequest1.
 */
package com.zenvito.agent.merchant.mvp.callback;

import java.util.WeakHashMap;

public interface IUrlParamsOne {
    String getUrlOne();
    WeakHashMap<String, Object> getParamsOne();
}
