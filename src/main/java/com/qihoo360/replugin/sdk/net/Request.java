package com.qihoo360.replugin.sdk.net;

import java.util.Map;

/**
 * 一次请求:方法、地址、GET参数或POST的body
 */
public class Request {

    public enum Method {
        GET,
        POST
    }

    final int requestCode;
    final Method method;
    final String url;
    final Map<String, String> params;
    final Object body;

    /**
     * Package-private, so only this package builds requests. params goes with GET and body with
     * POST.
     */
    Request(int requestCode, Method method, String url, Map<String, String> params, Object body) {
        this.requestCode = requestCode;
        this.method = method;
        this.url = url;
        this.params = params;
        this.body = body;
    }
}
