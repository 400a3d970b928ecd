/*
 * Immutable: both values are fixed in the constructor, so one subscriber cannot alter a posted
 * event before another subscriber reads it.
 */
package com.scrb.baselib.entity;

/**
 * EventBus event: id names what happened (a main tab for MainActivity), pos a sub page.
 */
public class MessageEvent {
    private final int id;
    private final int pos;

    public MessageEvent(int id, int pos) {
        this.id = id;
        this.pos = pos;
    }

    public int getId() {
        return id;
    }

    public int getPos() {
        return pos;
    }
}
