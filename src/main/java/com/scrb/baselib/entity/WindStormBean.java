/*
 * A Gson-filled, read-only record of four strings; it is Serializable so one item can be handed on
 * in an Intent extra.
 */
package com.scrb.baselib.entity;

import java.io.Serializable;

/**
 * A wind (hot theme) item of the home feeds.
 */
public class WindStormBean implements Serializable {
    private String title;
    private String content;
    private String picture;
    private String source;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public String getSource() {
        return source;
    }
}
