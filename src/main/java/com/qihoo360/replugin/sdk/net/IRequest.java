package com.qihoo360.replugin.sdk.net;

import java.util.Map;

/**
 * 访问插件服务端的接口.返回的类型由url对应的接口决定
 */
public interface IRequest {

    /**
     * GET时参数拼在url上,POST时以JSON发送
     */
    void request(Request.Method method, String url, Map<String, String> params, IResponseListener listener);

    /**
     * POST,body以JSON发送
     */
    void request(String url, Object body, IResponseListener listener);

    /**
     * Body variant with the method chosen by the caller; the overload above always uses POST.
     */
    void request(Request.Method method, String url, Object body, IResponseListener listener);
}
