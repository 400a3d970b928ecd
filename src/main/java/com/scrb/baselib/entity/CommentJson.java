/*
 * Has no getters; its field names are the JSON keys sent, so renaming one changes the request.
 */
package com.scrb.baselib.entity;

/**
 * JSON body of the comment list query: the talk and the page wanted, from 1.
 */
public class CommentJson {
    private int talkId;
    private int pageNum;

    public CommentJson(int talkId, int pageNum) {
        this.talkId = talkId;
        this.pageNum = pageNum;
    }
}
