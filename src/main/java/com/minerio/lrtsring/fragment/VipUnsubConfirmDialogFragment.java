/*
 * Asks the user to confirm unsubscribing the number passed as "phone" and, on confirm, calls
 * VipTipsDialogFragment.unsubTelecom with this fragment and that number.
 */
package com.minerio.lrtsring.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

/**
 * 电信会员退订确认，参数"phone"为退订的号码
 */
public class VipUnsubConfirmDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a missing key give an empty string, so the message then shows no
        // number.
        final String phone = getArguments() == null ? "" : getArguments().getString("phone", "");
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("退订会员")
                .setMessage("确定退订" + phone + "的草莓会员吗？")
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        // The button exists only after show, and replacing its View listener here stops
        // AlertDialog from dismissing on click; the null listener above only makes the button
        // appear.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // 请求返回后才关闭，结果在VipOrderTipsDialogFragment里显示
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipTipsDialogFragment.unsubTelecom(VipUnsubConfirmDialogFragment.this, phone);
                    }
                });
            }
        });
        return dialog;
    }
}
