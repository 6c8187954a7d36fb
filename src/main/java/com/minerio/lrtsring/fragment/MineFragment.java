/*
 * Shows the profile page: the user's name or a not-logged-in label, plus a membership label, both
 * read from the "com.minerio.ring.user" shared preferences. showUser runs from initData and again
 * from every onResume, so changes made in login or settings screens appear when the user returns.
 * Login state comes from the hosting BaseActivity, so the fragment must be attached to one. Clicks
 * route to login, settings, a VIP tips dialog, or RingListActivity with a type extra.
 */
package com.minerio.lrtsring.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.activity.LoginActivity;
import com.minerio.lrtsring.activity.RingListActivity;
import com.minerio.lrtsring.activity.SettingActivity;
import com.minerio.lrtsring.base.BaseActivity;
import com.minerio.lrtsring.base.BaseFragment;
import com.minerio.lrtsring.entity.PreferenceUserEntity;
import com.minerio.lrtsring.tool.ValueUtil;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.tvRingCount)
    TextView tvRingCount;
    @BindView(R.id.llRingMV)
    LinearLayout llRingMV;
    @BindView(R.id.tvDIYCount)
    TextView tvDIYCount;
    @BindView(R.id.llMineDIY)
    LinearLayout llMineDIY;
    @BindView(R.id.tvCollectCount)
    TextView tvCollectCount;
    @BindView(R.id.llMineCollect)
    LinearLayout llMineCollect;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvMineName)
    TextView tvMineName;
    @BindView(R.id.ivMineSetting)
    ImageView ivMineSetting;
    @BindView(R.id.tvCRBTName)
    TextView tvCRBTName;
    @BindView(R.id.tvCRBTReplace)
    TextView tvCRBTReplace;
    @BindView(R.id.rlCRBT)
    RelativeLayout rlCRBT;
    @BindView(R.id.tvMinePhone)
    TextView tvMinePhone;
    @BindView(R.id.tvMinePhoneReplace)
    TextView tvMinePhoneReplace;
    @BindView(R.id.tvMineAlarm)
    TextView tvMineAlarm;
    @BindView(R.id.tvMineAlarmReplace)
    TextView tvMineAlarmReplace;
    @BindView(R.id.tvSmsRing)
    TextView tvSmsRing;
    @BindView(R.id.tvSmsRingReplace)
    TextView tvSmsRingReplace;
    @BindView(R.id.llMyDIY)
    LinearLayout llMyDIY;
    @BindView(R.id.llMineHead)
    LinearLayout llMineHead;
    @BindView(R.id.llCRBTReplace)
    LinearLayout llCRBTReplace;
    @BindView(R.id.llMinePhoneReplace)
    LinearLayout llMinePhoneReplace;
    @BindView(R.id.llMineAlarmReplace)
    LinearLayout llMineAlarmReplace;
    @BindView(R.id.llSmsRingReplace)
    LinearLayout llSmsRingReplace;
    @BindView(R.id.llMineSetting)
    LinearLayout llMineSetting;
    @BindView(R.id.tvMineVip)
    TextView tvMineVip;

    private View contentView;

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflation and binding happen once, and later calls return the cached tree.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_mine, null);
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    @Override
    protected void initData() {
        showUser();
    }

    /**
     * 每次显示时刷新用户信息，登录、退出后回到这里能看到变化
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        // The preferences are read fresh on every call rather than cached, so the latest stored
        // values always show.
        SharedPreferences user = getContext().getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE);
        if (isLogin()) {
            String name = user.getString(PreferenceUserEntity.USER_NAME, "");
            // A logged-in user whose stored name ValueUtil.StringEmpty reports empty sees the
            // stored phone instead. If the phone is also missing, the name view is set to an empty
            // string.
            tvMineName.setText(ValueUtil.StringEmpty(name) ? user.getString(PreferenceUserEntity.USER_PHONE, "") : name);
        } else {
            tvMineName.setText("未登录");
        }
        // The VIP flag defaults to false, so a missing key shows the offer label rather than the
        // member label.
        tvMineVip.setText(user.getBoolean(PreferenceUserEntity.VIP, false) ? "草莓会员" : "开通会员");
    }

    private boolean isLogin() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        return ((BaseActivity) getActivity()).isLogin();
    }

    @OnClick({R.id.llRingMV, R.id.llMineDIY, R.id.llMineCollect, R.id.ivMineSetting, R.id.tvCRBTReplace,
            R.id.tvMinePhoneReplace, R.id.tvMineAlarmReplace, R.id.tvSmsRingReplace, R.id.llMyDIY, R.id.llMineHead,
            R.id.llCRBTReplace, R.id.llMinePhoneReplace, R.id.llMineAlarmReplace, R.id.llSmsRingReplace,
            R.id.llMineSetting, R.id.tvMineVip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMineHead:
                // Tapping the header when already logged in does nothing.
                if (!isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ivMineSetting:
            case R.id.llMineSetting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.tvMineVip:
                // Membership is read again at click time instead of reusing the label, so the
                // dialog gets the current stored flag.
                boolean vip = getContext().getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE)
                        .getBoolean(PreferenceUserEntity.VIP, false);
                Bundle bundle = new Bundle();
                // Members get vipType 8 and everyone else gets 0. The value is passed to
                // VipTipsDialogFragment as its only argument.
                bundle.putInt("vipType", vip ? 8 : 0);
                VipTipsDialogFragment vipTipsDialogFragment = new VipTipsDialogFragment();
                vipTipsDialogFragment.setArguments(bundle);
                // The dialog is shown through the activity's FragmentManager, tagged with the
                // dialog's class name.
                vipTipsDialogFragment.show(getActivity().getFragmentManager(), VipTipsDialogFragment.class.getName());
                break;
            case R.id.tvCRBTReplace:
            case R.id.llCRBTReplace:
                // Both CRBT replace views open the ring list with type 2.
                startActivity(new Intent(getContext(), RingListActivity.class).putExtra("type", 2));
                break;
            case R.id.tvMinePhoneReplace:
            case R.id.llMinePhoneReplace:
            case R.id.tvMineAlarmReplace:
            case R.id.llMineAlarmReplace:
            case R.id.tvSmsRingReplace:
            case R.id.llSmsRingReplace:
                // The phone, alarm and SMS replace rows all share type 0, so they open the same
                // list.
                startActivity(new Intent(getContext(), RingListActivity.class).putExtra("type", 0));
                break;
        }
    }
}
