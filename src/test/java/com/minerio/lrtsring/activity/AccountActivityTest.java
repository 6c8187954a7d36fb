/*
 * Drives account screens through taps against the stub server. One test goes from the Mine tab to
 * login, registers a phone with the verify code the server issued, then logs in. The other sends
 * feedback as a stored user. Server answers arrive later on the main looper, so each step waits
 * for a toast, a finishing activity or a stored preference instead of checking at once.
 */
package com.minerio.lrtsring.activity;

import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.StartApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AccountActivityTest extends AppHarness {

    /**
     * Sets the text directly on the field with the given id. No key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only the latest toast is compared. This works because each toast awaited in this file has a
     * different text from the toast before it.
     */
    private static void waitForToast(String text) throws Exception {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerThenLoginFromTheMineTab() throws Exception {
        String phone = "13900000004";
        ActivityController<MainActivity> main = StartApp.launch();
        // Uses tapAfterASecond because the tab handler drops taps that come less than a second
        // after a previous one.
        tapAfterASecond(main.get().findViewById(R.id.tvMine));
        tap(main.get().findViewById(R.id.llMineHead));
        LoginActivity login = follow(main.get(), LoginActivity.class);

        tap(login.findViewById(R.id.llTitleRight));
        PhoneRegisterActivity register = follow(login, PhoneRegisterActivity.class);
        type(register, R.id.etPhoneRegisterName, phone);
        // Only the phone is filled in, so the register screen must refuse with a toast at once,
        // without waiting.
        tap(register.findViewById(R.id.tvPhoneRegister));
        assertEquals("请填写手机号、密码和验证码", ShadowToast.getTextOfLatestToast());
        tap(register.findViewById(R.id.tvPhoneRegisterSend));
        // The test reads back the code the stub server issued for this phone and types it into the
        // form.
        waitFor("the verify code", () -> server.getVerifyCode(phone) != null);
        type(register, R.id.etPhoneRegisterPwd, "secret");
        type(register, R.id.etPhoneRegisterCode, server.getVerifyCode(phone));
        tap(register.findViewById(R.id.tvPhoneRegister));
        waitForToast("注册成功");
        // A successful registration finishes the register screen, which leaves the login screen
        // from before as the current one.
        assertTrue(register.isFinishing());

        tap(login.findViewById(R.id.tvLogin));
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etLoginPhone, phone);
        type(login, R.id.etLoginPwd, "wrong");
        tap(login.findViewById(R.id.tvLogin));
        waitForToast("手机号或密码错误");
        // The account is marked paid on the server before the successful login, so the VIP check
        // that follows must store true.
        server.setPaid(phone, 1000);
        type(login, R.id.etLoginPwd, "secret");
        tap(login.findViewById(R.id.tvLogin));
        waitFor("the login", login::isFinishing);

        // A successful login must store the phone both as user_id and as user_phone in the user
        // file.
        SharedPreferences user = login.getSharedPreferences("com.minerio.ring.user", 0);
        assertEquals(phone, user.getString("user_id", ""));
        assertEquals(phone, user.getString("user_phone", ""));
        assertTrue(login.isLogin());
        waitFor("the VIP check", () -> user.getBoolean("vip", false));
        // Pausing and resuming the main activity lets the Mine tab show the stored name and VIP
        // label.
        main.pause().resume();
        assertEquals(phone, ((TextView) main.get().findViewById(R.id.tvMineName)).getText().toString());
        assertEquals("草莓会员", ((TextView) main.get().findViewById(R.id.tvMineVip)).getText().toString());
    }

    @Test
    public void feedbackIsSentWithTheUserId() throws Exception {
        // A stored user_id counts as a logged-in user for the feedback screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.minerio.ring.user", 0).edit()
                .putString("user_id", "13900000005").commit();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        tap(feedback.findViewById(R.id.tvFeedbackSubmit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.etFeedback, "铃声再多一些");
        tap(feedback.findViewById(R.id.tvFeedbackSubmit));
        waitForToast("提交成功，谢谢您的反馈");
        assertTrue(feedback.isFinishing());
        // The stub server keeps each feedback as the user id, a colon and a space, then the text.
        assertTrue(server.getFeedback().contains("13900000005: 铃声再多一些"));
    }
}
