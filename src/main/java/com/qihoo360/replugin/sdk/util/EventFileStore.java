package com.qihoo360.replugin.sdk.util;

import android.content.Context;

import com.qihoo360.replugin.sdk.AppContext;
import com.qihoo360.replugin.utils.CloseableUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 事件文件:每行一个JSON事件
 */
public class EventFileStore {

    private static final String DISK_DIR_NAME = "replugin_log";

    /**
     * 外部存储上的日志目录,不可用时退回到缓存目录
     */
    public static String getDiskDir() {
        Context context = AppContext.getContext();
        // getExternalFilesDir returns null when external storage is unavailable; the cache dir is
        // used then.
        File dir = context.getExternalFilesDir(DISK_DIR_NAME);
        if (dir == null) {
            dir = new File(context.getCacheDir(), DISK_DIR_NAME);
        }
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the path is returned even if the directory could
            // not be made.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 在dir/name文件末尾追加一行
     */
    public static synchronized void write(String dir, String name, String line) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // true opens the file in append mode, so earlier events stay. synchronized keeps lines
            // from this process from interleaving.
            out = new FileOutputStream(new File(folder, name), true);
            out.write((line + "\n").getBytes("UTF-8"));
            out.flush();
        } catch (IOException e) {
            // A failed write loses only this line, and the caller is not told.
            e.printStackTrace();
        } finally {
            CloseableUtils.closeQuietly(out);
        }
    }

    public static synchronized boolean delete(File file) {
        return file != null && file.exists() && file.delete();
    }
}
