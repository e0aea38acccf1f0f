/*
 * Base fragment that inflates the layout named by its @Layout annotation, records the root view
 * and its R.id.loading progress bar, and binds ButterKnife views once the view exists. loadData
 * runs either straight away in onActivityCreated or, in lazy mode set through setLazyLoadData, on
 * the first visible hint; it runs again whenever the fragment is unhidden and isLoadData agrees.
 * The RequestLifecycle callbacks toggle the progress bar and hide the error, no-network and
 * empty-state views, which are inflated on demand from ViewStubs in the root view. Dialog and
 * navigation calls are passed on to the host activity.
 */
package com.zenvito.agent.merchant.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.interfaces.RequestLifecycle;
import com.zenvito.agent.merchant.utils.LogUtils;

import java.lang.reflect.Field;

/**
 * 描述 : Fragment基类
 */
public abstract class QuickFragment extends Fragment implements RequestLifecycle {
    private Unbinder mUnbinder;
    protected View rootView = null;
    protected ProgressBar loading = null;
    private View loadErrorView = null;
    private View badNetworkView = null;
    private View noContentView = null;
    private boolean isLazyLoadData = false;
    private boolean isHasLoadData = false;
    /**
     * Set in onAttach by casting the host activity; a host that is not a BaseActivity makes the
     * cast throw.
     */
    protected BaseActivity baseActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lazy flag only has effect if it is set before this runs. A lazy page that was shown
        // before its view existed loads now.
        if (!isLazyLoadData)
            loadData();
        else if (getUserVisibleHint() && !isHasLoadData) {
            isHasLoadData = true;
            loadData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view returned by onCreateView, so annotated views are usable from
        // onViewCreated on; unbinding waits until onDestroy.
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Layout layout = getClass().getAnnotation(Layout.class);
        if (null != layout && layout.layoutId() > 0) {
            // attachToRoot is false because the fragment manager attaches the returned view to
            // container itself.
            View view = inflater.inflate(layout.layoutId(), container, false);
            onCreateView(view);
            return view;
        }
        // Without a positive @Layout id the Fragment default is used, rootView stays null and the
        // stub-based show methods do nothing.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private mChildFragmentManager field by reflection
            // after detaching; if the field is missing or inaccessible, the exception is rethrown
            // as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 添加view
     *
     * @param view 根视图
     * @return view 原样返回view
     */
    public View onCreateView(View view) {
        rootView = view;
        // startLoading, loadFinished and loadFailed use loading directly, so layouts that rely on
        // those callbacks need a view with the id R.id.loading.
        loading = rootView.findViewById(R.id.loading);
        return rootView;
    }

    /**
     * 显示没有内容的view
     *
     * @param msg 要显示的字符
     */
    protected void showNoContentView(String msg) {
        // The stub is inflated once and cached; msg is applied only on that first inflation, and
        // nothing happens before onCreateView has set rootView.
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
        } else if (rootView != null) {
            ViewStub viewStub = rootView.findViewById(R.id.noContentView);
            if (viewStub != null) {
                noContentView = viewStub.inflate();
                TextView textView = noContentView.findViewById(R.id.noContentText);
                textView.setText(msg);
            }
        }
    }

