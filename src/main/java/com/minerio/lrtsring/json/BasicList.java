/*
 * Parses a list response envelope with Gson into its code and a list of typed items.
 */
package com.minerio.lrtsring.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.minerio.lrtsring.tool.MyLog;

import java.util.List;

/**
 * 列表返回：{"code":…,"msg":…,"data":[…]}
 */
public class BasicList<T> {

    private String code;
    private List<T> data;

    /**
     * 解析失败时code为null
     */
    public void fromJson(String json, Class<T> clazz) {
        BasicList<T> result = null;
        try {
            // TypeToken.getParameterized builds BasicList<clazz>, so Gson creates clazz elements
            // instead of generic maps.
            result = new Gson().fromJson(json, TypeToken.getParameterized(BasicList.class, clazz).getType());
        } catch (JsonParseException e) {
            MyLog.i("BasicList", "解析失败 " + e.getMessage());
        }
        // Both fields are overwritten on every call, so a parse failure or a null result clears
        // any earlier values.
        code = result == null ? null : result.code;
        data = result == null ? null : result.data;
    }

    public String getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }
}
