// Stand-in for utilcode's CacheUtils (com.blankj.utilcode.util), which the served utilcode 1.30.7
// no longer has: the members the app calls, handed on to that version's CacheDiskUtils (a disk
// cache in the app's cache directory).
package com.blankj.utilcode.util;

import android.os.Parcelable;

public final class CacheUtils {

    private static final CacheUtils INSTANCE = new CacheUtils();

    private CacheUtils() {
    }

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    public void put(String key, Parcelable value) {
        CacheDiskUtils.getInstance().put(key, value);
    }

    public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
        return CacheDiskUtils.getInstance().getParcelable(key, creator);
    }

    public boolean clear() {
        return CacheDiskUtils.getInstance().clear();
    }
}
