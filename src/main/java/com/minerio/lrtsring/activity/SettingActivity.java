/*
 * Shows the settings screen: onCreate binds the views through ButterKnife and sets the title, and
 * each onResume re-measures the cache size and shows the sign-out button only when logged in.
 * Clicks on the bound rows arrive in onClick, which clears local ring, download and image caches,
 * opens feedback for logged-in users, shows the service phone dialog, or signs out. Signing out
 * empties two SharedPreferences files, broadcasts "signOut", opens the login screen and closes
 * this one.
 */
package com.minerio.lrtsring.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.base.BaseActivity;
import com.minerio.lrtsring.fragment.ServiceTelephoneDialogFragment;
import com.minerio.lrtsring.tool.Constants;
import com.minerio.lrtsring.tool.DownloadUtil;
import com.minerio.lrtsring.tool.FileUtil;
import com.minerio.lrtsring.tool.ImageLoaderUtil;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Filled by ButterKnife.bind in onCreate through SettingActivity_ViewBinding and nulled again
     * by its unbind; the fields must not be private for that class to assign them.
     */
    @BindView(R.id.llTitle)
    LinearLayout llTitle;

    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.llTitleLeft)
    LinearLayout llTitleLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.llTitleRight)
    LinearLayout llTitleRight;

    @BindView(R.id.btnSettingSignOut)
    Button btnSettingSignOut;

    @BindView(R.id.tvClearCache)
    TextView  tvClearCache;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.llClearCache)
    LinearLayout llClearCache;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    @BindView(R.id.tvAboutUsDesc)
    TextView tvAboutUsDesc;
    @BindView(R.id.llAboutUs)
    LinearLayout llAboutUs;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @BindView(R.id.tvAskFeedback)
    TextView tvAskFeedback;
    @BindView(R.id.llFeedback)
    LinearLayout llFeedback;
    @BindView(R.id.tvVersionUpGrate)
    TextView tvVersionUpGrate;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.llVersionUpGrate)
    LinearLayout llVersionUpGrate;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;
    @BindView(R.id.tvAskEvaluate)
    TextView tvAskEvaluate;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tvServiceTelephone)
    TextView tvServiceTelephone;
    @BindView(R.id.tvServicePhone)
    TextView tvServicePhone;
    @BindView(R.id.llServiceTelephone)
    LinearLayout llServiceTelephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // bind must follow setContentView so the views exist, and must precede init, which uses
        // the bound title views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        // Done in onResume so the size and login state are re-read each time the screen comes
        // back, for example after login or feedback.
        super.onResume();
        //  处理缓存
        String cache = FileUtil.getAutoFileOrFilesSize(Constants.appPath);
        // A null or empty size string leaves whatever text tvCache already shows.
        if (cache != null && cache.length() > 0) {
            tvCache.setText(cache);
        }
        if (isLogin()) {
            btnSettingSignOut.setVisibility(View.VISIBLE);
        } else {
            btnSettingSignOut.setVisibility(View.GONE);
        }
    }

    public void init() {
        llTitleLeft.setVisibility(View.VISIBLE);
        llTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
    }

    /**
     * The binding class attaches a debounced listener to each id listed here, and each listener
     * calls this method.
     */
    @OnClick({R.id.llTitleLeft,R.id.llTitleRight,R.id.btnSettingSignOut,R.id.llClearCache,R.id.llAboutUs,R.id.llFeedback,
                R.id.llVersionUpGrate,R.id.llEvaluate,R.id.llServiceTelephone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llTitleLeft:
                finish();
                break;
            case  R.id.llClearCache:
                //清除铃声、图片等缓存
                FileUtil.deleteFile(Constants.ringCachePath);//清除本地铃声的缓存
                FileUtil.deleteFile(Constants.ringUpdatePath);//清除本地的修改铃声
                ImageLoaderUtil.getInstance(getApplicationContext()).clearDiskCache();//清除硬盘上的缓存
                ImageLoaderUtil.getInstance(getApplicationContext()).clearMemoryCache();//清除内存的缓存
                FileUtil.deleteFile(DownloadUtil.getDownloadDir());//清除下载的铃声的文件
                Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
                tvCache.setText("0 M");
                break;
            case  R.id.llFeedback://意见反馈
                // Feedback opens only for a logged-in user; otherwise a toast asks the user to log
                // in.
                if (isLogin()) {
                    startActivity(new Intent(this, FeedbackActivity.class));
                } else {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llServiceTelephone://客服电话
                ServiceTelephoneDialogFragment dialogFragment = new ServiceTelephoneDialogFragment();
                // Uses the platform fragment manager, with the class name as the dialog tag.
                dialogFragment.show(getFragmentManager(), ServiceTelephoneDialogFragment.class.getName());
                break;
            case R.id.btnSettingSignOut:
                // onResume hides the button when logged out, and this check repeats the rule at
                // click time.
                if (isLogin()) {
                    // 删除用户的相关数据
                    // 删除个人数据
                    SharedPreferences settingSP = getSharedPreferences("com.minerio.ring.setting", MODE_PRIVATE);
                    // commit writes synchronously, so both files are empty before the broadcast
                    // and any receiver reading them sees the signed-out state.
                    SharedPreferences.Editor settingEdit = settingSP.edit();
                    settingEdit.clear();
                    settingEdit.commit();
                    SharedPreferences userSP = getSharedPreferences("com.minerio.ring.user", MODE_PRIVATE);
                    SharedPreferences.Editor userEdit = userSP.edit();
                    userEdit.clear();
                    userEdit.commit();
                    // 发送退出登录的广播
                    Intent intent = new Intent("signOut");
                    sendBroadcast(intent);
                    // 进入到登录的页面。
                    startActivity(new Intent(this, LoginActivity.class));
                    // finish removes settings from the back stack, so going back from login does
                    // not return here.
                    finish();
                }
                break;
        }
    }

}
