/*
 * Reads single fields from a JSON response body, and converts between JSON text and objects. The
 * field readers parse body with org.json and return a fallback instead of throwing when the body
 * is not valid JSON or the key is missing or cannot be converted. The fallback is 0 for getState
 * and getStatus, an empty string for the other string readers, and a readable error text for
 * getInfo. The Gson helpers map text to a class, a JSON array to a list, and an object back to
 * text. fromJson and toJson return null on a JsonSyntaxException, while parseList lets its errors
 * through.
 */
package com.melsaren.oneoffice.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析类
 */
public class JsonParser<T> {
    /**
     * 获取statue
     */
    public static int getState(String body) {
        try {
            JSONObject jb = new JSONObject(body);
            // getInt also accepts a numeric string, so "state":"1" gives 1. Because the fallback
            // is 0, a real state of 0 and a parse failure look the same.
            return jb.getInt("state");
        } catch (JSONException e) {
            // JSON解析异常
            e.printStackTrace();
            return 0;
        }
    }

    public static int getStatus(String body) {
        try {
            JSONObject jb = new JSONObject(body);
            // Same as getState but reads "status", with the same coercion and the same 0 fallback.
            return jb.getInt("status");
        } catch (JSONException e) {
            // JSON解析异常
            e.printStackTrace();
            return 0;
        }
    }

    public static String getString(String body,String key) {
        try {
            JSONObject jb = new JSONObject(body);
            // getString turns a non-string value into its text, e.g. 5 gives "5" and a nested
            // object gives its JSON. A missing key gives an empty string.
            return jb.getString(key);
        } catch (JSONException e) {
            // JSON解析异常
            e.printStackTrace();
            return "";
        }
    }

    public static String getCount(String body) {
        try {
            JSONObject jb = new JSONObject(body);
            return jb.getString("count");
        } catch (JSONException e) {
            // JSON解析异常
            e.printStackTrace();
            return "";
        }
    }

    public static String getData(String body) {
        try {
            JSONObject jb = new JSONObject(body);
            // A nested object or array under data comes back as its JSON text, which fromJson or
            // parseList can parse next.
            return jb.getString("data");
        } catch (JSONException e) {
            // JSON解析异常
            e.printStackTrace();
            return "";
        }
    }

    public static String getType(String body) {
        try {
            JSONObject jb = new JSONObject(body);
            return jb.getString("type");
        } catch (JSONException e) {
            // JSON解析异常
            e.printStackTrace();
            return "";
        }
    }

    public static String getUrl(String body) {
        try {
            JSONObject jb = new JSONObject(body);
            return jb.getString("url");
        } catch (JSONException e) {
            // JSON解析异常
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取info，
     */
    public static String getInfo(String body) {
        try {
            JSONObject jb = new JSONObject(body);
            return jb.getString("info");
        } catch (JSONException e) {
            // JSON解析异常
            e.printStackTrace();
            // Unlike the other string readers, the fallback here is a readable message meaning
            // data parse error rather than an empty string.
            return "数据解析异常";
        }
    }


    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Gson also returns null for null or empty input, so callers must null-check the
            // result whichever way it failed.
            return new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            // JSON解析异常
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析Json里面的数据，
     */
    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        // Parses into JsonObject first because the erased T cannot go into a TypeToken. Each
        // element is then mapped to clazz. json must be a JSON array or empty (an empty list), and
        // no parse error is caught here.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjs = new Gson().fromJson(json, type);
        ArrayList<T> arrayList = new ArrayList<>();
        if (jsonObjs == null) return arrayList;
        for (JsonObject jsonObj : jsonObjs) {
            // Elements are converted one by one in array order, so the list keeps the JSON order.
            arrayList.add(new Gson().fromJson(jsonObj, clazz));
        }
        return arrayList;
    }

    public static String toJson(Object object) {

        try {
            // Gson writes a null object as the text "null", not as a null reference.
            return new Gson().toJson(object);
        } catch (JsonSyntaxException e) {
            // JSON解析异常
            e.printStackTrace();
            return null;
        }
    }

}
