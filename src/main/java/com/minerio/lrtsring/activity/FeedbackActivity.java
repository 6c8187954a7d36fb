/*
 * Collects feedback text and posts it along with the stored user id. onCreate wires the submit
 * button to onClick, which calls submit. The async response handler then either closes the page or
 * shows a toast. An empty field stops before any request is sent.
 */
package com.minerio.lrtsring.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.base.BaseActivity;
import com.minerio.lrtsring.entity.PreferenceUserEntity;
import com.minerio.lrtsring.json.BasicObject;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.tool.Util;

import org.apache.http.Header;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound in onCreate, and submit reads it, so it must be set before any click can arrive.
     */
    private EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        etFeedback = (EditText) findViewById(R.id.etFeedback);
        initTitleBar("意见反馈");
        findViewById(R.id.tvFeedbackSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFeedbackSubmit:
                submit();
                break;
        }
    }

    private void submit() {
        String content = etFeedback.getText().toString();
        // Only an empty string is rejected; text made only of spaces still goes to the server.
        if (TextUtils.isEmpty(content)) {
            Util.showToast(getContext(), "请输入反馈内容");
            return;
        }
        // Falls back to an empty id when no user has logged in, so feedback is still sent without
        // a login.
        String userId = getSharedPreferences("com.minerio.ring.user", MODE_PRIVATE).getString(PreferenceUserEntity.USER_ID, "");
        HttpUtil.post(getContext(), URLManager.getInstance().getFeedbackUrl(),
                URLManager.getInstance().getFeedbackParams(userId, content), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Reached on transport errors or non-2xx statuses; the page stays open so
                        // the text can be sent again.
                        Util.showToast(getContext(), "请求失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        BasicObject result = new BasicObject();
                        // A 2xx reply can still carry a failure code, so the parsed code field
                        // decides success, not the HTTP status.
                        result.fromJson(responseString, BasicObject.class);
                        if (ServerResult.isRequestSuccess(result.getCode())) {
                            Util.showToast(getContext(), "提交成功，谢谢您的反馈");
                            // Closing only after a confirmed success keeps the typed text for
                            // another try on any failure.
                            finish();
                        } else {
                            Util.showToast(getContext(), "提交失败");
                        }
                    }
                });
    }
}
