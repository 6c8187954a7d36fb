/*
 * Offers two unsubscribe options and a back control. Each option fills a Bundle with a price, a
 * code and a number and shows a QuitToolDialogFragment with those arguments. The back control
 * closes the screen. ButterKnife binds the three layouts and routes all their taps to the single
 * onClick.
 */
package com.minerio.lrtsring.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.base.BaseActivity;
import com.minerio.lrtsring.fragment.QuitToolDialogFragment;

public class QuitToolActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llTitleLeft)
    LinearLayout llTitleLeft;
    @BindView(R.id.llTenVip)
    LinearLayout llTenVip;
    @BindView(R.id.llFifVip)
    LinearLayout llFifVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quit_tool);
        ButterKnife.bind(this);

        // The back area is made visible explicitly here, so the shared title layout shows it on
        // this screen.
        llTitleLeft.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.llTenVip, R.id.llFifVip, R.id.llTitleLeft})
    public void onClick(View v) {
        Log.i("BuyToolActivity", "onClick:  退订");
        // A new dialog and Bundle are built on every tap, including the back tap, where they go
        // unused.
        QuitToolDialogFragment quitToolDialogFragment = new QuitToolDialogFragment();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llTenVip:
                // The dialog receives the price, code and number for whichever option was tapped.
                bundle.putInt("price", 1000);
                bundle.putString("code", "TDLRTS10");
                bundle.putString("number", "106566660153");
                quitToolDialogFragment.setArguments(bundle);
                // The dialog is shown through the platform FragmentManager, not the support one,
                // so it must be a framework DialogFragment.
                quitToolDialogFragment.show(getFragmentManager(), QuitToolDialogFragment.class.getName());
                break;
            case R.id.llFifVip:
                bundle.putInt("price", 1500);
                bundle.putString("code", "TDLRTS15");
                bundle.putString("number", "106566660154");
                quitToolDialogFragment.setArguments(bundle);
                quitToolDialogFragment.show(getFragmentManager(), QuitToolDialogFragment.class.getName());
                break;
            case R.id.llTitleLeft:
                Log.i("", "onClick: ");
                finish();
                break;
            default:
                break;
        }
    }
}
