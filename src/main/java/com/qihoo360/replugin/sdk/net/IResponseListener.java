package com.qihoo360.replugin.sdk.net;

import android.os.Bundle;

/**
 * 请求结果,在主线程回调
 */
public interface IResponseListener {

    /**
     * @param response 按接口解析好的返回对象
     */
    void onSuccess(Object response);

    /**
     * @param requestCode 请求的编号
     * @param errorCode   HTTP状态码;网络错误为-1,返回无法解析为-2
     * @param errorMsg    错误信息
     * @param extra       请求的url等
     */
    void onError(int requestCode, int errorCode, String errorMsg, Bundle extra);
}
