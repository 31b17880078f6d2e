/*
 * Stand-in for the RePlugin host library (com.qihoo360.replugin), which no registry serves:
 * closes a stream and ignores the failure, as the SDK's device id store expects.
 */
package com.qihoo360.replugin.utils;

import java.io.Closeable;

public class CloseableUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // 关闭失败时忽略
        }
    }
}
