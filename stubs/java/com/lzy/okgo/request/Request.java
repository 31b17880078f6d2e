// Stand-in for OkGo's request base (com.lzy.okgo.request), which no registry serves: holds the
// url, tag and parameters, and runs the call through OkHttp 3, handing the outcome to the
// callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {

    protected final String mUrl;
    protected Object mTag;
    protected final LinkedHashMap<String, String> mParams = new LinkedHashMap<>();

    protected Request(String url) {
        mUrl = url;
    }

    /**
     * The tag only goes on the OkHttp request; this stub has no OkGo.cancelTag to cancel by it.
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        mTag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            mParams.putAll(params);
        }
        return (R) this;
    }

    /** 由子类给出请求方法和请求体 */
    protected abstract okhttp3.Request.Builder generateRequest(HttpUrl url, okhttp3.Request.Builder builder);

    @SuppressWarnings("unchecked")
    public void execute(final StringCallback callback) {
        // 只有字符串回调：T 总是 String
        final Request<String, ? extends Request> self = (Request<String, ? extends Request>) (Request) this;
        final Handler delivery = OkGo.getInstance().getDelivery();
        runOnMain(delivery, new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });

        okhttp3.Request request;
        try {
            HttpUrl url = HttpUrl.get(mUrl);
            okhttp3.Request.Builder builder = generateRequest(url, new okhttp3.Request.Builder()).tag(mTag);
            HttpHeaders common = OkGo.getInstance().getCommonHeaders();
            for (String name : common.getNames()) {
                builder.header(name, common.get(name));
            }
            request = builder.build();
        } catch (RuntimeException e) {
            // 地址不合法等：请求发不出去，按失败回调
            deliver(delivery, callback, new Response<String>(null, -1, e));
            return;
        }

        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(delivery, callback, new Response<String>(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body() == null ? null : response.body().string();
                    deliver(delivery, callback, new Response<>(body, response.code(),
                            response.isSuccessful() ? null : new IOException("HTTP " + response.code())));
                } catch (IOException e) {
                    deliver(delivery, callback, new Response<String>(null, response.code(), e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(Handler delivery, final StringCallback callback, final Response<String> response) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    private static void runOnMain(Handler delivery, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            delivery.post(runnable);
        }
    }
}
