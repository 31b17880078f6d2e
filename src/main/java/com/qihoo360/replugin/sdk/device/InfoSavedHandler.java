/*
 * Resolves a per-key device identifier by walking a chain of handlers built once in the
 * singleton's constructor. It returns the first non-empty value and writes it back to the handlers
 * before it. Each handler links itself to its parent's next pointer when constructed, so the chain
 * order is exactly the order of constructor calls: Settings, SharedPreferences, SD card, then
 * generation. Reads walk forward through next links, while writes walk backward through parent
 * links. A value only generation can produce is an MD5 hex digest of device properties, and the
 * empty string comes back if every source yields nothing.
 */
package com.qihoo360.replugin.sdk.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.qihoo360.replugin.utils.CloseableUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Description: 主要提供获取设备id的方法,id的来源依次为:
 *    Settings.System(SDK>=23的情况下,不获取Settings)
 *    SharedPreferences
 *    SD卡(只写入,不读取)
 *    生成规则
 */
public class InfoSavedHandler {
    /**
     * Head of the chain; every lookup starts here and the other handlers are reached only through
     * its next links.
     */
    private AbsHandler mRootHandler;
    private InfoSavedHandler() {
        mRootHandler = new SettingsHandler();
        AbsHandler sharedPrefHandler = new SharedPrefHandler(mRootHandler);
        AbsHandler sdHandler = new SdCardHandler(sharedPrefHandler);
        // The generating handler is not kept in a field; it stays reachable only through the SD
        // card handler's next link, which the AbsHandler constructor sets.
        new GenerateHandler(sdHandler);
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that construction happen once even across threads.
     */
    private static class SingletonInstance {
        private static final InfoSavedHandler INSTANCE = new InfoSavedHandler();
    }

    public static InfoSavedHandler getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * 依次从各处理者获取key对应的值,都没有时返回空串
     */
    public String getInfoValue(final Context mContext, final String key) {
        String value;
        AbsHandler mHandler = mRootHandler;
        // Handlers are asked in chain order; the first non-empty value wins and is copied back to
        // every level above it, so a generated value is also written to SharedPreferences for the
        // next lookup.
        do {
            value = mHandler.get(mContext, key);
            if (!TextUtils.isEmpty(value)) {
                saveInfoValue(mContext, key, value, mHandler);
                break;
            }
            mHandler = mHandler.getNextHandler();
        } while (mHandler != null);
        // A null from a handler, such as the SD card handler's get, counts as empty and moves on
        // to the next handler; if the last handler also gives nothing, the caller gets "" rather
        // than null.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * 把获取到的信息存到各上级处理者,使得下次使用的时候可以从那里获取到
     */
    private void saveInfoValue(final Context mContext, final String key, final String value, final AbsHandler handler) {
        // Every handler up the chain is written: a generated value lands on the SD card file, in
        // SharedPreferences and in Settings.
        AbsHandler mParent = handler.getParentHandler();
        // Stops at the head, whose parent is null; when the value came from Settings itself,
        // nothing is written.
        while (mParent != null) {
            mParent.set(mContext, key, value);
            mParent = mParent.getParentHandler();
        }
    }

    /**
     * 对象级别的处理者
     */
    private abstract class AbsHandler implements IHandler{
        private AbsHandler mParentHandler;  // 可能为null.表示当前处理者是第一个ChainHandler
        private AbsHandler mNextHandler;    // 可能为null.表示当前处理者是最后一个ChainHandler

        public AbsHandler() {
        }

        /**
         * Linking happens here, so the order of constructor calls fixes the chain order; passing
         * null leaves this handler as a head with no predecessor.
         */
        public AbsHandler(AbsHandler parent) {
            mParentHandler = parent;
            if (mParentHandler != null) {
                mParentHandler.setNextHandler(this);
            }
        }

        public AbsHandler getParentHandler() {
            return mParentHandler;
        }

        public AbsHandler getNextHandler() {
            return mNextHandler;
        }

        public void setNextHandler(AbsHandler next) {
            mNextHandler = next;
        }
    }

    private interface IHandler {
        String get(final Context mContext, final String key);
        void set(final Context mContext, final String key, final String value);
    }

    /**
     * 把信息写入SD卡根目录下的.thumb_d_cache文件,不从中读取
     */
    private class SdCardHandler extends AbsHandler {

        public SdCardHandler(AbsHandler parent) {
            super(parent);
        }

        @Override
        public String get(Context mContext, String key) {
            // Always null, so lookups pass straight to generation; the file is only ever written.
            return null;
        }

        /**
         * 获取SD卡的根目录
         */
        private String getExternalStorageDirectory() {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        @Override
        public void set(final Context mContext, final String key, final String value) {
            String sdCardDir = getExternalStorageDirectory();
            File sdCardFile = new File(sdCardDir, ".thumb_d_cache");
            FileOutputStream mFileOutputStream = null;
            try {
                // Opening without append truncates the file, so it holds only the most recent
                // value written; the key is not part of the content.
                mFileOutputStream = new FileOutputStream(sdCardFile);
                mFileOutputStream.write(value.getBytes());
            } catch (Exception e) {
                // Failures are swallowed, so the lookup still returns its value and the remaining
                // parents are still written.
                return;
            } finally {
                CloseableUtils.closeQuietly(mFileOutputStream);
            }
        }
    }

    /**
     * 从SharedPreferences获取之前保存的信息
     */
    private class SharedPrefHandler extends AbsHandler {
        private final static String DEVICE_INFO_KEY = "jxv.r";

        public SharedPrefHandler(AbsHandler parent) {
            super(parent);
        }

        @Override
        public String get(Context mContext, String key) {
            // A missing key yields "", which getInfoValue treats as absent.
            return mContext.getSharedPreferences(DEVICE_INFO_KEY,
                    Context.MODE_PRIVATE).getString(key, "");
        }

        @Override
        public void set(Context mContext, String key, String value) {
            // commit writes synchronously before returning, so the value is on disk before the
            // next lookup.
            mContext.getSharedPreferences(DEVICE_INFO_KEY,
                    Context.MODE_PRIVATE).edit().putString(key, value).commit();
        }
    }

    /**
     * 读写Settings.System中的值.版本>=23不读写
     */
    private class SettingsHandler extends AbsHandler {
        private SettingsHandler() {
        }

        @Override
        public String get(Context mContext, String key) {
            String mRet = "";
            // On API 23 (M) and above this returns "", so the chain falls through to
            // SharedPreferences.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mRet = Settings.System.getString(mContext.getContentResolver(), key);
            }
            return mRet;
        }

        @Override
        public void set(Context mContext, String key, String value) {
            // A write below M can still throw, for example without permission to change system
            // settings; the exception is ignored so the write loop in saveInfoValue ends normally.
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Settings.System.putString(mContext.getContentResolver(), key, value);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 生成规则.由TelePhony - AndroidID - SystemSerial拼接运算得到
     */
    private class GenerateHandler extends AbsHandler {
        public GenerateHandler(AbsHandler parent) {
            super(parent);
        }

        @Override
        public String get(Context mContext, String key) {
            String phoneImei = DeviceUtils.getPhoneImei(mContext);
            String androidId = DeviceUtils.getAndroidId(mContext);
            String deviceSerial = DeviceUtils.getDeviceSerial();
            StringBuffer buffer = new StringBuffer("");
            buffer.append(phoneImei)
                    .append(androidId)
                    .append(deviceSerial);

            // Concatenates the three values with no separator and hashes the result to 32
            // lowercase hex characters; MD5Util returns "" on failure, which getInfoValue treats
            // as no value.
            return MD5Util.getMD5code(buffer.toString());
        }

        @Override
        public void set(Context mContext, String key, String value) {
            // do nothing
        }
    }
}
