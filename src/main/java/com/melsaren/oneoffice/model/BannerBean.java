/*
 * Banner entry filled by deserialization. setImg is the only setter, so img can be replaced (for
 * example with the placeholder value) while isNative and url stay as received.
 */
package com.melsaren.oneoffice.model;

/**
 * Home banner from ApiService.getBanners; img "def" is the local placeholder, isNative the code of
 * the screen a tap opens (AppActions.openStudyPage).
 */
public class BannerBean {
    private String img;
    private int isNative;
    private String url;

    public String getImg() {
        return img;
    }

    public int getIsNative() {
        return isNative;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
