/*
 * Gson fills the private fields by reflection, so there are no setters. Check isSuccess before
 * using data, which stays null when the JSON has none.
 */
package com.scrb.baselib.entity;

/**
 * Common response of the app's server: success flag, message and payload.
 */
public class BaseBean<T> {
    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
