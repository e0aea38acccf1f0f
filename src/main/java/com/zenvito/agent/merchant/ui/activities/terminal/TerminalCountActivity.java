/*
 * Hosts a terminal count screen made of a toolbar with a search box, a two-tab ViewPager of
 * terminal fragments and a pull-to-refresh wrapper. It loads no data itself. Both the keyboard
 * search action and the search button post a TERMINAL_SEARCH event on the default EventBus
 * carrying the trimmed query. Pull-to-refresh posts the same event code without a payload.
 * initViews builds the pager before linking the tab strip to it, and loadData does nothing.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.ui.fragment.terminal.TerminalDirectFragment;
import com.zenvito.agent.merchant.ui.fragment.terminal.TerminalNoDirectFragement;
import com.zenvito.agent.ui.adapter.TabFragmentPagerAdapter;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.zenvito.agent.ui.widget.TabLayout;
import com.garvoza.jingling.network.common.Eleves;

import org.greenrobot.eventbus.EventBus;

/**
 * The BindView fields are assigned by TerminalCountActivity_ViewBinding, which requires every one
 * of these ids to be present in the activity's layout.
 */
@Layout(layoutId = R.layout.activity_terminal_count)
public class TerminalCountActivity extends BaseActivity {

  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tv_right) TextView mTvRight;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.search_scan) ImageView mSearchScan;
  @BindView(R.id.search_text) EditText mSearchText;
  @BindView(R.id.txt_search) TextView mTxtSearch;

  @BindView(R.id.tabs_count) TabLayout mTabsCount;
  @BindView(R.id.vp_count) ViewPager mVpCount;
  /**
   * Not bound by id; setupViewPager creates it.
   */
  TabFragmentPagerAdapter mPagerAdapter;

  @BindView(R.id.terminal_swipe) SwipeRefreshLayout mTerminalSwipe;

  /**
   * Last query read from the search box, trimmed; both the editor action and the search button
   * write it before posting.
   */
  private String search_content;

  /**
   * Returns false; this screen sets up mToolbar as its own action bar in initViews.
   */
  @Override protected boolean isLoadDefaultTitleBar() {
    return false;
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    // The scan icon is hidden, leaving only text search.
    mSearchScan.setVisibility(View.GONE);
    mTvTitle.setText(getTitle());

    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowTitleEnabled(false);
    if (actionBar != null) {
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayUseLogoEnabled(false);
    }
    // Replaces the up indicator with the app's back icon; tapping navigation just finishes the
    // activity.
    actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });

    // Refresh posts TERMINAL_SEARCH with no query string. The spinner is turned off after a fixed
    // 1000 ms on the handler from Eleves.getHandler(), whether or not any subscriber has finished
    // loading.
    mTerminalSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        EventBus.getDefault().post(new EventCenter(EventCode.TERMINAL_SEARCH));
        Eleves.getHandler().postDelayed(new Runnable() {
          @Override public void run() {
            mTerminalSwipe.setRefreshing(false);
          }
        }, 1000);
      }
    });

    // setupViewPager assigns the adapter first, so the pager already has both pages when the tab
    // strip is linked to it.
    setupViewPager(mVpCount);

    mTabsCount.setupWithViewPager(mVpCount);

    mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard search action is handled. An empty or whitespace-only query shows an
        // error toast and posts nothing.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          search_content = mSearchText.getText().toString().trim();
          if (RxDataTool.isEmpty(search_content)) {
            RxToast.error("输入的内容不能为空");
          } else {
            EventBus.getDefault()
                .post(new EventCenter<String>(EventCode.TERMINAL_SEARCH, search_content));
          }
        }
        // Returns false even after handling, so the event is left unconsumed and the editor's
        // default handling still runs.
        return false;
      }
    });
  }

  @Override protected void loadData() {

  }

  /**
   * Applies the same validation and posts the same event as the keyboard search action; the view
   * binding calls it when the search text view is clicked.
   */
  @OnClick(R.id.txt_search) public void searchAction() {
    search_content = mSearchText.getText().toString().trim();
    if (RxDataTool.isEmpty(search_content)) {
      RxToast.error("输入的内容不能为空");
    } else {
      EventBus.getDefault()
          .post(new EventCenter<String>(EventCode.TERMINAL_SEARCH, search_content));
    }
  }

  /**
   * Registers two tabs, each with a fragment factory method reference and a title, and shows the
   * first tab initially.
   */
  private void setupViewPager(ViewPager viewPager) {
    try {
      mPagerAdapter = new TabFragmentPagerAdapter(this);
      mPagerAdapter.addTab(TerminalNoDirectFragement::newInstance, "查看下级");
      mPagerAdapter.addTab(TerminalDirectFragment::newInstance, "查看我的");

      // An offscreen limit of 2 keeps both pages attached once they have been created, so
      // switching tabs does not rebuild either fragment.
      viewPager.setOffscreenPageLimit(2);
      viewPager.setAdapter(mPagerAdapter);
      viewPager.setCurrentItem(0);
    } catch (Exception e) {
      // Failures while building the pager are only logged, so the activity stays open and may have
      // no adapter attached.
      Log.i("MyException", "setupViewPager: " + e.getMessage());
    }
  }
}
