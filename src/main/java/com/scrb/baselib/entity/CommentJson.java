package com.scrb.baselib.entity;

/**
 * JSON body of the comment list query.
 */
public class CommentJson {
    private int talkId;

    public CommentJson(int talkId) {
        this.talkId = talkId;
    }
}
