/*
 * Checks the server for a newer app version once an activity is handed over through the bound
 * service. A client binds, gets the service from MyBinder and calls setActivity, which starts the
 * request; the activity serves as the HTTP context and as the dialog's host. A reply with code
 * "200" and a versionCode above the installed one is saved to preferences and then offered in a
 * download dialog.
 */
package com.minerio.lrtsring.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.entity.PreferenceSettingEntity;
import com.minerio.lrtsring.json.BasicObject;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.model.AppVersionModel;
import com.minerio.lrtsring.tool.DownloadUtil;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.MyLog;
import com.minerio.lrtsring.tool.URLManager;

import org.apache.http.Header;

/**
 * 检查更新：拿到Activity后查询最新版本，比本地新时保存更新信息并弹窗提示下载
 */
public class CheckUpdateService extends Service {

    private static final String TAG = "CheckUpdateService";

    /**
     * Set by setActivity and only read afterwards; showUpdateDialog checks it again because the
     * reply can arrive after the activity has gone.
     */
    private Activity activity;
    private MyBinder binder = new MyBinder();

    public class MyBinder extends Binder {
        public CheckUpdateService getService() {
            return CheckUpdateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Each call starts a fresh check, so calling it twice asks the server twice.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        checkUpdate();
    }

    private void checkUpdate() {
        HttpUtil.get(activity, URLManager.getInstance().getAppVersionUrl(), null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLog.i(TAG, "请求失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // An empty body is ignored before parsing; other malformed bodies end with a null
                // code and fail the check below.
                if (TextUtils.isEmpty(responseString)) return;
                BasicObject<AppVersionModel> result = new BasicObject<>();
                result.fromJson(responseString, AppVersionModel.class);
                AppVersionModel version = result.getData();
                // Only a strictly newer version counts: server 12 against installed 11 saves the
                // details and prompts, while 11 against 11 does nothing.
                if (ServerResult.isRequestSuccess(result.getCode()) && version != null
                        && version.getVersionCode() > getLocalVersion().versionCode) {
                    // Saved before the dialog, so the update details are kept even when the
                    // activity is finishing and no dialog appears; commit writes synchronously.
                    SharedPreferences.Editor editor = getSharedPreferences("com.minerio.ring.setting", MODE_PRIVATE).edit();
                    editor.putInt(PreferenceSettingEntity.UPDATE_VERSION_CODE, version.getVersionCode());
                    editor.putString(PreferenceSettingEntity.UPDATE_VERSION_NAME, version.getVersionName());
                    editor.putString(PreferenceSettingEntity.UPDATE_DOWNLOAD_URL, version.getDownloadUrl());
                    editor.putString(PreferenceSettingEntity.UPDATE_FILE_PATH, DownloadUtil.getDownloadDir());
                    editor.commit();
                    showUpdateDialog(version);
                }
            }
        });
    }

    /**
     * The app's own package is installed, so NameNotFoundException is turned into an unchecked
     * error instead of being handled.
     */
    private PackageInfo getLocalVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void showUpdateDialog(final AppVersionModel version) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version.getVersionName())
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the link to whichever app handles ACTION_VIEW for it; nothing is
                        // downloaded by this service.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
