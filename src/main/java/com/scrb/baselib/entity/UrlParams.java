package com.scrb.baselib.entity;

/**
 * JSON body of the web switch: the channel and the project code.
 */
public class UrlParams {
    private String channel;
    private String code;

    public UrlParams(String channel, String code) {
        this.channel = channel;
        this.code = code;
    }
}
