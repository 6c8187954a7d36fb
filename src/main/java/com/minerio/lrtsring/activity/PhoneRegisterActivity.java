/*
 * Phone-number registration screen. ButterKnife binds the views and routes three taps to onClick:
 * cancel closes the screen, send requests a verification code for the typed phone, and register
 * posts phone, password and code. Both requests go through HttpUtil with the URL and parameters
 * taken from URLManager. The results are reported only as toasts. The screen closes itself only
 * after a registration the server accepts.
 */
package com.minerio.lrtsring.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.base.BaseActivity;
import com.minerio.lrtsring.json.BasicObject;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.tool.Util;

import org.apache.http.Header;

public class PhoneRegisterActivity extends BaseActivity {


    @BindView(R.id.tvPhoneRegisterTitle)
    TextView tvPhoneRegisterTitle;
    @BindView(R.id.etPhoneRegisterName)
    EditText etPhoneRegisterName;
    @BindView(R.id.etPhoneRegisterPwd)
    EditText etPhoneRegisterPwd;
    @BindView(R.id.etPhoneRegisterCode)
    EditText etPhoneRegisterCode;
    @BindView(R.id.tvPhoneRegisterSend)
    TextView tvPhoneRegisterSend;
    @BindView(R.id.tvPhoneRegister)
    TextView tvPhoneRegister;
    @BindView(R.id.tvPhoneRegisterCancel)
    TextView tvPhoneRegisterCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_register);
        ButterKnife.bind(this);
    }


    /**
     * Registers the account. All three fields must be non-empty, otherwise it shows one toast and
     * sends nothing. The server's answer is judged by ServerResult.isRequestSuccess on the code of
     * the parsed BasicObject. Success shows a toast and finishes the activity. A rejected code or
     * an HTTP failure shows a failure toast and keeps the screen open so the user can retry.
     */
    private void register() {
        String phone = etPhoneRegisterName.getText().toString();
        String pwd = etPhoneRegisterPwd.getText().toString();
        String code = etPhoneRegisterCode.getText().toString();
        // The input is taken exactly as typed; nothing checks the phone format or password length
        // here.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(code)) {
            Util.showToast(getContext(), "请填写手机号、密码和验证码");
            return;
        }
        HttpUtil.post(getContext(), URLManager.getInstance().getRegisterUrl(),
                URLManager.getInstance().getRegisterParams(phone, pwd, code), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Util.showToast(getContext(), "请求失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        BasicObject result = new BasicObject();
                        result.fromJson(responseString, BasicObject.class);
                        if (ServerResult.isRequestSuccess(result.getCode())) {
                            Util.showToast(getContext(), "注册成功");
                            // finish returns the user to the screen that opened registration.
                            finish();
                        } else {
                            Util.showToast(getContext(), "注册失败");
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        String phone = etPhoneRegisterName.getText().toString();
        // Only the phone field is required to request a code; password and code may still be
        // empty.
        if (TextUtils.isEmpty(phone)) {
            Util.showToast(getContext(), "请输入手机号");
            return;
        }
        HttpUtil.post(getContext(), URLManager.getInstance().getVerifyCodeUrl(),
                URLManager.getInstance().getVerifyCodeParams(phone), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Util.showToast(getContext(), "验证码获取失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Any HTTP success counts as sent, because the response body is not read.
                        Util.showToast(getContext(), "验证码已发送");
                    }
                });
    }


    /**
     * One handler serves all three views listed in the annotation; the default branch covers ids
     * that are not listed.
     */
    @OnClick({R.id.tvPhoneRegisterCancel, R.id.tvPhoneRegisterSend, R.id.tvPhoneRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPhoneRegisterCancel:
                finish();
                break;
            case R.id.tvPhoneRegisterSend:
                sendCode();
                break;
            case R.id.tvPhoneRegister:
                register();
                break;

            default:
                break;
        }
    }
}
