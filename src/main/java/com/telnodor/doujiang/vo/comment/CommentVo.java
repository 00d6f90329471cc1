package com.telnodor.doujiang.vo.comment;

import java.io.Serializable;

/**
 * Holds one comment: the author's avatar and nickname, its creation time as a number and its text.
 */
public class CommentVo implements Serializable {
    private String userAvatar;
    private String userNick;
    private long createdTime;
    private String content;

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNick() {
        return userNick;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getContent() {
        return content;
    }
}
