package com.zenvito.agent.merchant.base;

/**
 * 描述 : 业务 Fragment 基类
 */
public abstract class BaseFragment extends QuickFragment {

    /**
     * By default a fragment shown again through show/hide does not reload.
     */
    @Override
    protected boolean isLoadData() {
        return false;
    }
}
