package com.qihoo360.replugin.sdk.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.qihoo360.replugin.sdk.model.response.MonitorConfig;
import com.qihoo360.replugin.sdk.model.response.PluginList;
import com.qihoo360.replugin.sdk.model.response.UninstallPlugin;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 插件服务端的HTTP请求(OkHttp):GET参数拼在url上,POST发送Gson生成的JSON,
 * 返回按接口解析(dispatch -> PluginList, report -> MonitorConfig, fetchUninstallPkg -> UninstallPlugin),
 * 结果在主线程回调
 */
public class EasyNet implements IRequest {

    private static final String TAG = EasyNet.class.getSimpleName();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String EXTRA_URL = "url";

    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final AtomicInteger sRequestCode = new AtomicInteger();

    private final Gson mGson = new Gson();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EasyNet newInstance() {
        return new EasyNet();
    }

    private EasyNet() {
    }

    /**
     * 异步请求
     */
    public EasyNet async() {
        return this;
    }

    @Override
    public void request(Request.Method method, String url, Map<String, String> params, IResponseListener listener) {
        enqueue(new Request(sRequestCode.incrementAndGet(), method, url, params, method == Request.Method.POST ? params : null), listener);
    }

    @Override
    public void request(String url, Object body, IResponseListener listener) {
        request(Request.Method.POST, url, body, listener);
    }

    @Override
    public void request(Request.Method method, String url, Object body, IResponseListener listener) {
        enqueue(new Request(sRequestCode.incrementAndGet(), method, url, null, body), listener);
    }

    private void enqueue(final Request request, final IResponseListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(request.url);
        if (httpUrl == null) {
            deliverError(request, listener, -1, "bad url " + request.url);
            return;
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (request.method == Request.Method.GET) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            if (request.params != null) {
                for (Map.Entry<String, String> entry : request.params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            builder.url(urlBuilder.build()).get();
        } else {
            String json = request.body == null ? "{}" : mGson.toJson(request.body);
            builder.url(httpUrl).post(RequestBody.create(JSON, json));
        }
        final Class<?> responseClass = responseClassOf(httpUrl);
        sClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request " + request.url + " failed: " + e);
                deliverError(request, listener, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        deliverError(request, listener, response.code(), response.message());
                        return;
                    }
                    final Object result = responseClass == null ? body : mGson.fromJson(body, responseClass);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "parse response of " + request.url + " failed: " + e);
                    deliverError(request, listener, -2, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 按接口路径的最后一段决定返回类型;其它接口返回字符串
     */
    private static Class<?> responseClassOf(HttpUrl url) {
        List<String> segments = url.pathSegments();
        String endpoint = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        if ("dispatch".equals(endpoint)) {
            return PluginList.class;
        } else if ("report".equals(endpoint)) {
            return MonitorConfig.class;
        } else if ("fetchUninstallPkg".equals(endpoint)) {
            return UninstallPlugin.class;
        }
        return null;
    }

    private void deliverError(final Request request, final IResponseListener listener, final int errorCode, final String errorMsg) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Bundle extra = new Bundle();
                    extra.putString(EXTRA_URL, request.url);
                    listener.onError(request.requestCode, errorCode, errorMsg, extra);
                }
            }
        });
    }
}
