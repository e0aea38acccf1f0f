/*
 * Activity whose setup and data hooks are both empty, so it shows only what BaseActivity provides.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.os.Bundle;

import com.zenvito.agent.merchant.base.BaseActivity;

public class StandardAuthBasicActivity extends BaseActivity {


    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }
}
