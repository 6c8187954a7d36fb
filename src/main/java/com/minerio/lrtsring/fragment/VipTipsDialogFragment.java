/*
 * Shows a membership tips dialog whose title and main button depend on the vipType argument.
 * onCreateDialog inflates and binds the layout once, caches the Dialog, and re-applies the texts
 * on every call. onClick dismisses the dialog on the backdrop or close icon. The main button opens
 * another dialog, chosen by vipType and by whether PhoneUtil.telecomPhone accepts the stored user
 * id. The about button starts one of two description activities, chosen by the stored phone. The
 * static unsubTelecom posts an unsubscribe request for another dialog and shows the result with
 * VipOrderTipsDialogFragment.
 */
package com.minerio.lrtsring.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.activity.VipDescribeActivity;
import com.minerio.lrtsring.activity.VipTelecomDescribeActivity;
import com.minerio.lrtsring.json.BasicObject;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.tool.ClickUtil;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.PhoneUtil;
import com.minerio.lrtsring.tool.URLManager;

import org.apache.http.Header;

public class VipTipsDialogFragment extends DialogFragment {
    /**
     * Cached across onCreateDialog calls, so inflation and ButterKnife.bind happen only once per
     * fragment instance.
     */
    private Dialog dialog;
    @BindView(R.id.tvVipTipsUnsub)
    TextView tvVipTipsUnsub;
    @BindView(R.id.tvVipTipsTitle)
    TextView tvVipTipsTitle;
    @BindView(R.id.llVipTipsUnsub)
    LinearLayout llVipTipsUnsub;
    @BindView(R.id.llVipTipsAbout)
    LinearLayout llVipTipsAbout;
    @BindView(R.id.llVipTipsLayout)
    LinearLayout llVipTipsLayout;
    @BindView(R.id.ivVipTipsClose)
    ImageView ivVipTipsClose;
    @BindView(R.id.rlVipTipsLayout)
    RelativeLayout rlVipTipsLayout;

