/*
 * Wraps a single-choice ListView in a focusable, full-width popup with a white background. The
 * list starts with two terminal types, and setDATA_SOURCE swaps in other choices through the same
 * adapter. A tap closes the popup first and then passes the tapped position and its text to the
 * listener. setSelectIndex marks a row in advance.
 */
package com.zenvito.agent.merchant.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 下拉选择框：a one-choice list shown under a view. Without setDATA_SOURCE it offers the
 * terminal types (position + 1 is the trmType the screens send).
 */
public class SpinnerPopupWindow extends PopupWindow {

    public interface OnTerminalSelectListener {
        void choiceTerminal(int i, String terminalText);
    }

    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private OnTerminalSelectListener onTerminalSelectListener;

    public SpinnerPopupWindow(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The backing list is a mutable ArrayList because ArrayAdapter.clear and addAll would
        // throw on the fixed-size list that Arrays.asList returns.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice,
                new ArrayList<>(Arrays.asList("传统POS", "MPOS")));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (onTerminalSelectListener != null) {
                    // The text is read from the adapter, so after setDATA_SOURCE it is the entry
                    // from the new list.
                    onTerminalSelectListener.choiceTerminal(position, adapter.getItem(position));
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with outside-touchable, lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Replaces the choices; may be called while the list is showing.
     */
    public void setDATA_SOURCE(String[] dataSource) {
        adapter.clear();
        adapter.addAll(dataSource);
    }

    /**
     * Marks the earlier choice; -1 marks none.
     */
    public void setSelectIndex(int selectIndex) {
        if (selectIndex > -1) {
            listView.setItemChecked(selectIndex, true);
        }
    }

    public void setOnTerminalSelectListener(OnTerminalSelectListener onTerminalSelectListener) {
        this.onTerminalSelectListener = onTerminalSelectListener;
    }
}
