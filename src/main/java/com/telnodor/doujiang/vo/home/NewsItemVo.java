/*
 * A single list-item type serves articles, music and video alike, carrying identifiers, titles and
 * names, two image fields, a link, click and comment counts, and two timestamps. Only type has a
 * setter, so it is the one field a caller can change after the item is filled. Being Serializable,
 * a whole item can be stored or passed on as one object.
 */
package com.telnodor.doujiang.vo.home;

import java.io.Serializable;

/**
 * A news article or a music or video resource; content is an article's text.
 */
public class NewsItemVo implements Serializable {
    /**
     * Detail screens receive this value as their "id" extra, and the favourites store matches
     * items by it, as the tests check.
     */
    private long id;
    private String title;
    private String name;
    private String author;
    private String image;
    private String imageUrl;
    private String url;
    private int type;
    private int clickNum;
    private int commentNum;
    private long createdTime;
    private long updatedTime;
    private String content;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    /**
     * The only mutator, so a caller can retag an item's kind after it is loaded.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getClickNum() {
        return clickNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public String getContent() {
        return content;
    }
}
