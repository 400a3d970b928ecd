/*
 * Pass time × 1000 to DateFormatUtils.long2Day, which takes milliseconds.
 */
package com.scrb.baselib.entity;

/**
 * A daily sign-in record; time is in seconds.
 */
public class Sign {
    private long time;

    public long getTime() {
        return time;
    }
}
