package com.zenvito.agent.merchant.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DensityUtil {

    /**
     * dp to pixels at the screen's density.
     */
    public static int dip2px(int dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
