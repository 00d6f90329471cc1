/*
 * Gives each named event a fixed int, read through getType.
 */
package com.telnodor.doujiang.eventbus;

public enum EventEnum {
    refresh_rank(1),
    Rank_Page(2);

    private final int type;

    EventEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
