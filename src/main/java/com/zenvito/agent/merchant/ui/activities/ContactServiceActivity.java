/*
 * Shows a fixed contact-service screen from its layout alone, with no setup in initViews and no
 * request in loadData.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.os.Bundle;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;

@Layout(layoutId = R.layout.activity_contact_service)
public class ContactServiceActivity extends BaseActivity {

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {

    }
}