    /**
     * 显示没有内容的view
     *
     * @param msg 要显示的字符
     */
    protected void showNoContentViewOther(String msg, int id) {
        // Same as showNoContentView but also sets the image to the drawable resource id. Both
        // methods share noContentView, so whichever runs first decides the text and image; later
        // calls only show it again.
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
        } else if (rootView != null) {
            ViewStub viewStub = rootView.findViewById(R.id.noContentView);
            if (viewStub != null) {
                noContentView = viewStub.inflate();
                TextView textView = noContentView.findViewById(R.id.noContentText);
                ImageView imageView = noContentView.findViewById(R.id.noContentImage);
                textView.setText(msg);
                imageView.setImageResource(id);
            }
        }
    }

    /**
     * 显示请求错误页面
     *
     * @param msg 要显示的字符
     */
    protected void showLoadErrorView(String msg) {
        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.VISIBLE);
        } else if (rootView != null) {
            ViewStub viewStub = rootView.findViewById(R.id.loadErrorView);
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
        if (badNetworkView != null) {
            badNetworkView.setVisibility(View.VISIBLE);
        } else if (rootView != null) {
            ViewStub viewStub = rootView.findViewById(R.id.badNetworkRootView);
            if (viewStub != null) {
                badNetworkView = viewStub.inflate();
                // The retry listener is set once, on first inflation.
                badNetworkView.findViewById(R.id.badNetworkRootView).setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 获取数据 需被重写
     *
     * @return 判断依据
     */
    protected abstract boolean isLoadData();


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // With show/hide transactions this reloads each time the fragment is shown again, as long
        // as isLoadData returns true.
        if (!hidden) {
            if (isLoadData())
                loadData();
        }
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        // Only a QuickActivity host receives the call; with any other host, or none, nothing
        // happens.
        if (getActivity() != null && getActivity() instanceof QuickActivity) {
            ((QuickActivity) getActivity()).showLoadingDialog();
        }
    }

    /**
     * 显示加载对话框
     *
     * @param msg 要传递的信息
     */
    public void showLoadingDialog(String msg) {
        if (getActivity() != null && getActivity() instanceof QuickActivity) {
            ((QuickActivity) getActivity()).showLoadingDialog(msg);
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissLoadingDialog() {
        if (getActivity() != null && getActivity() instanceof QuickActivity) {
            ((QuickActivity) getActivity()).dismissLoadingDialog();
        }
    }

    @Override
    public void startLoading() {

        Log.i("load", "startLoading: ");
        // Shows the progress bar and hides the three state views before a request; loadFinished
        // and loadFailed only hide the progress bar and leave the state views to the subclass.
        loading.setVisibility(View.VISIBLE);
        hideBadNetworkView();
        hideNoContentView();
        hideLoadErrorView();
    }

    @Override
    public void loadFinished() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void loadFailed(String msg) {
        loading.setVisibility(View.GONE);
    }

    /**
     * 隐藏网络异常view
     */
    protected void hideBadNetworkView() {
        if (badNetworkView != null) {
            badNetworkView.setVisibility(View.GONE);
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
     * 隐藏请求失败view
     */
    protected void hideLoadErrorView() {
        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // In lazy mode loadData runs once, on the first visible hint once the view exists;
            // isHasLoadData blocks repeats until onDestroy resets it.
            if (isLazyLoadData) {
                if (!isHasLoadData && getView() != null) {
                    isHasLoadData = true;
                    loadData();
                }
            } else {
                // In eager mode a visible hint triggers no load, because loading already ran in
                // onActivityCreated.
                LogUtils.v("baseFragment", "baseFragment->setUserVisibleHint() false");
            }
        }
    }

    /**
     * 普通跳转
     *
     * @param clso
     */
    public void forward(Class clso) {
        baseActivity.forward(clso);
        // Navigation goes through baseActivity, which onAttach sets; the slide pair is then
        // applied on the host activity.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 带参跳转
     *
     * @param clso
     * @param bundle
     */
    public void forward(Class clso, Bundle bundle) {
        baseActivity.forward(clso, bundle);
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * html 交给专门的页面去管理
     *
     * @param clso
     * @param url
     */
    public void forwardWeb(Class clso, String url) {
        baseActivity.forwardWeb(clso, url);
    }


    /**
     * 等待返回值跳转
     *
     * @param clso
     * @param requestCode
     */
    public void forwardForResult(Class clso, int requestCode) {
        baseActivity.forwardForResult(clso, requestCode);
    }

    /**
     * 带参等待返回值跳转
     *
     * @param clso
     * @param bundle
     * @param requestCode
     */
    public void forwardForResult(Class clso, Bundle bundle, int requestCode) {
        baseActivity.forwardForResult(clso, bundle, requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isHasLoadData=false;
        // Lazy mode is switched off here as well, so it has to be set again through
        // setLazyLoadData before the fragment is used with lazy loading again.
        isLazyLoadData=false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * In lazy mode loading waits for setUserVisibleHint(true), which a pager adapter sends when
     * the page becomes current.
     */
    public void setLazyLoadData(boolean lazyLoadData) {
        isLazyLoadData = lazyLoadData;
    }
}
