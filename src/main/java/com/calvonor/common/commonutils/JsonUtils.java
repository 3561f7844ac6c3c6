/*
 * Static helpers around one shared Gson instance for turning objects into JSON and back, plus
 * org.json readers that pull one field from a JSON object string. Parse errors are caught and
 * printed, and a fallback is returned: null for objects, strings and Double, 0 for int.
 */
package com.calvonor.common.commonutils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * <pre>
 *     desc  : gson解析封装
 * </pre>
 */

public class JsonUtils {

    /**
     * 解析Json格式工具类
     */
    private static Gson gson = new Gson();

    /**
     * Private constructor: only the static methods are used.
     */
    private JsonUtils() {
    }

    public static String toJson(Object src) {
        String json = null;
        if (src == null) {
            // A null source becomes the JSON literal null.
            json = gson.toJson(JsonNull.INSTANCE);
        } else {
            try {
                json = gson.toJson(src);
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Returns Object, so callers must cast; classOfT only tells Gson the target type. A null or
     * empty json string gives null.
     */
    public static <T> Object fromJson(String json, Class<T> classOfT) {
        Object object = null;
        try {
            object = gson.fromJson(json, (Type) classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Takes a Type, such as one from a TypeToken, for generic targets like lists that a Class
     * cannot express.
     */
    public static Object fromJson(String json, Type typeOfT) {
        Object object = null;
        try {
            object = gson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * @param json
     * @param key  json中的key
     * @return
     */
    public static String getValue(String json, String key) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString turns numbers and booleans into text; a missing key throws, so the result
            // stays null.
            value = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getListValue(String json) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Same as getValue(json, "list"): the list field comes back as raw JSON text.
            value = jsonObject.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Double getDoubleValue(String json, String key) {
        Double value = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            value = jsonObject.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getIntValue(String json, String key) {
        int value = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-numeric key gives 0, which looks the same as a stored 0.
            value = jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