    /**
     * Copied from the vipType argument; defaults to 0 when there are no arguments, which selects
     * the non-8 branch in both onCreateDialog and onClick.
     */
    private int userLevel = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The bound fields used below are set only inside this block, so the first call must come
        // through here before any text is applied.
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vip_tips, null);
            ButterKnife.bind(this, view);
            dialog = new Dialog(getActivity(), R.style.Dialog_Full_Transparent);
            dialog.setContentView(view);
        }
        // Arguments are read on every call, so a changed vipType is applied even when the cached
        // dialog is reused.
        Bundle arguments = getArguments();
        if (arguments != null) {
            userLevel = arguments.getInt("vipType", 0);
        }
        // The value 8 selects the member texts and the unsubscribe path in onClick; any other
        // value, 0 included, selects the join texts.
        if (userLevel == 8) {
            tvVipTipsTitle.setText("尊敬的草莓会员");
            tvVipTipsUnsub.setText("退订会员");
        } else {
            // Backgrounds are changed only in this branch; the 8 branch leaves whatever the layout
            // or an earlier call set.
            llVipTipsUnsub.setBackgroundResource(R.drawable.corner_order_button_red);
            llVipTipsAbout.setBackgroundResource(R.drawable.corner_order_button_gary);
            tvVipTipsTitle.setText("你还未开通草莓会员");
            tvVipTipsUnsub.setText("开通会员");
        }
        return dialog;
    }

    /**
     * The binding class routes taps on all four ids to this method through debounced listeners.
     */
    @OnClick({R.id.rlVipTipsLayout, R.id.llVipTipsUnsub, R.id.llVipTipsAbout, R.id.ivVipTipsClose})
    public void onClick(View view) {
        switch (view.getId()) {
            // Backdrop and close icon share one case by falling through to dismiss.
            case R.id.rlVipTipsLayout:
            case R.id.ivVipTipsClose:
                dismiss();
                break;

            case R.id.llVipTipsUnsub:
                // The action below runs only when ClickUtil.isDoubleClick(1) returns false;
                // otherwise the tap is ignored.
                boolean fastDoubleClick = ClickUtil.isDoubleClick(1);
                if (!fastDoubleClick) {
                    if (userLevel == 8) {
                        // The member path reads user_id from the user preferences file and passes
                        // it as the phone for both the check and the confirm dialog.
                        SharedPreferences sp = getActivity().getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE);
                        String userid = sp.getString("user_id", "");
                        boolean telecom = PhoneUtil.telecomPhone(userid);
                        //判断是否为电信号码,非电信号码走原来流程
                        if (telecom) {
                            // The telecom path hands the number to VipUnsubConfirmDialogFragment
                            // under the key phone.
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", userid);
                            VipUnsubConfirmDialogFragment confirmDialogFragment = new VipUnsubConfirmDialogFragment();
                            confirmDialogFragment.setArguments(bundle);
                            confirmDialogFragment.show(getActivity().getFragmentManager(), VipUnsubConfirmDialogFragment.class.getName());
                            // Each branch shows its next dialog on the activity's FragmentManager
                            // before dismissing this one, so getActivity() is still attached when
                            // show runs.
                            dismiss();
                        } else {
                            VipUnsubDialogFragment unsubConfirmDialogFragment = new VipUnsubDialogFragment();
                            unsubConfirmDialogFragment.show(getActivity().getFragmentManager(), VipUnsubDialogFragment.class.getName());
                            dismiss();
                        }
                    } else {
                        // Any vipType other than 8 opens the phone-validation order dialog, which
                        // takes no arguments.
                        VipOrderValidatePhoneDialogFragment orderVerifyCodeDialogFragment = new VipOrderValidatePhoneDialogFragment();
                        orderVerifyCodeDialogFragment.show(getActivity().getFragmentManager(), VipOrderValidatePhoneDialogFragment.class.getName());
                        dismiss();
                    }
                }
                break;

            case R.id.llVipTipsAbout:
                // Dismissed first here, unlike the unsubscribe case; getActivity() is still used
                // afterwards to read preferences and start the activity.
                dismiss();
                SharedPreferences sp = getActivity().getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE);
                // This path reads user_phone, a different preference key from the user_id used for
                // unsubscribing.
                String phone = sp.getString("user_phone", "");
                boolean telecom = PhoneUtil.telecomPhone(phone);
                //判断是否为电信号码,非电信号码走原来流程
                if (telecom) {
                    Intent vipIntent = new Intent(getActivity(), VipTelecomDescribeActivity.class);
                    startActivity(vipIntent);
                } else {
                    Intent vipIntent = new Intent(getActivity(), VipDescribeActivity.class);
                    startActivity(vipIntent);
                }
                break;
        }
    }

    /**
     * Posts a telecom unsubscribe for userPhone and reports the outcome with
     * VipOrderTipsDialogFragment, using tipsType 5 for a success code and 6 for any other code.
     * Called by VipUnsubConfirmDialogFragment, which is the dialog dismissed here.
     */
    static void unsubTelecom(final DialogFragment dialogFragment, String userPhone) {
        String url = URLManager.getInstance().getTelecomUnsubVip();
        RequestParams params = URLManager.getInstance().getTelecomUnsubVipParams(userPhone);
        // The result arrives in one of the two callbacks below; both read
        // dialogFragment.getActivity(), so they rely on the dialog still being attached when the
        // response comes back.
        HttpUtil.post(dialogFragment.getActivity(), url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a transport or HTTP failure only a toast is shown, and dialogFragment is not
                // dismissed.
                Toast.makeText(dialogFragment.getActivity(), "服务器异常，请稍后再试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The null test and TextUtils.isEmpty together send null and empty bodies to the
                // toast branch at the end.
                if (responseString != null && !TextUtils.isEmpty(responseString)) {
                    BasicObject result = new BasicObject();
                    result.fromJson(responseString, BasicObject.class);
                    String code = result.getCode();
                    // A code accepted by ServerResult.isRequestSuccess shows tipsType 5 and
                    // broadcasts updateUser; any other parsed code shows tipsType 6 without a
                    // broadcast.
                    if (ServerResult.isRequestSuccess(code)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("tipsType", 5);
                        VipOrderTipsDialogFragment orderTipsDialogFragment = new VipOrderTipsDialogFragment();
                        orderTipsDialogFragment.setArguments(bundle);
                        orderTipsDialogFragment.show(dialogFragment.getActivity().getFragmentManager(), VipOrderTipsDialogFragment.class.getName());
                        // A broadcast with action updateUser is sent only on success, so receivers
                        // of that action refresh only after a real unsubscribe.
                        Intent intent = new Intent("updateUser");
                        dialogFragment.getActivity().sendBroadcast(intent);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("tipsType", 6);
                        VipOrderTipsDialogFragment orderTipsDialogFragment = new VipOrderTipsDialogFragment();
                        orderTipsDialogFragment.setArguments(bundle);
                        orderTipsDialogFragment.show(dialogFragment.getActivity().getFragmentManager(), VipOrderTipsDialogFragment.class.getName());
                    }
                } else {
                    // Reached when the body is null or empty; the tips dialog is not shown.
                    Toast.makeText(dialogFragment.getActivity(), "退订异常，请稍候再试！", Toast.LENGTH_SHORT).show();
                }
                // Runs after every onSuccess outcome, including the empty-body toast, but not
                // after onFailure.
                dialogFragment.dismiss();
            }
        });
    }
}
