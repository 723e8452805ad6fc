/*
 * Holds one post's author, text and link values as read-only fields, except the view and like
 * counters, which have setters so they can change in place. It declares no serialVersionUID, so
 * Java serialization computes one from the class shape.
 */
package com.melsaren.oneoffice.mode;

import java.io.Serializable;

/**
 * Feed post from ApiService.getDynamics; passed to DetailDynamicActivity as the extra "dynamic".
 */
public class Dynamic implements Serializable {
    private String id;
    private String userImg;
    private String userName;
    private String createTime;
    private String titile;
    /**
     * An int rather than a boolean; the class puts no limits on its value.
     */
    private int isUrl;
    private String url;
    private String urlTitle;
    private String urlImg;
    private String imgUrl;
    private int lookTimes;
    private int likeNum;

    public String getId() {
        return id;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitile() {
        return titile;
    }

    public int getIsUrl() {
        return isUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLookTimes() {
        return lookTimes;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * One of only two setters: a caller can update the count on this same instance without
     * rebuilding the post.
     */
    public void setLookTimes(int lookTimes) {
        this.lookTimes = lookTimes;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
