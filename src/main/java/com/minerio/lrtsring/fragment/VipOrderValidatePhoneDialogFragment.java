/*
 * Collects a phone number and an SMS verification code, then orders membership over HTTP. The
 * get-code button posts the phone to the verify-code endpoint and only toasts the outcome; confirm
 * posts phone and code to the order endpoint. A reply with code "200" broadcasts "updateUser" and
 * hands tips type 1 to VipOrderTipsDialogFragment; anything else hands it type 2. In both cases
 * this dialog closes once the tips dialog is shown.
 */
package com.minerio.lrtsring.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.json.BasicObject;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.URLManager;

import org.apache.http.Header;

/**
 * 手机号验证码订购会员
 */
public class VipOrderValidatePhoneDialogFragment extends DialogFragment {

    /**
     * 订购成功、失败的提示类型
     */
    public static final int TIPS_ORDER_SUCCESS = 1;
    /**
     * Also read by VipOrderTipsDialogFragment, which treats every value other than 1, 5 and 6 as
     * an order failure.
     */
    public static final int TIPS_ORDER_FAILED = 2;

    /**
     * Reused across onCreateDialog calls, so the layout is inflated and bound to the fields only
     * once.
     */
    private Dialog dialog;
    @BindView(R.id.tvValidatePhoneTitle)
    TextView tvValidatePhoneTitle;
    @BindView(R.id.etValidatePhone)
    EditText etValidatePhone;
    @BindView(R.id.etValidatePhoneVerifyCode)
    EditText etValidatePhoneVerifyCode;
    @BindView(R.id.tvValidatePhoneVerifyCodeGet)
    TextView tvValidatePhoneVerifyCodeGet;
    @BindView(R.id.tvValidatePhoneConfirm)
    TextView tvValidatePhoneConfirm;
    @BindView(R.id.llValidatePhoneLayout)
    LinearLayout llValidatePhoneLayout;
    @BindView(R.id.ivValidatePhoneClose)
    ImageView ivValidatePhoneClose;
    @BindView(R.id.rlValidatePhoneLayout)
    RelativeLayout rlValidatePhoneLayout;
    @BindView(R.id.tvOrderValidatePrice)
    TextView tvOrderValidatePrice;
    @BindView(R.id.tvOrderCrbtDesc)
    TextView tvOrderCrbtDesc;
    @BindView(R.id.ivOrderValidateClose)
    ImageView ivOrderValidateClose;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vip_order_validate_phone, null);
            ButterKnife.bind(this, view);
            dialog = new Dialog(getActivity(), R.style.Dialog_Full_Transparent);
            dialog.setContentView(view);
        }
        return dialog;
    }

    @OnClick({R.id.tvValidatePhoneVerifyCodeGet, R.id.tvValidatePhoneConfirm, R.id.ivValidatePhoneClose,
            R.id.rlValidatePhoneLayout, R.id.ivOrderValidateClose})
    public void onClick(View view) {
        // Read before the switch on every click, including the close ids where it goes unused.
        String phone = etValidatePhone.getText().toString();
        switch (view.getId()) {
            // The close icons and the outer layout all just dismiss, so tapping outside the form
            // cancels it.
            case R.id.ivValidatePhoneClose:
            case R.id.rlValidatePhoneLayout:
            case R.id.ivOrderValidateClose:
                dismiss();
                break;
            case R.id.tvValidatePhoneVerifyCodeGet:
                // An empty field toasts a prompt and sends nothing; the number's format is not
                // checked here.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    getVerifyCode(phone);
                }
                break;
            case R.id.tvValidatePhoneConfirm:
                String code = etValidatePhoneVerifyCode.getText().toString();
                // Phone is checked before code, so with both fields empty only the phone prompt
                // appears.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    order(phone, code);
                }
                break;
        }
    }

    /**
     * Any HTTP success counts as sent without reading the reply body, and the dialog stays open so
     * the user can type the code.
     */
    private void getVerifyCode(String phone) {
        HttpUtil.post(getActivity(), URLManager.getInstance().getVerifyCodeUrl(),
                URLManager.getInstance().getVerifyCodeParams(phone), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Toast.makeText(getActivity(), "验证码获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Posts phone and code; both the failure callback and a reply whose code is not "200" lead to
     * tips type 2.
     */
    private void order(String phone, String code) {
        HttpUtil.post(getActivity(), URLManager.getInstance().getVipOrderUrl(),
                URLManager.getInstance().getVipOrderParams(phone, code), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showTips(TIPS_ORDER_FAILED);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Parsed with the raw type because only the code is read; a malformed body
                        // leaves the code null, which isRequestSuccess rejects, giving an order
                        // failure.
                        BasicObject result = new BasicObject();
                        result.fromJson(responseString, BasicObject.class);
                        if (ServerResult.isRequestSuccess(result.getCode())) {
                            // Broadcast with only the action set, so receivers of "updateUser"
                            // hear of the new membership before the tips show.
                            getActivity().sendBroadcast(new Intent("updateUser"));
                            showTips(TIPS_ORDER_SUCCESS);
                        } else {
                            showTips(TIPS_ORDER_FAILED);
                        }
                    }
                });
    }

    /**
     * Wraps tipsType in a fresh Bundle, shows the tips through the activity's fragment manager
     * with the tips class name as tag, then dismisses this form; getActivity() must still be
     * non-null when the response arrives.
     */
    private void showTips(int tipsType) {
        Bundle bundle = new Bundle();
        bundle.putInt("tipsType", tipsType);
        VipOrderTipsDialogFragment orderTipsDialogFragment = new VipOrderTipsDialogFragment();
        orderTipsDialogFragment.setArguments(bundle);
        orderTipsDialogFragment.show(getActivity().getFragmentManager(), VipOrderTipsDialogFragment.class.getName());
        dismiss();
    }
}
