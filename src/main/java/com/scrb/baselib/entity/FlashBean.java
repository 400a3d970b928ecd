/*
 * Filled through its setters rather than from JSON, so each field can be set at a different step,
 * with content set apart from the others. Every field is a plain string, including time, and
 * nothing is parsed here. It is Serializable so a whole item can travel in an Intent extra.
 */
package com.scrb.baselib.entity;

import java.io.Serializable;

/**
 * A finance item scraped from a web page: time, title, link and the linked page's text.
 */
public class FlashBean implements Serializable {
    private String time;
    private String title;
    private String href;
    private String content;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
