/*
 * Holds an artist's profile: identity and score, follow state with a count, a set of personal
 * details kept as free text, and a list of album entries. isFocus is the only field with a setter,
 * so a follow or unfollow can be recorded on an item that is already loaded while every other
 * field keeps the value it was given.
 */
package com.telnodor.doujiang.vo.star;

import java.io.Serializable;
import java.util.List;

/**
 * An artist's profile; isFocus is 1 when the signed-in user follows them.
 */
public class StarItemVo implements Serializable {
    private long id;
    private String name;
    private String nick;
    private String avatar;
    private long score;
    private int isFocus;
    /**
     * Named as it stands; setIsFocus does not touch this count.
     */
    private long foucsNum;
    private String blog;
    /**
     * Birthday, height and the details after them are plain strings, so no format or unit is
     * checked here.
     */
    private String birthday;
    private String blood;
    private String englishName;
    private String height;
    private String hobby;
    private String constellation;
    private String specialty;
    private String location;
    /**
     * Stays null when the source gives no album list.
     */
    private List<AlbumListBean> albumList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getScore() {
        return score;
    }

    public int getIsFocus() {
        return isFocus;
    }

    /**
     * ListTest expects the follow button to flip between its two labels after each tap.
     */
    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public long getFoucsNum() {
        return foucsNum;
    }

    public String getBlog() {
        return blog;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBlood() {
        return blood;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getHeight() {
        return height;
    }

    public String getHobby() {
        return hobby;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getLocation() {
        return location;
    }

    public List<AlbumListBean> getAlbumList() {
        return albumList;
    }

    /**
     * Each album entry carries only a url.
     */
    public static class AlbumListBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
