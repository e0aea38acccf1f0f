/*
 * Base activity whose onCreate applies the layout named by a @Layout annotation, registers the
 * instance with ActivityCollector, starts the push agent, binds ButterKnife views, then calls
 * initViews and loadData in that order. When isLoadDefaultTitleBar is true, setContentView stacks
 * an inflated toolbar above the page layout and wires the back arrow to finish or backEvent. It
 * also inflates error, no-network and empty-state ViewStubs on demand, keeps one LoadingDialog per
 * activity, builds prompt dialogs, starts activities with a slide transition and passes EventBus
 * events to onEventComing. onDestroy dismisses dialogs, clears shared dialog references and
 * unbinds views.
 */
package com.zenvito.agent.merchant.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.utils.ActivityCollector;
import com.zenvito.agent.merchant.utils.SnackbarTool;
import com.zenvito.agent.merchant.widget.PhbSingleBaseDialogView;
import com.zenvito.agent.ui.dialog.LoadingDialog;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.loader.ElvesLoader;
import com.zenvito.agent.ui.loader.ElvesRemind;
import com.zenvito.agent.ui.util.StringUtil;
import com.umeng.message.PushAgent;
import com.garvoza.jingling.network.utils.AppUtil;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 : Activity基类
 */
public abstract class QuickActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and cleared in onDestroy, so subclasses reading it after destruction
     * get null.
     */
    protected Activity activity = null;
    protected Toolbar toolbar;
    protected FrameLayout toolbarLayout;
    protected TextView tvTitle;//标题
    protected TextView tvRight;//右边的按钮
    private LinearLayout contentView;
    private View mRootView;
    private Unbinder mUnbinder;
    private View loadErrorView = null;
    private View badNetworkView = null;
    private View noContentView = null;

    protected LoadingDialog loadingDialog;
    /**
     * One reference object per instance, created in onCreate and reused by finish and onDestroy so
     * both remove the same entry from ActivityCollector.
     */
    private WeakReference<Activity> weakReference = null;
    /**
     * A random UUID chosen once per instance, so each activity object reports a distinct value
     * through getTAG.
     */
    private String TAG = UUID.randomUUID().toString();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no annotation, or a layoutId of zero or less, no layout is set here and the
        // subclass must call setContentView itself.
        Layout layout = getClass().getAnnotation(Layout.class);
        if (null != layout && layout.layoutId() > 0) {
            setContentView(layout.layoutId());
        }
        this.activity = this;
        weakReference = new WeakReference<Activity>(this);
        ActivityCollector.add(weakReference);
        //注册友盟
        PushAgent.getInstance(this).onAppStart();
        // Binding happens after the annotated layout is set and before initViews, so only views
        // present at this point are bound; a layout set later inside initViews is not bound.
        mUnbinder = ButterKnife.bind(this);
        // initViews always runs before loadData, so loading can rely on views the subclass
        // prepared.
        this.initViews(savedInstanceState);
        this.loadData();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // With the default title bar the content becomes a vertical LinearLayout holding the
        // toolbar frame first (full width, wrap height) and the page layout below it; otherwise
        // the layout is set unchanged.
        if (isLoadDefaultTitleBar()) {
            initToolBarView();
            initContentView();
            contentView.addView(toolbarLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A subclass may return its own root built around contentView, which already holds the
            // toolbar; that view then becomes the whole content, so the toolbar shows only if the
            // returned view contains contentView.
            View base = getContentView(layoutResID, contentView);
            if (base == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                // attachToRoot true adds the inflated page directly as the second child of
                // contentView, under the toolbar.
                inflater.inflate(layoutResID, contentView, true);
                super.setContentView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                super.setContentView(base, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * 初始化标准设置，请勿复写
     */
    protected void initContentView() {
        // Recreated on every setContentView call with the title bar, so a second call builds a new
        // container instead of appending to the old one.
        contentView = new LinearLayout(this);
        contentView.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * mRootView is set only through this method; until a subclass calls it, showSnackBar does
     * nothing.
     */
    protected void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    protected abstract boolean isLoadDefaultTitleBar();

    /**
     * Called by the toolbar back arrow instead of finish when isSwitchFragment returns true.
     */
    protected abstract void backEvent();

    protected abstract boolean isSwitchFragment();

    /**
     * @param layoutResID
     * @param contentView 返回生成的布局
     * @return
     */
    protected View getContentView(int layoutResID, LinearLayout contentView) {
        return null;
    }

    /**
     * 初始化标准设置，请勿复写
     */
    private void initToolBarView() {
        // R.layout.layout_toolbar must contain views with the ids tv_title, tv_right and toolbar,
        // because each is looked up and used right away.
        toolbarLayout = new FrameLayout(this);
        LayoutInflater.from(this).inflate(R.layout.layout_toolbar, toolbarLayout, true);
        tvTitle = toolbarLayout.findViewById(R.id.tv_title);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvRight = toolbarLayout.findViewById(R.id.tv_right);
        tvTitle.setTextColor(Color.WHITE);

        toolbar = toolbarLayout.findViewById(R.id.toolbar);
        /**
         * 默认不加载ToolBar标题，ToolBar标题由Toolbar上加。
         */
        toolbar.setTitle("");

        Drawable drawable;

        drawable = ContextCompat.getDrawable(this, R.drawable.bg_toolbar);
        toolbar.setBackgroundDrawable(drawable);
        ActionBar actionBar = null;

        // getSupportActionBar is read after setSupportActionBar so the ActionBar passed to
        // initToolBarSet wraps this toolbar.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        initToolBarSet(actionBar);
    }

    /**
     * Hides the ActionBar's own title, shows a back arrow drawn from R.mipmap.icon_back, and
     * copies the activity title into tvTitle when it is non-empty; subclasses may override this
     * setup.
     */
    protected void initToolBarSet(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(false);
        if (null != actionBar) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            //设置actiontoolbar的返回键
            actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
            // The back arrow first hides the soft keyboard, then either finishes the activity or,
            // when isSwitchFragment is true, leaves handling to backEvent.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.HideKeyboard(toolbar);
                    if (!isSwitchFragment()) {
                        finish();
                    } else {
                        backEvent();
                    }
                }
            });

            if (tvTitle != null && !TextUtils.isEmpty(getTitle()))
                tvTitle.setText(getTitle());
        }
    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState saveInstance
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 显示请求错误页面
     *
     * @param msg 要显示的字符
     */
    protected void showLoadErrorView(String msg) {
        // The stub is inflated on the first call only; later calls just make the cached view
        // visible, so msg is shown only the first time. If the layout has no stub with this id,
        // nothing happens.
        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.VISIBLE);
        } else {
            // After inflation the stub leaves the hierarchy and this lookup returns null, which is
            // why the inflated view is cached in loadErrorView.
            ViewStub viewStub = findViewById(R.id.loadErrorView);
            if (viewStub != null) {
                loadErrorView = viewStub.inflate();
                TextView textView = loadErrorView.findViewById(R.id.loadErrorText);
                textView.setText(msg);
            }
        }
    }

    /**
     * 显示网络错误页面
     */
    protected void showBadNetworkView(View.OnClickListener onClickListener) {
        // As with the other stubs, the listener is attached only on first inflation; a different
        // listener passed on a later call is not applied.
        if (badNetworkView != null) {
            badNetworkView.setVisibility(View.VISIBLE);
        } else {
            ViewStub viewStub = findViewById(R.id.badNetworkRootView);
            if (viewStub != null) {
                badNetworkView = viewStub.inflate();
                badNetworkView.findViewById(R.id.badNetworkRootView).setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 显示没有内容的view
     *
     * @param msg 要显示的字符
     */
    protected void showNoContentView(String msg) {
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
        } else {
            ViewStub viewStub = findViewById(R.id.noContentView);
            if (viewStub != null) {
                noContentView = viewStub.inflate();
                TextView textView = noContentView.findViewById(R.id.noContentText);
                textView.setText(msg);
            }
        }
    }

    /**
     * Reads the empty-state text view, so showNoContentView must have inflated noContentView
     * before this is called.
     */
    public TextView getContentView() {
        return noContentView.findViewById(R.id.noContentText);
    }

    /**
     * 隐藏请求失败view
     */
    protected void hideLoadErrorView() {
        // Hide methods only change visibility; a view that was never inflated stays absent.
        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏没有数据view
     */
    protected void hideNoContentView() {
        if (noContentView != null) {
            noContentView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏网络异常view
     */
    protected void hideBadNetworkView() {
        if (badNetworkView != null) {
            badNetworkView.setVisibility(View.GONE);
        }
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * 显示Snackbar
     *
     * @param msg 要传递的信息
     */
    protected void showSnackBar(String msg) {
        // Silently skips when no root view was registered through setRootView.
        if (mRootView != null) {
            SnackbarTool.show(mRootView, msg);
        }
    }

    /**
     * 普通跳转
     *
     * @param clso
     */
    public void forward(Class clso) {
        // overridePendingTransition takes effect when called right after startActivity, giving the
        // system slide_in_left and slide_out_right pair.
        Intent intent = new Intent(this, clso);
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * WEB跳转
     *
     * @param clso
     */
    public void forwardWeb(Class clso, Bundle bundle) {
        forward(clso, bundle);
    }

    /**
     * WEB跳转
     *
     * @param clso
     * @param url
     */
    public void forwardWeb(Class clso, String url) {
        Bundle bundle = new Bundle();
        // The URL travels under the extra key "url", which the target activity must read with that
        // same key.
        bundle.putString("url", url);
        forward(clso, bundle);
    }


    /**
     * 带参跳转
     *
     * @param clso
     * @param bundle
     */
    public void forward(Class clso, Bundle bundle) {
        Intent intent = new Intent(this, clso);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 等待返回值跳转
     *
     * @param clso
     * @param requestCode
     */
    public void forwardForResult(Class clso, int requestCode) {
        Intent intent = new Intent(this, clso);
        // The result comes back through onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 带参等待返回值跳转
     *
     * @param clso
     * @param bundle
     * @param requestCode
     */
    public void forwardForResult(Class clso, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clso);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        // Delegates with a null message, so the dialog keeps its default tip.
        showLoadingDialog(null);
    }

    /**
     * 显示加载对话框
     *
     * @param msg 要传递的信息
     */
    public void showLoadingDialog(String msg) {
        // Returns early while finishing, so no dialog is attached to a closing window.
        if (isFinishing()) {
            return;
        }
        // Any Throwable from building or showing the dialog is swallowed, so callers never see a
        // failure here.
        try {
            // One dialog is kept per activity: it is reused when its context is this activity,
            // otherwise dismissed and replaced. The message is applied only when a dialog is
            // created, so showLoadingDialog("A") followed by showLoadingDialog("B") on the same
            // dialog still shows A.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                if (!StringUtil.isEmpty(msg)) {
                    loadingDialog.setTip(msg);
                }
                loadingDialog.show();
            } else {
                if (loadingDialog.getLoadingDialogContext() == this) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                    loadingDialog = new LoadingDialog(this);
                    if (!StringUtil.isEmpty(msg)) {
                        loadingDialog.setTip(msg);
                    }
                    loadingDialog.show();
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 创建一个请求重试的对话框
     * @param content 文本内容
     * @param ok 确定文本
     * @param okProcessor 确定点击事件
     * @param cancelProcessor 取消点击事件
     */
    public void showRetryDialog(String content, String ok, MaterialDialog.SingleButtonCallback okProcessor, final MaterialDialog.SingleButtonCallback cancelProcessor) {
        // Non-cancelable dialog titled "提示": back press and outside taps do not close it, so the
        // user has to press either the ok button or the fixed "取消" button, each running its
        // callback.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content(content)
                .positiveText(ok)
                .onPositive(okProcessor)
                .negativeText("取消")
                .onNegative(cancelProcessor)
                .cancelable(false)
                .show();
    }


    /**
     * 创建一个只有确定按钮的提示对话框
     * @param content 文本内容
     */
    public void showSingleRemind(String content, MaterialDialog.SingleButtonCallback sure) {
        // Non-cancelable, so it closes only through its single "确定" button.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content(content)
                .positiveText("确定")
                .onPositive(sure)
                .cancelable(false)
                .show();
    }


    /**
     * Dialog的最后只有一个确认按钮的请优先调用此方法
     * @param context         全局上下文
     * @param title           提示Titile
     * @param content         提示内容
     * @param btnSureName     确认按钮的按钮名称
     * @param confirmListener 按钮点击事件（如不做处理则输入参数传null）
     */
    public PhbSingleBaseDialogView showSingleRemind(Context context, String title, String content, String btnSureName, PhbSingleBaseDialogView.OnConfirmListener confirmListener) {
        // Builds and configures the dialog with R.style.AlertDialog but does not show it; the
        // caller must display the returned instance. It is created with the context argument, not
        // with this activity.
        PhbSingleBaseDialogView singleBaseDialogView = null;
        singleBaseDialogView = new PhbSingleBaseDialogView(context, R.style.AlertDialog);
        singleBaseDialogView.setContent(content);
        singleBaseDialogView.setCustomDialogTvTitle(title);
        singleBaseDialogView.setConfirmText(btnSureName);
        singleBaseDialogView.cancelable(false);
        singleBaseDialogView.setOnConfirmListener(confirmListener);
        return singleBaseDialogView;
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissLoadingDialog() {
        try {
            // Skipped while finishing; onDestroy dismisses the dialog in that case.
            if (!isFinishing()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 销毁activity
     */
    @Override
    public void finish() {
        // Removal from ActivityCollector happens here and again in onDestroy with the same
        // reference, which covers activities destroyed without finish being called.
        super.finish();
        ActivityCollector.remove(weakReference);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
        }
        // ElvesLoader and ElvesRemind hold dialogs in static fields; every activity destruction
        // stops, dismisses or nulls them, which affects dialogs shown from any activity.
        ElvesLoader.stopLoading();
        ElvesLoader.mDialogLoading=null;
        ElvesRemind.rxDialogSureCancel=null;
        if(ElvesRemind.rxDialogSure!=null){
            ElvesRemind.rxDialogSure.dismiss();
        }
        ElvesRemind.mRxDialogWheelYearMonthDay=null;
        activity = null;
        ActivityCollector.remove(weakReference);
        // Unbinding last clears the ButterKnife view references bound in onCreate.
        if (null != mUnbinder) {
            mUnbinder.unbind();
        }
    }


    /**
     * 统一添加Event订阅
     *
     * @param eventCenter event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    protected abstract void onEventComing(EventCenter eventCenter);

    public String getTAG() {
        return TAG;
    }
}
