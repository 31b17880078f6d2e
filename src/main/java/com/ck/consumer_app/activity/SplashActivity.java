/*
 * Shows a full-screen splash, starts update checks, and after a delay sends the user on. A delayed
 * runnable calls toRePlugin, which shows a blocking restart dialog when a pending plugin update
 * exists and otherwise falls through to toMain. toMain sends users who have not seen the guide to
 * the guide screen, logged-in users to the main screen and all others to login, then finishes the
 * splash.
 */
package com.ck.consumer_app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.ck.consumer_app.App;
import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.common.JumpUtils;
import com.pgyersdk.update.PgyUpdateManager;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.tencent.bugly.beta.Beta;

public class SplashActivity extends BaseActivity {
    /**
     * Holds the preference flag read in toMain; false means the guide has not been seen yet.
     */
    private boolean mIsGuided;
    //1.定义handler执行延时操作,执行RePlugin路由操作
    private Handler mHandler;
    private Runnable mRunnable;
    private ImageView mIvSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the splash layout is drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        Beta.checkUpgrade();//开启升级检测
        initView();
        toHandleMain();
        //加载新的图片
        Glide.with(getApplication()).load("http://images.example/app/images/apphome.png")
                .placeholder(R.drawable.splash)//占位符,图片没有加载成功的时候显示
                .error(R.drawable.splash)//错误图
                .into(mIvSplash);//imageview
        PgyUpdateManager.setIsForced(true);//设置是否强制更新,true为强制更新
        // Forced mode is set just before registering, so it applies to this update check.
        PgyUpdateManager.register(this);
    }

    /**
     * 1.定义handler执行延时操作,执行RePlugin路由操作
     */

    private void toHandleMain() {
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                //执行RePlugin路由操作
                toRePlugin();
            }
        };
        // The 3000 ms delay keeps the splash visible; onDestroy removes the runnable if the user
        // leaves the splash within those 3 s.
        mHandler.postDelayed(mRunnable, 3000);//打开延时的作用
    }

    /**
     * 2.RePlugin进行宿主程序更新
     */
    private void toRePlugin() {
        // Looks up the plugin named "consumer_app"; when there is no such plugin there is nothing
        // to update and the app goes on to toMain.
        PluginInfo pi = RePlugin.getPluginInfo("consumer_app");
        //判断是否有更新包下载
        if (pi != null) {
            // A non-null pending update means a newer package is waiting to become active, which
            // leads to the restart dialog.
            PluginInfo newPi = pi.getPendingUpdate();
            int versionTx = pi.getVersion();
            if (newPi != null) {
                new AlertDialog.Builder(this)
                        .setTitle("发现新版版" + pi.getFrameworkVersion())
                        .setCancelable(false)
                        .setMessage("需要重新启动")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Relaunches the app's own launch activity with a "REBOOT" extra in a
                                // new process, where the pending update takes effect. The dialog
                                // cannot be cancelled, so this button is the only way onward.
                                Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("REBOOT", "reboot");
                                startActivity(intent);
                                Process.killProcess(Process.myPid());
                            }
                        })
                        .show();
            } else {
                //跳转主页
                toMain();
            }
        } else {
            //跳转主页
            toMain();
        }
    }

    /**
     * 3.判断是否开启引导页,此处进行跳转
     */
    private void toMain() {
        // Defaults to false, so a fresh install or cleared preferences always lead to the guide
        // first.
        mIsGuided = SPUtils.getInstance().getBoolean("key_is_updated3.0.1", false);

        // Example: flag false gives GuideActivity whatever the login state; flag true and logged
        // in gives the main screen; flag true and logged out gives login.
        if (!mIsGuided) {
            Intent i = new Intent(
                    getApplicationContext(),
                    GuideActivity.class);
            startActivity(i);
        } else if (App.getInstance().ifLogin()) {

            JumpUtils.StartMainActivity();
        } else {
            JumpUtils.StartLoginActivity();
        }
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mHandler is set in onCreate through toHandleMain before any destroy can happen.
        mHandler.removeCallbacks(mRunnable);
    }

    private void initView() {
        mIvSplash = findViewById(R.id.iv_splash_pic);
    }
}
