package com.zenvito.agent.merchant.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The same menu row as MenuItemView under the name the agent screens use.
 */
public class AgentMenuItemView extends MenuItemView {

    public AgentMenuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
