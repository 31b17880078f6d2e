package com.ck.consumer_app;

import android.app.Application;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.Utils;
import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.entity.PersonBean;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.sdk.HostCallbacks;
import com.qihoo360.replugin.sdk.HostEventCallbacks;
import com.qihoo360.replugin.sdk.PluginConfig;
import com.qihoo360.replugin.sdk.PluginManager;
import com.tencent.bugly.Bugly;

/**
 * 应用入口：初始化工具类、网络请求、Bugly升级、文件下载和插件SDK
 */
public class App extends Application {

    private static App sInstance;

    /**
     * MainActivity 登录后往这里加公共请求头 token
     */
    public OkGo mOkGo;

    /**
     * Stays null until onCreate below has run.
     */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Must run before getPersonBean reads the cache, which uses the same utility library.
        Utils.init(this);
        mOkGo = OkGo.getInstance().init(this);
        //Bugly 异常上报与升级检测，没有网络时只是不上报
        Bugly.init(getApplicationContext(), Constants.BUGLY_KEY, false);
        initPlugin();
    }

    /**
     * 插件SDK：先设置AppKey，再初始化下载器和插件管理（主线程），最后注册宿主回调
     */
    private void initPlugin() {
        PluginConfig.setAppKey("consumer_app");
        FileDownloader.setup(this);
        PluginManager.init(this);
        RePlugin.setCallbacks(new HostCallbacks(this), new HostEventCallbacks(this));
    }

    /**
     * 是否已登录：缓存里有登录后存下的用户信息
     */
    public boolean ifLogin() {
        // Reads the cache on every call instead of keeping its own copy.
        return getPersonBean() != null;
    }

    /**
     * 登录或注册时缓存的用户信息（token、姓名、手机号），未登录为 null
     */
    public PersonBean getPersonBean() {
        return CacheUtils.getInstance().getParcelable(Constants.KEY_PERSON_INFO, PersonBean.CREATOR);
    }
}
