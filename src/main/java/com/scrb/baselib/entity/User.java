/*
 * A profile record filled by Gson, passed between screens as Serializable, and sent whole as the
 * body of updateUser. Identity is the id alone: equals and hashCode both use it, so two copies
 * with different nicknames or counts match in lists, sets and maps. Setters cover only id, head,
 * nickname, signature, follow count and the follow flag.
 */
package com.scrb.baselib.entity;

import java.io.Serializable;

/**
 * A user's profile with the counts of talks, follows and fans; follow tells whether the
 * logged-in user follows this one.
 */
public class User implements Serializable {
    private int id;
    private String head;
    private String nickName;
    private String signature;
    private int talkCount;
    private int followCount;
    private int fansCount;
    private boolean follow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getTalkCount() {
        return talkCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    /** Users are the same user when their ids match (the follow lists remove them by value). */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        return o instanceof User && ((User) o).id == id;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hash codes, as HashSet and HashMap require.
        return id;
    }
}
