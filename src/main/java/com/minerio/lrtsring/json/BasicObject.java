/*
 * Parses an object response envelope with Gson into its code and a data object of the given class.
 */
package com.minerio.lrtsring.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.minerio.lrtsring.tool.MyLog;

/**
 * 对象返回：{"code":…,"msg":…,"data":{…}}
 */
public class BasicObject<T> {

    private String code;
    private T data;

    /**
     * 解析失败时code为null
     */
    public void fromJson(String json, Class<T> clazz) {
        BasicObject<T> result = null;
        try {
            // The parameterized type lets Gson build data as an instance of clazz rather than as a
            // map.
            result = new Gson().fromJson(json, TypeToken.getParameterized(BasicObject.class, clazz).getType());
        } catch (JsonParseException e) {
            MyLog.i("BasicObject", "解析失败 " + e.getMessage());
        }
        // A failed or null parse resets both fields, so reusing an instance never keeps stale
        // data.
        code = result == null ? null : result.code;
        data = result == null ? null : result.data;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
