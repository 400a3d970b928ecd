/*
 * Serializes any object to a JSON string, building a new Gson instance on each call.
 */
package com.scrb.baselib.util;

import com.google.gson.Gson;

/**
 * Turns objects into JSON with Gson.
 */
public class JsonUtils {

    public static String setJson(Object object) {
        return new Gson().toJson(object);
    }
}
