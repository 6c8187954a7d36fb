/*
 * Read-only holder with no setters; status, port and message text are all kept as strings and
 * exposed only through getters.
 */
package com.minerio.lrtsring.model;

/**
 * 短信包月订购结果：成功时按initport和initsms发送订购短信
 */
public class BuyToolResult {

    private String status;
    private String initport;
    private String initsms;

    public String getStatus() {
        return status;
    }

    public String getInitport() {
        return initport;
    }

    public String getInitsms() {
        return initsms;
    }
}
