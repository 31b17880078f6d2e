// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback), which no registry serves. All hooks
// run on the main thread: onStart before the request goes out, then onSuccess (HTTP 2xx, the body
// as a string) or onError (other status or a failure), then onFinish in either case.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

/**
 * Lacks the library's cache and progress hooks.
 */
public abstract class StringCallback {

    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }
}
