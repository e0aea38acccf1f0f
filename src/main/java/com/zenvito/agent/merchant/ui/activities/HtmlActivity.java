/*
 * Shows a web page, taken from the launching intent's "url" extra, in an embedded WebView with its
 * own header, progress bar and finish/close icons. initViews wires the icons and calls initData,
 * which sets up the WebView, installs a chrome client for title, JS alerts and progress and a view
 * client for in-view navigation and progress visibility, and then starts the load. The close icon
 * stays hidden until a link is followed inside the page, and stepping back hides it again. The
 * back key walks back through WebView history; with no history left, a second press within two
 * seconds is needed to leave.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.utils.DensityUtil;
import com.zenvito.agent.merchant.utils.RxKeyboardTool;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.widget.RxTextAutoZoom;

@Layout(layoutId = R.layout.activity_webview)
public class HtmlActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.afet_tv_title)
    RxTextAutoZoom mRxTextAutoZoom;
    @BindView(R.id.ll_include_title)
    LinearLayout mLlIncludeTitle;
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebBase;
    @BindView(R.id.web_base)
    WebView webBase;
    @BindView(R.id.ll_web)
    LinearLayout mLlWeb;
    @BindView(R.id.activity_web_view)
    LinearLayout mActivityWebView;
    /**
     * Replaced in initData by the "url" extra or by the fallback address.
     */
    private String webPath = "";
    private Bundle mBundle;


    /**
     * Returns false; the layout supplies its own title row (ll_include_title) holding the finish
     * and close icons.
     */
    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Hidden on entry; shouldOverrideUrlLoading shows it after the first in-page link is
        // followed.
        mIvClose.setVisibility(View.GONE);
        initData();
        //禁止调整高度
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves like the back key: one step back in page history, and the activity
                // finishes only when there is no history.
                if (webBase.canGoBack()) {
                    webBase.goBack();
                    mIvClose.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
        // Leaves at once, whatever history the WebView holds.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAutoFitEditText();
    }

    /**
     * Turns the auto-zoom title view into a read-only label: no focus, no editing, no movement
     * method, height capped at 55dp and a minimum text size of 37, then sized against the title
     * row.
     */
    private void initAutoFitEditText() {
        mRxTextAutoZoom.clearFocus();
        mRxTextAutoZoom.setEnabled(false);
        mRxTextAutoZoom.setFocusableInTouchMode(false);
        mRxTextAutoZoom.setFocusable(false);

        mRxTextAutoZoom.setEnableSizeCache(false);
        mRxTextAutoZoom.setMovementMethod(null);
        mRxTextAutoZoom.setMaxHeight(DensityUtil.dip2px(55));
        mRxTextAutoZoom.setMinTextSize(37);
        RxTextAutoZoom.setNormalization(this, mLlIncludeTitle, mRxTextAutoZoom);
        //隐藏软键盘
        RxKeyboardTool.hideSoftInput(this);
    }

    /**
     * Nothing to do here; the page load is started from initData.
     */
    @Override
    protected void loadData() {

    }

    private void initData() {
        mBundle = getIntent().getExtras();
        webPath = mBundle.getString("url");
        // A url that RxDataTool.isEmpty reports as empty falls back to a fixed default address.
        if (RxDataTool.isEmpty(webPath)) {
            webPath = "http://www.baidu.com";
        }
        // Matches the 0–100 range that onProgressChanged reports.
        pbWebBase.setMax(100);
        WebSettings settings = webBase.getSettings();
        // Script and DOM storage support are on, so pages that use JavaScript or localStorage work
        // here.
        settings.setJavaScriptEnabled(true);
        //开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        webBase.requestFocus();

        webBase.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title starting with "http" is treated as a bare address, such as one shown for
                // a page without a title, and the header is left blank.
                if (title.startsWith("http")) {
                    mRxTextAutoZoom.setText("");
                } else {
                    mRxTextAutoZoom.setText(title);
                }
            }

            @Override
            //重写WebChromeClient方法   作用：处理js警告框
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows the alert as a non-cancelable dialog. result.confirm() runs at once, so
                // the script continues without waiting for the tap. Returning true stops WebView
                // from showing its own dialog.
                new MaterialDialog.Builder(HtmlActivity.this)
                        .content(message)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show().setCancelable(false);
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pbWebBase.setProgress(newProgress);
            }
        });

        webBase.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any link followed inside the page reveals the close icon. For example, after
                // tapping a link, close becomes visible, and a later back step hides it again.
                if (mIvClose.getVisibility() == View.GONE) {
                    mIvClose.setVisibility(View.VISIBLE);
                }
                // The URL is loaded into this same WebView. Returning true cancels WebView's own
                // handling, so this loadUrl is the only load of that link.
                webBase.loadUrl(url);
                // 为 true 用于响应优先在webView中加载
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is visible only between page start and page finish.
                pbWebBase.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbWebBase.setVisibility(View.GONE);
            }
        });
        // Starts only after both clients are installed, so the first page's title, progress and
        // link callbacks reach them.
        webBase.loadUrl(webPath);

    }

    /**
     * Width of the double-press window for leaving the screen.
     */
    private static final int TIME_INTERVAL = 2000; // # milliseconds, desired time passed between two back presses.


    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press with
     * no history never exits.
     */
    private long mBackPressed;

    @Override
    public void onBackPressed() {
        if (webBase.canGoBack()) {
            mIvClose.setVisibility(View.GONE);
            webBase.goBack();
        } else {
            // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 exits
            // because 12000 > 11500. A press at 12500 instead shows the toast again and restarts
            // the window.
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                super.onBackPressed();
                return;
            } else {
                Toast.makeText(getBaseContext(), "再次点击返回键退出", Toast.LENGTH_SHORT).show();
            }
            mBackPressed = System.currentTimeMillis();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's extra processing, such as scripts, together with the activity.
        webBase.onPause();
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before the activity's own onResume.
        webBase.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The null check skips destroy when the field is already null; the binding's unbind also
        // sets it to null.
        if (webBase != null) {
            webBase.destroy();
            webBase = null;
        }
        super.onDestroy();
    }
}
