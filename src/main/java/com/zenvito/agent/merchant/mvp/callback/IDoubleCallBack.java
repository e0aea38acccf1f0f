/*
 * Joins both URL and params sources with the two-result view, for DoublePresenterImpl.
 */
package com.zenvito.agent.merchant.mvp.callback;

import com.zenvito.agent.merchant.mvp.view.IDoubleView;

public interface IDoubleCallBack extends IUrlParamsOne,IUrlParamsTwo,IDoubleView{
}
