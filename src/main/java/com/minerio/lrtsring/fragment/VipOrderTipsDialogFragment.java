/*
 * Shows the result of a membership order or unsubscribe as a full-screen transparent dialog. The
 * caller passes an int "tipsType" in the arguments, and onCreateDialog maps it to a title, a
 * description and which extra panels appear. Tapping the close text or the outer layout dismisses
 * it.
 */
package com.minerio.lrtsring.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minerio.lrtsring.R;

/**
 * 订购、退订结果提示。tipsType：1 订购成功，2 订购失败，5 退订成功，6 退订失败
 */
public class VipOrderTipsDialogFragment extends DialogFragment {

    /**
     * Built once and kept, so later onCreateDialog calls skip inflating and binding and only
     * refresh the texts and panels below.
     */
    private Dialog dialog;
    @BindView(R.id.tvOrderTipsTitle)
    TextView tvOrderTipsTitle;
    @BindView(R.id.tvOrderTipsDesc)
    TextView tvOrderTipsDesc;
    @BindView(R.id.tvOrderTipsClose)
    TextView tvOrderTipsClose;
    @BindView(R.id.tvOrderTipsVip)
    TextView tvOrderTipsVip;
    @BindView(R.id.rlOrderTipsLayout)
    RelativeLayout rlOrderTipsLayout;
    @BindView(R.id.llTipsTelecomCrbt)
    LinearLayout llTipsTelecomCrbt;
    @BindView(R.id.llTipsSuccess)
    LinearLayout llTipsSuccess;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vip_order_tips, null);
            ButterKnife.bind(this, view);
            dialog = new Dialog(getActivity(), R.style.Dialog_Full_Transparent);
            dialog.setContentView(view);
        }
        // No arguments or a missing key gives 0, which, like 2, falls through to the order-failed
        // default.
        int tipsType = getArguments() == null ? 0 : getArguments().getInt("tipsType", 0);
        // The success panel shows for order success (1) and unsubscribe success (5); the telecom
        // ring-back panel shows only for order success.
        llTipsSuccess.setVisibility(tipsType == VipOrderValidatePhoneDialogFragment.TIPS_ORDER_SUCCESS || tipsType == 5 ? View.VISIBLE : View.GONE);
        llTipsTelecomCrbt.setVisibility(tipsType == VipOrderValidatePhoneDialogFragment.TIPS_ORDER_SUCCESS ? View.VISIBLE : View.GONE);
        switch (tipsType) {
            case VipOrderValidatePhoneDialogFragment.TIPS_ORDER_SUCCESS:
                tvOrderTipsTitle.setText("订购成功");
                tvOrderTipsDesc.setText("恭喜您成为草莓会员");
                break;
            case 5:
                tvOrderTipsTitle.setText("退订成功");
                tvOrderTipsDesc.setText("您已退订草莓会员");
                break;
            case 6:
                tvOrderTipsTitle.setText("退订失败");
                tvOrderTipsDesc.setText("退订未成功，请稍后再试");
                break;
            default:
                tvOrderTipsTitle.setText("订购失败");
                tvOrderTipsDesc.setText("订购未成功，请稍后再试");
                break;
        }
        return dialog;
    }

    /**
     * Both the close text and the surrounding layout are wired here, so a tap outside the card
     * also closes it.
     */
    @OnClick({R.id.tvOrderTipsClose, R.id.rlOrderTipsLayout})
    public void onClick(View view) {
        dismiss();
    }
}
