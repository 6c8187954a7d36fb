/*
 * Static membership info page that only inflates its layout and sets up the shared title bar with
 * a back button.
 */
package com.minerio.lrtsring.activity;

import android.os.Bundle;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.base.BaseActivity;

/**
 * 电信会员说明
 */
public class VipTelecomDescribeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_telecom_describe);
        initTitleBar("草莓会员");
    }
}
