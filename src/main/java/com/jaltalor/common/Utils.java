package com.jaltalor.common;

import com.google.gson.Gson;

public class Utils {
    /**
     * Maps a JSON text onto an instance of cls; callers cast the result.
     */
    public static Object json2Object2(String json, Class<?> cls) {
        return new Gson().fromJson(json, cls);
    }
}
