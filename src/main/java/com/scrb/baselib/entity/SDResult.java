/*
 * Gson fills the three fields, and only getters are offered. dPool is returned as received, with
 * no meaning attached to it here.
 */
package com.scrb.baselib.entity;

/**
 * Result of the web switch: status 1 means open url in the web shell.
 */
public class SDResult {
    private int status;
    private String url;
    private String dPool;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getDPool() {
        return dPool;
    }
}
