/*
 * Carries a single int type, fixed at construction.
 */
package com.telnodor.doujiang.eventbus;

public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
