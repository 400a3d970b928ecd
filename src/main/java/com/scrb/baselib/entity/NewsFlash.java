/*
 * Mirrors nested JSON: a page holds groups, each group holds lives, and each live holds its text.
 * Only LivesBean is Serializable, so a single item can go into an Intent or Bundle, while a page
 * or a group cannot.
 */
package com.scrb.baselib.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of flash news: groups of short live items.
 */
public class NewsFlash {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<LivesBean> lives;

        public List<LivesBean> getLives() {
            return lives;
        }

        public static class LivesBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
