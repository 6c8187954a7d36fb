/*
 * Signs a user in by phone and password, and offers a title-bar link to registration. On a success
 * code it records the phone in the user preferences, sets the login flag that BaseActivity.isLogin
 * reads, broadcasts "updateUser" and closes. Any other outcome shows a toast and leaves the form
 * filled in.
 */
package com.minerio.lrtsring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.base.BaseActivity;
import com.minerio.lrtsring.entity.PreferenceSettingEntity;
import com.minerio.lrtsring.entity.PreferenceUserEntity;
import com.minerio.lrtsring.json.BasicObject;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.tool.Util;

import org.apache.http.Header;

/**
 * 手机号登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etLoginPhone;
    private EditText etLoginPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etLoginPhone = (EditText) findViewById(R.id.etLoginPhone);
        etLoginPwd = (EditText) findViewById(R.id.etLoginPwd);
        initTitleBar("登录");
        // The right slot of the shared title bar is made visible and relabelled as the register
        // entry that onClick handles.
        findViewById(R.id.llTitleRight).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvTitleRight)).setText("注册");
        findViewById(R.id.llTitleRight).setOnClickListener(this);
        findViewById(R.id.tvLogin).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llTitleRight:
                startActivity(new Intent(getContext(), PhoneRegisterActivity.class));
                break;
            case R.id.tvLogin:
                login();
                break;
        }
    }

    private void login() {
        // Final so the response handler can store it after the request returns.
        final String phone = etLoginPhone.getText().toString();
        String pwd = etLoginPwd.getText().toString();
        // Both fields must be non-empty before a request is sent; the phone's format is not
        // checked.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            Util.showToast(getContext(), "请输入手机号和密码");
            return;
        }
        HttpUtil.post(getContext(), URLManager.getInstance().getLoginUrl(),
                URLManager.getInstance().getLoginParams(phone, pwd), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Util.showToast(getContext(), "请求失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        BasicObject result = new BasicObject();
                        result.fromJson(responseString, BasicObject.class);
                        if (ServerResult.isRequestSuccess(result.getCode())) {
                            // The phone number is stored as both the user id and the phone, so
                            // FeedbackActivity later sends it as its userId.
                            getSharedPreferences("com.minerio.ring.user", MODE_PRIVATE).edit()
                                    .putString(PreferenceUserEntity.USER_ID, phone)
                                    .putString(PreferenceUserEntity.USER_PHONE, phone)
                                    .commit();
                            // commit writes synchronously, so both preference files are updated
                            // before the broadcast below reaches receivers that may read them.
                            getSharedPreferences("com.minerio.ring.setting", MODE_PRIVATE).edit()
                                    .putBoolean(PreferenceSettingEntity.IS_LOGIN, true)
                                    .commit();
                            // Lets other screens holding user state refresh; the action string
                            // must match their receivers' filters.
                            sendBroadcast(new Intent("updateUser"));
                            Util.showToast(getContext(), "登录成功");
                            finish();
                        } else {
                            // Every non-success code is shown as a wrong phone or password,
                            // whatever the server's reason.
                            Util.showToast(getContext(), "手机号或密码错误");
                        }
                    }
                });
    }
}
