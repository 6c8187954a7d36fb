/*
 * Base activity that registers itself in AppManager's activity stack on create and removes itself
 * on destroy. It also supplies the shared title bar setup, a context getter and the login check
 * driven by LoginActivity's flag.
 */
package com.minerio.lrtsring.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.entity.PreferenceSettingEntity;
import com.minerio.lrtsring.tool.AppManager;

/**
 * 所有Activity的基类，进入和离开时登记到AppManager的Activity栈
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Set per instance from the runtime class, so each subclass gets its own simple name.
     */
    protected String TAG = getClass().getSimpleName();

    protected Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the registry never holds an activity past its
        // teardown.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 标题栏：显示标题和返回，返回关闭本页
     */
    protected void initTitleBar(String title) {
        // Needs a layout containing llTitleLeft and tvTitle, so call it after setContentView.
        findViewById(R.id.llTitleLeft).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.llTitleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public Context getContext() {
        return this;
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // False until LoginActivity stores the flag after a successful sign-in.
        return getSharedPreferences("com.minerio.ring.setting", MODE_PRIVATE)
                .getBoolean(PreferenceSettingEntity.IS_LOGIN, false);
    }
}
