/*
 * Serializable holder of three boolean task flags: vote, share and buy. A new instance starts with
 * all three false, and each flag changes only through its own setter.
 */
package com.telnodor.doujiang.vo.user;

import java.io.Serializable;

public class TaskVo implements Serializable {
    private boolean vote;
    private boolean share;
    private boolean buy;

    public boolean isVote() {
        return vote;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }
}
