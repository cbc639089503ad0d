/*
 * Turns JSON text into objects with Gson, giving null instead of an exception on malformed input.
 */
package com.jaltalor.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class Utils {
    /**
     * Maps a JSON text onto an instance of cls; callers cast the result. Null when the text is
     * empty or does not map.
     */
    public static Object json2Object2(String json, Class<?> cls) {
        try {
            // A new Gson per call; text such as "not json" throws JsonSyntaxException, a
            // JsonParseException, and so yields null.
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
