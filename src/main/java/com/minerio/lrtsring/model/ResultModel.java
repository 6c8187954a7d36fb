/*
 * Read-only holder that keeps the membership code as a string, exposed only through its getter.
 */
package com.minerio.lrtsring.model;

/**
 * 会员查询结果，code为包月价格，"0"表示未购买
 */
public class ResultModel {

    private String code;

    public String getCode() {
        return code;
    }
}
