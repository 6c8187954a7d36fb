/*
 * Builds an alert dialog showing the service number, with a call button that opens the dialer and
 * a cancel button that only dismisses.
 */
package com.minerio.lrtsring.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 客服电话
 */
public class ServiceTelephoneDialogFragment extends DialogFragment {

    /**
     * Used as both the shown message and the dial uri, so a change here updates both.
     */
    public static final String SERVICE_PHONE = "020-55501234";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("客服电话")
                .setMessage(SERVICE_PHONE)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
