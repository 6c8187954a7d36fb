/*
 * Covers buying and quitting the SMS monthly plans. A buy posts an order to the harness's server
 * with the saved user id, the shadowed IMSI and IMEI and the price, then sends an SMS with the
 * answered exdata to the port given. A failed order toasts and leaves the buy button clickable
 * again. Quitting sends a plan code to a fixed number, and a toast follows only when the
 * SENT_SMS_ACTION report arrives while the dialog is still open. The @Before stub gives SmsManager
 * an SMS service and clears the shadow's last sent message.
 */
package com.minerio.lrtsring.fragment;

import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.android.internal.telephony.ISms;
import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.StartApp;
import com.minerio.lrtsring.activity.QuitToolActivity;
import com.minerio.lrtsring.activity.VipDescribeActivity;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class SmsMonthlyTest extends AppHarness {

    /**
     * Dialogs are looked up by their class-name tag in the framework fragment manager, and cast
     * passes a null through when no such dialog was added.
     */
    private static <T extends DialogFragment> T shown(Activity activity, Class<T> dialog) {
        return dialog.cast(activity.getFragmentManager().findFragmentByTag(dialog.getName()));
    }

    /**
     * Reads the tip from the dialog's own window, so the dialog must already be showing.
     */
    private static String tip(DialogFragment dialog) {
        return ((TextView) dialog.getDialog().findViewById(R.id.tvShowTipS)).getText().toString();
    }

    /**
     * The device's SMS service, which Robolectric leaves out: divideMessage asks it for the SIM.
     * Every call answers its type's default; Robolectric's SmsManager shadow records what is sent,
     * on one SmsManager that outlives each test.
     */
    @Before
    public void smsCapableDevice() {
        // The proxy answers asBinder with this Binder, and any other method with its return type's
        // default: null, zero or false.
        Binder binder = new Binder();
        ISms sms = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[]{ISms.class},
                (proxy, method, args) -> method.getName().equals("asBinder")
                        ? binder : ReflectionHelpers.defaultValueForType(method.getReturnType().getName()));
        // "isms" is the service name SmsManager looks up.
        ShadowServiceManager.addBinderService("isms", ISms.class, sms);
        // Clearing here lets assertNull(lastSms()) mean that the current test sent nothing.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    private static ShadowSmsManager.TextSmsParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    /**
     * The order reports the saved user id, the IMSI and the IMEI, so all three are seeded before
     * the activity is built.
     */
    private static VipDescribeActivity vipDescribe() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE).edit()
                .putString("user_id", "13800000007").commit();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSubscriberId("460011234567890");
        // The IMEI is set for slot 0.
        shadowOf(telephony).setImei(0, "860000000000007");
        return Robolectric.buildActivity(VipDescribeActivity.class).setup().get();
    }

    @Test
    public void buyMonthlySendsTheAnsweredSmsToTheAnsweredPort() throws Exception {
        VipDescribeActivity describe = vipDescribe();
        tap(describe.findViewById(R.id.tvVipFifteen));
        BuyToolDialogFragment buy = shown(describe, BuyToolDialogFragment.class);
        // Each price button opens the same dialog class, and its tip names the plan it was opened
        // for.
        assertTrue(tip(buy).contains("15元包月"));
        tap(buy.getDialog().findViewById(R.id.img_close));
        // Closing removes the dialog, so the next lookup by tag finds the ten-yuan dialog and not
        // this one.
        assertFalse(buy.isAdded());

        tap(describe.findViewById(R.id.tvVipTen));
        buy = shown(describe, BuyToolDialogFragment.class);
        assertTrue(tip(buy).contains("10元包月"));
        tap(buy.getDialog().findViewById(R.id.ly_buy_tool));
        // The submitted toast follows the order request's answer, so it is polled rather than
        // asserted at once.
        waitFor("the order", () -> "您的订购请求已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isAdded());

        // The newest order recorded by the server is the one this test just sent.
        Map<String, String> order = server.getSmsOrders().get(server.getSmsOrders().size() - 1);
        assertEquals("13800000007", order.get("phone"));
        assertEquals("460011234567890", order.get("imsi"));
        assertEquals("860000000000007", order.get("imei"));
        // The ten-yuan plan goes out as price 1000.
        assertEquals("1000", order.get("price"));
        assertEquals(16, order.get("exdata").length());
        assertEquals("10658899", lastSms().getDestinationAddress());
        // The exdata the server recorded for the order also ends the SMS text, which ties the sent
        // message to that order.
        assertEquals("LRTS1000#13800000007#" + order.get("exdata"), lastSms().getText());
    }

    @Test
    public void aFailedOrderToastsAndLetsTheButtonBeTappedAgain() throws Exception {
        VipDescribeActivity describe = vipDescribe();
        tap(describe.findViewById(R.id.tvVipTen));
        BuyToolDialogFragment buy = shown(describe, BuyToolDialogFragment.class);
        System.setProperty("lrtsring.server", "http://127.0.0.1:1");
        try {
            // The button is read straight after the click and before the failure is waited for, so
            // its disabled state while the request runs is seen.
            buy.getDialog().findViewById(R.id.ly_buy_tool).performClick();
            assertFalse(buy.getDialog().findViewById(R.id.ly_buy_tool).isClickable());
            waitFor("the failure", () -> "您的订购请求失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("lrtsring.server", server.url());
        }
        // Once the failure is handled the button takes clicks again, and no SMS went out.
        assertTrue(buy.getDialog().findViewById(R.id.ly_buy_tool).isClickable());
        assertNull(lastSms());
    }

    @Test
    public void quitMonthlySendsTheCodeToTheNumber() {
        QuitToolActivity quit = Robolectric.buildActivity(QuitToolActivity.class).setup().get();
        // Given only a price and no other argument, tapping this dialog's send button sends no
        // SMS; its "noCode" tag keeps it out of the class-name lookups below.
        QuitToolDialogFragment noCode = new QuitToolDialogFragment();
        Bundle price = new Bundle();
        price.putInt("price", 1000);
        noCode.setArguments(price);
        noCode.show(quit.getFragmentManager(), "noCode");
        StartApp.idle();
        tap(noCode.getDialog().findViewById(R.id.ly_buy_tool));
        assertNull(lastSms());
        tap(noCode.getDialog().findViewById(R.id.ly_close));

        tap(quit.findViewById(R.id.llFifVip));
        QuitToolDialogFragment dialog = shown(quit, QuitToolDialogFragment.class);
        assertTrue(tip(dialog).contains("15元包月"));
        tap(dialog.getDialog().findViewById(R.id.img_close));

        tap(quit.findViewById(R.id.llTenVip));
        dialog = shown(quit, QuitToolDialogFragment.class);
        assertTrue(tip(dialog).contains("10元包月"));
        tap(dialog.getDialog().findViewById(R.id.ly_buy_tool));
        // Quitting sends a fixed code for each plan: TDLRTS10 for ten yuan and, below, TDLRTS15
        // for fifteen.
        assertEquals("106566660153", lastSms().getDestinationAddress());
        assertEquals("TDLRTS10", lastSms().getText());

        // The radio reports the SMS as sent.
        quit.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        // Idling delivers the report with result code RESULT_OK, after which the submitted toast
        // shows and the dialog is gone.
        StartApp.idle();
        assertEquals("您的退订请求已提交", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());

        tap(quit.findViewById(R.id.llFifVip));
        dialog = shown(quit, QuitToolDialogFragment.class);
        tap(dialog.getDialog().findViewById(R.id.ly_buy_tool));
        assertEquals("TDLRTS15", lastSms().getText());
        quit.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        StartApp.idle();
        // One toast per delivered report brings the count to two.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(dialog.isAdded());

        // A dialog closed before its report is sent no answer.
        tap(quit.findViewById(R.id.llTenVip));
        dialog = shown(quit, QuitToolDialogFragment.class);
        tap(dialog.getDialog().findViewById(R.id.ly_buy_tool));
        tap(dialog.getDialog().findViewById(R.id.img_close));
        quit.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        StartApp.idle();
        // The count is unchanged from before this report.
        assertEquals(2, ShadowToast.shownToastCount());

        tap(quit.findViewById(R.id.llTitleLeft));
        // The title's left button finishes the quit screen.
        assertTrue(quit.isFinishing());
    }
}
