/*
 * Fills a banner with the given image addresses and installs the click listener in one call.
 */
package com.zenvito.agent.ui.banner;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zenvito.agent.ui.widget.ConvenientBanner;

import java.util.List;

/**
 * 说明:按默认方式填充轮播图：图片地址列表 + 点击回调（回调参数为被点击的页序号）
 */
public class BannerCreator {

    public static void setDefault(ConvenientBanner banner, List<String> images, OnItemClickListener listener) {
        banner.setPages(images);
        banner.setOnItemClickListener(listener);
    }
}
