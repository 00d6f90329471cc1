package com.telnodor.doujiang.vo.home;

import java.io.Serializable;

/**
 * Pairs a banner image with the web address that a tap on it opens.
 */
public class BannerVo implements Serializable {
    private String image;
    private String h5Url;

    public String getImage() {
        return image;
    }

    public String getH5Url() {
        return h5Url;
    }
}
