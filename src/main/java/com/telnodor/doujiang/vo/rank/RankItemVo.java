package com.telnodor.doujiang.vo.rank;

import java.io.Serializable;

/**
 * Holds one ranking row: the artist's id, name and avatar, the votes counted and the rank
 * position.
 */
public class RankItemVo implements Serializable {
    private long actorId;
    private String actorName;
    private String actorAvatar;
    private long votes;
    private int rank;

    public long getActorId() {
        return actorId;
    }

    public String getActorName() {
        return actorName;
    }

    public String getActorAvatar() {
        return actorAvatar;
    }

    public long getVotes() {
        return votes;
    }

    public int getRank() {
        return rank;
    }
}
