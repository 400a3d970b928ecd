/*
 * A Gson-filled post record that carries both userId and the nested author User. It is
 * Serializable so a talk can go into an Intent, which also requires its User to be Serializable.
 * Only the comment count has a setter.
 */
package com.scrb.baselib.entity;

import java.io.Serializable;

/**
 * A posted talk with its author; publishTime is in milliseconds.
 */
public class Talk implements Serializable {
    private int id;
    private int userId;
    private User user;
    private String content;
    private String picture;
    private long publishTime;
    private int zanCount;
    private int commentCount;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getZanCount() {
        return zanCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Changes only this local copy; no request is sent.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
