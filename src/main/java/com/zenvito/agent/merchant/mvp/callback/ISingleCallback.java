/*
 * Joins one URL and params source with the single-result view, for SinglePresenterImpl.
 */
package com.zenvito.agent.merchant.mvp.callback;

import com.zenvito.agent.merchant.mvp.view.ISingleView;

public interface ISingleCallback extends IUrlParams ,ISingleView {
}
