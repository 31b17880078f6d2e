// Stand-in for OkGo's requests with a body (com.lzy.okgo.request), which no registry serves: the
// body is the JSON given to upJson, else the parameters as a form.
package com.lzy.okgo.request;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private String mJson;

    protected BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        mJson = json;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    protected abstract String method();

    @Override
    protected okhttp3.Request.Builder generateRequest(HttpUrl url, okhttp3.Request.Builder builder) {
        RequestBody body;
        if (mJson != null) {
            body = RequestBody.create(MEDIA_TYPE_JSON, mJson);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        return builder.url(url).method(method(), body);
    }
}
