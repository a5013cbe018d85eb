/*
 * Wraps one shared Gson instance in a singleton, so every caller serialises and parses JSON with
 * the same default Gson settings.
 */
package com.android.common.utils;

import com.google.gson.Gson;

/**
 * JSON through gson.
 */
public class JsonUtil {

    private static final JsonUtil INSTANCE = new JsonUtil();

    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
