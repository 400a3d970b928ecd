/*
 * Gson-filled and read-only; getPublishTime can go straight into the DateFormatUtils methods,
 * since both use milliseconds.
 */
package com.scrb.baselib.entity;

/**
 * A comment on a talk; publishTime is in milliseconds.
 */
public class CommentBean {
    private User user;
    private long publishTime;
    private String content;

    public User getUser() {
        return user;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }
}
