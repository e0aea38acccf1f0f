/*
 * Binds the query screen's title, right-hand text, toolbar, scan icon, search box, search text and
 * result list into TerminalQueryActivity's fields, and sends clicks on the scan icon and the
 * search text to its onViewClicked. The two clickable views are also kept in this object so that
 * unbind can remove their listeners. unbind nulls every bound field and clears the target; it may
 * run only once, and a second call throws.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class TerminalQueryActivity_ViewBinding implements Unbinder {
    private TerminalQueryActivity target;

    private View searchScanView;
    private View txtSearchView;

    @UiThread
    public TerminalQueryActivity_ViewBinding(TerminalQueryActivity target) {
        // The decor view is the root for all lookups, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TerminalQueryActivity_ViewBinding(final TerminalQueryActivity target, View source) {
        this.target = target;
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // A missing id or a view of the wrong type throws here, naming the field in the message.
        view = Utils.findRequiredView(source, R.id.search_scan, "field 'mSearchScan' and method 'onViewClicked'");
        target.mSearchScan = Utils.castView(view, R.id.search_scan, "field 'mSearchScan'", ImageView.class);
        searchScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
        target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        txtSearchView = view;
        // The scan icon and the search text both land in onViewClicked, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRvTerminalList = Utils.findRequiredViewAsType(source, R.id.rv_terminal_list, "field 'mRvTerminalList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TerminalQueryActivity target = this.target;
        // The null target marks an already unbound object, so a repeated call fails instead of
        // touching nulled handles.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mToolbar = null;
        target.mSearchScan = null;
        target.mSearchText = null;
        target.mTxtSearch = null;
        target.mRvTerminalList = null;

        // Detaching the listeners drops their captured reference to the activity along with the
        // view handles.
        searchScanView.setOnClickListener(null);
        searchScanView = null;
        txtSearchView.setOnClickListener(null);
        txtSearchView = null;
    }
}
