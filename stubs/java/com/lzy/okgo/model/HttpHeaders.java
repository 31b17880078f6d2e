// Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model), which no registry serves: an ordered
// name -> value map of request headers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Set;

public class HttpHeaders {

    private final LinkedHashMap<String, String> mHeaders = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            mHeaders.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            mHeaders.putAll(headers.mHeaders);
        }
    }

    public String get(String key) {
        return mHeaders.get(key);
    }

    public Set<String> getNames() {
        return mHeaders.keySet();
    }
}
