/*
 * Displays a web page in an in-app WebView, with the URL and title passed as intent extras by
 * StartActivity. initView sets up the WebView's clients and settings before initData loads the
 * URL, so the first load already uses them. Page progress drives the shared progress indicator,
 * tel: links go to the system and all other links stay in the WebView. Back, from the icon or the
 * key, walks the page history first and closes the screen only when no history is left.
 */
package com.ck.consumer_app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;

public class WebActivity extends BaseActivity {


    private String mUrl;

    @BindView(R.id.lv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web)
    WebView mWeb;


    /**
     * The url goes under "data" and the title under "title", the keys initData reads.
     */
    public static void StartActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // initView must run before initData so that the clients and settings apply to the first
        // loadUrl.
        initView();
        initData();
    }

    private void initData() {
        mUrl = getIntent().getStringExtra("data");
        mWeb.loadUrl(mUrl);
        mWeb.onResume();
        String title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d(TAG, "onProgressChanged: " + newProgress);
                // Any progress above 0 shows the indicator, so it can be shown several times
                // during one load; reaching 100 hides it.
                if(newProgress>0 ){
                    showProgress();
                }
                if (newProgress >= 100) {

                    hideProgress();

                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        mWeb.setWebViewClient(new ExampleWebViewClient());
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWeb.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE, together with the app cache turned off below, makes each load fetch
        // content from the network.
        mWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWeb.getSettings().setAllowFileAccess(true);
        mWeb.getSettings().setLoadsImagesAutomatically(true);
        mWeb.getSettings().setDefaultTextEncodingName("utf-8");
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
            mWeb.getSettings().setAllowFileAccessFromFileURLs(true);
        }
        mWeb.getSettings().setAppCacheEnabled(false);
    }

    @OnClick(R.id.lv_back)
    public void onViewClicked() {
        // webCanGoBack both checks and performs the back step, so a tap either goes one page back
        // or closes the screen.
        if (!webCanGoBack()) {
            finish();
        }
    }

    private boolean webCanGoBack() {
        boolean flag = false;
        // Returns true only after actually stepping back, so callers finish the activity only when
        // the history is empty.
        if (mWeb.canGoBack()) {
            mWeb.goBack();
            flag = true;
        }
        return flag;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键
            if (!webCanGoBack()) {
                finish();
            }
            // Back is handled above, and the superclass's onKeyDown is not called for this key.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ExampleWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            //证书校验失败时不继续加载
            sslErrorHandler.cancel();
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Example: "tel:123" is sent as an ACTION_VIEW intent to whichever app handles that
            // URI instead of being loaded as a page.
            if (url.startsWith("tel:")) { //是拨打电话的请求
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
            } else {
                // load in webview
                webView.loadUrl(url);
            }
            // Returning true tells the WebView that this method handled the URL, in both branches.
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

        }


        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);

        }

        @Override
        public void onLoadResource(WebView webView, String url) {
            super.onLoadResource(webView, url);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes child views and then destroys the WebView; it must not be used after this.
        if (mWeb != null) {

            mWeb.removeAllViews();

            mWeb.destroy();

        }

    }
}
