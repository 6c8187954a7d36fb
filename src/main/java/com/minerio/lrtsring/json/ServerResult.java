/*
 * Only the exact string "200" counts as success; a null code yields false.
 */
package com.minerio.lrtsring.json;

/**
 * 服务器返回码
 */
public class ServerResult {

    /**
     * 请求成功
     */
    public static final String SUCCESS = "200";

    public static boolean isRequestSuccess(String code) {
        return SUCCESS.equals(code);
    }
}
