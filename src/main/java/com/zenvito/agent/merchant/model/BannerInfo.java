package com.zenvito.agent.merchant.model;

/**
 * Home banner: image is the name under /download/, url the page it opens.
 */
public class BannerInfo {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
