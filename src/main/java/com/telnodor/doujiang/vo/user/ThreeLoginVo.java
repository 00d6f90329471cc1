/*
 * Collects a third-party account's identity and profile for sign-in, with a flag that tells the
 * two providers apart. Apart from that flag, every field here has only a setter, so nothing in
 * this class reads them back.
 */
package com.telnodor.doujiang.vo.user;

import java.io.Serializable;

/**
 * The third-party profile sent to the WeChat or Weibo sign-in.
 */
public class ThreeLoginVo implements Serializable {
    private String openId;
    private String unionId;
    private String avatar;
    private String nick;
    /**
     * true for WeChat, false for the other provider.
     */
    private boolean wechat;
    private int sex;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
