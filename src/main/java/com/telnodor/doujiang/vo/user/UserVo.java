package com.telnodor.doujiang.vo.user;

import java.io.Serializable;

/**
 * The signed-in user: sign-in answers with id, token and held votes, user info with the profile.
 */
public class UserVo implements Serializable {
    private long id;
    private String token;
    private int voteNum;
    private String nickname;
    private String avatar;
    private int sex;

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }
}
