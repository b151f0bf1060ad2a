// Stand-in for the common library's JSON helpers: null-safe wrappers over org.json.
package com.baymax.commonlibrary.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /** Null when the text is null or not a JSON array. */
    public static JSONArray toJsonArray(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Null when the text is null or not a JSON object. */
    public static JSONObject parseObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Null when the object is null or has no array under the name. */
    public static JSONArray optJSONArray(JSONObject obj, String name) {
        return obj == null ? null : obj.optJSONArray(name);
    }

    /** "" when the object is null or has no value under the name. */
    public static String optString(JSONObject obj, String name) {
        return obj == null ? "" : obj.optString(name);
    }

    /** "" when the array is null or has no value at the index. */
    public static String optStringAt(JSONArray array, int index) {
        return array == null ? "" : array.optString(index);
    }
}
