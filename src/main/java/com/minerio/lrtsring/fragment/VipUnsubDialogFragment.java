/*
 * Explains that membership is cancelled by SMS and offers a button that opens QuitToolActivity;
 * cancel simply closes the dialog.
 */
package com.minerio.lrtsring.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.minerio.lrtsring.activity.QuitToolActivity;

/**
 * 非电信会员的退订说明：发送短信退订
 */
public class VipUnsubDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("退订会员")
                .setMessage("请发送退订短信取消包月业务")
                .setPositiveButton("去退订", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Started from this fragment; AlertDialog dismisses itself after the
                        // click, so the dialog is gone by the time the activity appears.
                        startActivity(new Intent(getActivity(), QuitToolActivity.class));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
