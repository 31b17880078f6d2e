// Stand-in for OkGo's Response (com.lzy.okgo.model), which no registry serves: the outcome of one
// request as handed to the callback (the converted body, the HTTP code, or the failure).
package com.lzy.okgo.model;

public class Response<T> {

    private final T mBody;
    private final int mCode;
    private final Throwable mException;

    public Response(T body, int code, Throwable exception) {
        mBody = body;
        mCode = code;
        mException = exception;
    }

    public T body() {
        return mBody;
    }

    /** HTTP 状态码，请求没有到达服务器时为 -1 */
    public int code() {
        return mCode;
    }

    public Throwable getException() {
        return mException;
    }

    public boolean isSuccessful() {
        return mException == null && mCode >= 200 && mCode < 300;
    }
}
