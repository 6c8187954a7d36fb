/*
 * Presents membership options: two buttons open BuyToolDialogFragment with different price
 * arguments, and a third opens QuitToolActivity. The price reaches the dialog only through its
 * arguments Bundle.
 */
package com.minerio.lrtsring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.base.BaseActivity;
import com.minerio.lrtsring.fragment.BuyToolDialogFragment;

/**
 * 会员说明：两种短信包月，订购和退订入口
 */
public class VipDescribeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_describe);
        initTitleBar("草莓会员");
        findViewById(R.id.tvVipTen).setOnClickListener(this);
        findViewById(R.id.tvVipFifteen).setOnClickListener(this);
        findViewById(R.id.tvVipQuit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvVipTen:
                // The amounts are passed as-is under the "price" key; the dialog decides how to
                // use them.
                showBuyTool(1000);
                break;
            case R.id.tvVipFifteen:
                showBuyTool(1500);
                break;
            case R.id.tvVipQuit:
                startActivity(new Intent(getContext(), QuitToolActivity.class));
                break;
        }
    }

    private void showBuyTool(int price) {
        Bundle bundle = new Bundle();
        bundle.putInt("price", price);
        BuyToolDialogFragment buyToolDialogFragment = new BuyToolDialogFragment();
        // Arguments are set before show, so the dialog still has them if the system recreates it.
        buyToolDialogFragment.setArguments(bundle);
        // The class name serves as the fragment tag.
        buyToolDialogFragment.show(getFragmentManager(), BuyToolDialogFragment.class.getName());
    }
}
