/*
 * Serializable holder for one home recommendation entry, made of an int type and two NewsItemVo
 * slots, news and resource, so it can travel in an Intent or Bundle.
 */
package com.telnodor.doujiang.vo.home;

import java.io.Serializable;

public class HomeRecommendVo implements Serializable {
    private int type;
    private NewsItemVo news;
    private NewsItemVo resource;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NewsItemVo getNews() {
        return news;
    }

    public void setNews(NewsItemVo news) {
        this.news = news;
    }

    public NewsItemVo getResource() {
        return resource;
    }

    public void setResource(NewsItemVo resource) {
        this.resource = resource;
    }
}
