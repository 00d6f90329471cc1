package com.telnodor.doujiang.http;

/**
 * The server's reply: {code, msg, data}; data is left untyped for the caller to bind.
 */
public class HttpResponse {
    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
