/*
 * Walks through the VIP dialogs opened from the Mine tab's VIP text: the tips dialog for members
 * and non-members, the phone-and-code order dialog, the unsubscribe dialogs and the order-result
 * tips. Each test seeds user ids and phones in shared preferences and sets the harness's server to
 * hold a paid user or accept orders. It then taps through the dialogs and reads the arguments each
 * one was given. Every dialog lives in the framework fragment manager under its class name, which
 * is how shown and orderTips find it.
 */
package com.minerio.lrtsring.fragment;

import static com.minerio.lrtsring.StartApp.launch;
import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.StartApp;
import com.minerio.lrtsring.activity.MainActivity;
import com.minerio.lrtsring.activity.VipDescribeActivity;
import com.minerio.lrtsring.activity.VipTelecomDescribeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VipDialogTest extends AppHarness {

    private static void user(String userId, String phone) {
        // Both keys go in one synchronous commit, so a later call switches the user without
        // relaunching.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE)
                .edit().putString("user_id", userId).putString("user_phone", phone).commit();
    }

    /** The app started by a member: the server holds the saved phone as paid. */
    private static MainActivity launchAsMember(String userId) throws Exception {
        // The server is told first so the launch's VIP check answers paid; the wait holds until
        // the app has stored vip as true.
        server.setPaid(userId, 1000);
        MainActivity activity = launch().get();
        waitFor("the VIP check", () -> activity.getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE)
                .getBoolean("vip", false));
        return activity;
    }

    private static void assertGone(DialogFragment dialog) {
        assertFalse(dialog.getClass().getSimpleName() + " gone", dialog.isAdded());
    }

    /** The VIP tips dialog, opened from the Mine tab. */
    private static VipTipsDialogFragment tips(MainActivity activity) throws Exception {
        tapAfterASecond(activity.findViewById(R.id.tvMine));
        tap(activity.findViewById(R.id.tvMineVip));
        return shown(activity, VipTipsDialogFragment.class);
    }

    private static <T extends DialogFragment> T shown(MainActivity activity, Class<T> dialog) {
        T fragment = dialog.cast(activity.getFragmentManager().findFragmentByTag(dialog.getName()));
        // Fails the test, instead of returning null, when the dialog was never added or its window
        // is not showing.
        assertTrue(dialog.getSimpleName() + " shown", fragment != null && fragment.getDialog().isShowing());
        return fragment;
    }

    private static VipOrderValidatePhoneDialogFragment showOrderDialog(MainActivity activity) {
        VipOrderValidatePhoneDialogFragment order = new VipOrderValidatePhoneDialogFragment();
        // Shown directly under its class-name tag and idled so its view exists before the caller
        // taps it.
        order.show(activity.getFragmentManager(), VipOrderValidatePhoneDialogFragment.class.getName());
        StartApp.idle();
        return order;
    }

    private static View view(DialogFragment dialog, int id) {
        return dialog.getDialog().findViewById(id);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) view(dialog, id)).getText().toString();
    }

    private static int background(DialogFragment dialog, int id) {
        // Compares the drawable resource the background came from, which tells the red and gray
        // button shapes apart by id.
        return shadowOf(view(dialog, id).getBackground()).getCreatedFromResId();
    }

    private static int orderTips(MainActivity activity) throws Exception {
        // The order tips come after a server round trip, so the fragment is polled for; it is then
        // checked as showing and closed before its tipsType argument is returned.
        waitFor("the order tips", () -> activity.getFragmentManager()
                .findFragmentByTag(VipOrderTipsDialogFragment.class.getName()) != null);
        VipOrderTipsDialogFragment tips = shown(activity, VipOrderTipsDialogFragment.class);
        tap(view(tips, R.id.tvOrderTipsClose));
        return tips.getArguments().getInt("tipsType");
    }

    @Test
    public void memberTipsAndTheirUnsubscribeAndAboutBranches() throws Exception {
        user("13300000001", "13800000001");
        MainActivity activity = launchAsMember("13300000001");
        VipTipsDialogFragment tips = tips(activity);
        assertEquals("尊敬的草莓会员", text(tips, R.id.tvVipTipsTitle));
        assertEquals("退订会员", text(tips, R.id.tvVipTipsUnsub));
        // A member's unsubscribe button is gray, while a non-member's is red.
        assertEquals(R.drawable.corner_order_button_gary, background(tips, R.id.llVipTipsUnsub));

        tapAfterASecond(view(tips, R.id.llVipTipsUnsub));
        // For user id 13300000001 the unsubscribe tap opens the confirm dialog with that id as its
        // phone argument.
        assertEquals("13300000001", shown(activity, VipUnsubConfirmDialogFragment.class).getArguments().getString("phone"));

        tips = tips(activity);
        tap(view(tips, R.id.llVipTipsAbout));
        assertGone(tips);
        // The about entry dismisses the tips and starts VipDescribeActivity.
        started(activity, VipDescribeActivity.class);

        // With the saved user switched to id 13800000001, unsubscribe opens VipUnsubDialogFragment
        // and about starts VipTelecomDescribeActivity instead.
        user("13800000001", "18900000001");
        tips = tips(activity);
        tapAfterASecond(view(tips, R.id.llVipTipsUnsub));
        shown(activity, VipUnsubDialogFragment.class);
        tips = tips(activity);
        tap(view(tips, R.id.llVipTipsAbout));
        started(activity, VipTelecomDescribeActivity.class);
    }

    @Test
    public void nonMemberOrdersByPhoneAndCode() throws Exception {
        String phone = "13800000002";
        MainActivity activity = launch().get();
        VipTipsDialogFragment tips = tips(activity);
        assertEquals("你还未开通草莓会员", text(tips, R.id.tvVipTipsTitle));
        assertEquals("开通会员", text(tips, R.id.tvVipTipsUnsub));
        assertEquals(R.drawable.corner_order_button_red, background(tips, R.id.llVipTipsUnsub));
        assertEquals(R.drawable.corner_order_button_gary, background(tips, R.id.llVipTipsAbout));
        tap(view(tips, R.id.ivVipTipsClose));
        assertGone(tips);

        tips = tips(activity);
        tapAfterASecond(view(tips, R.id.llVipTipsUnsub));
        VipOrderValidatePhoneDialogFragment order = shown(activity, VipOrderValidatePhoneDialogFragment.class);
        tap(view(order, R.id.tvValidatePhoneConfirm));
        // Confirm checks the phone field first and then the code field, toasting for the first
        // that is empty.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) view(order, R.id.etValidatePhone)).setText(phone);
        tap(view(order, R.id.tvValidatePhoneConfirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(view(order, R.id.tvValidatePhoneVerifyCodeGet));
        // The get-code tap has the server record a code for this phone, so the wait polls that
        // record.
        waitFor("the verify code", () -> server.getVerifyCode(phone) != null);
        ((EditText) view(order, R.id.etValidatePhoneVerifyCode)).setText(server.getVerifyCode(phone));
        tap(view(order, R.id.tvValidatePhoneConfirm));
        // Without setOrderAllowed(true) the order answers TIPS_ORDER_FAILED, and the order dialog
        // is closed.
        assertEquals(VipOrderValidatePhoneDialogFragment.TIPS_ORDER_FAILED, orderTips(activity));
        assertGone(order);
        // A failed order leaves the broadcast list empty.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        // A fresh order dialog closes through its own close icon.
        order = showOrderDialog(activity);
        tap(view(order, R.id.ivOrderValidateClose));
        assertGone(order);
    }

    /** The Mine tab's VIP text, shown again once the VIP check that "updateUser" starts has answered. */
    private static String mineVipAfterTheCheck(MainActivity activity, boolean vip) throws Exception {
        // The getBoolean default is the opposite of the awaited value, so a key not yet written
        // keeps the wait going instead of passing early.
        waitFor("the VIP check", () -> activity.getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE)
                .getBoolean("vip", !vip) == vip);
        tapAfterASecond(activity.findViewById(R.id.tvMine));
        return ((TextView) activity.findViewById(R.id.tvMineVip)).getText().toString();
    }

    private static int unsubscribe(MainActivity activity, VipUnsubConfirmDialogFragment confirm) throws Exception {
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        int tipsType = orderTips(activity);
        assertGone(confirm);
        return tipsType;
    }

    @Test
    public void anAcceptedOrderThenATelecomUnsubscribeShowOnTheMineTab() throws Exception {
        String phone = "18900000002";
        user(phone, phone);
        MainActivity activity = launch().get();
        // Orders are accepted only while this flag is on; it is turned off again once the order
        // has succeeded.
        server.setOrderAllowed(true);
        tapAfterASecond(view(tips(activity), R.id.llVipTipsUnsub));
        VipOrderValidatePhoneDialogFragment order = shown(activity, VipOrderValidatePhoneDialogFragment.class);
        ((EditText) view(order, R.id.etValidatePhone)).setText(phone);
        tap(view(order, R.id.tvValidatePhoneVerifyCodeGet));
        waitFor("the verify code", () -> server.getVerifyCode(phone) != null);
        ((EditText) view(order, R.id.etValidatePhoneVerifyCode)).setText(server.getVerifyCode(phone));
        tap(view(order, R.id.tvValidatePhoneConfirm));
        assertEquals(VipOrderValidatePhoneDialogFragment.TIPS_ORDER_SUCCESS, orderTips(activity));
        server.setOrderAllowed(false);
        assertEquals("草莓会员", mineVipAfterTheCheck(activity, true));

        tapAfterASecond(view(tips(activity), R.id.llVipTipsUnsub));
        // Unsubscribing the member answers tipsType 5, after which the check stores vip as false
        // and the open-member text comes back.
        assertEquals(5, unsubscribe(activity, shown(activity, VipUnsubConfirmDialogFragment.class)));
        assertEquals("开通会员", mineVipAfterTheCheck(activity, false));

        // A second confirm for the now-unsubscribed phone is shown by hand under the class-name
        // tag and answers tipsType 6 instead of 5.
        VipUnsubConfirmDialogFragment again = new VipUnsubConfirmDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("phone", phone);
        again.setArguments(arguments);
        again.show(activity.getFragmentManager(), VipUnsubConfirmDialogFragment.class.getName());
        StartApp.idle();
        assertEquals(6, unsubscribe(activity, again));
        // Across the accepted order and both unsubscribes, the app sent exactly two broadcasts.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }
}
