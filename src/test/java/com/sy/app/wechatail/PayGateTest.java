/*
 * Checks the pay gate on the Great and Cool tabs. Unpaid rows only bring up the pay dialog, and
 * the pay calls leave the app unpaid with a fixed toast. After TestSupport.pay, the rows start
 * SendMsgActivity or SendCustomActivity with the right extras.
 */
package com.sy.app.wechatail;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.share.utils.Constants;
import com.sy.app.wechatail.utils.PayDiscribe;
import com.sy.app.wechatail.utils.ToolUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.sy.app.wechatail.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayGateTest {

    /**
     * The toast text each PayDiscribe call is expected to show in these tests.
     */
    private static final String UNPAID_MESSAGE = "支付服务不可用，未付款";

    /**
     * Taps a row, requires that the latest alert is showing with pay_title and that no intent was
     * started, then dismisses the alert so the next call sees a new dialog.
     */
    private static void assertOnlyPayDialogShows(MainActivity activity, int rowId) {
        tap(activity, rowId);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.pay_title), shadowOf(dialog).getTitle().toString());
        assertNull(started());
        dialog.dismiss();
    }

    @Test
    public void unpaidGreatAndCoolRowsShowOnlyThePayDialog() {
        MainActivity activity = startOnTab(R.id.great_tab);
        assertOnlyPayDialogShows(activity, R.id.iphone6s_t_rl);
        assertOnlyPayDialogShows(activity, R.id.tokyo_f_rl);
        tap(activity, R.id.cool_tab);
        assertOnlyPayDialogShows(activity, R.id.iphone8_ti_rl);
        assertOnlyPayDialogShows(activity, R.id.custom_t_rl);
    }

    @Test
    public void payButtonReachesTheStandInAndTheGateStaysShut() {
        MainActivity activity = startOnTab(R.id.great_tab);
        tap(activity, R.id.iphone7_t_rl);
        // The positive button runs the dialog listener in ToolUtils, which calls
        // PayDiscribe.PayMoney with PRICE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any posted work, so a toast that is posted rather than shown
        // at once is in place before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UNPAID_MESSAGE, ShadowToast.getTextOfLatestToast());
        assertFalse(ToolUtils.isPayed(activity));

        ShadowToast.reset();
        // Both PayDiscribe entry points are also called directly, each with 6, the same amount as
        // PRICE.
        PayDiscribe.PayMustMoney(activity, 6f);
        assertEquals(UNPAID_MESSAGE, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        PayDiscribe.PayMoney(activity, "解锁", 6f);
        assertEquals(UNPAID_MESSAGE, ShadowToast.getTextOfLatestToast());
        assertFalse(ToolUtils.isPayed(activity));
        // The gate stays shut after all three calls, so the row again brings up only the dialog.
        assertOnlyPayDialogShows(activity, R.id.iphone7_t_rl);
    }

    @Test
    public void paidResultOpensTheRows() {
        MainActivity activity = startOnTab(R.id.great_tab);
        // The asserts below need pay to leave isPayed true and a pay_success toast, which matches
        // what SpendMoneyListener does on a paid result.
        pay(activity);
        assertTrue(ToolUtils.isPayed(activity));
        assertEquals(activity.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.iphone6sp_t_rl);
        Intent text = started();
        assertEquals(SendMsgActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(Constants.IPHONE6SP_APP_ID, text.getStringExtra("appid"));

        // Washington_f_rl carries HUASHENDENG_APP_ID. Button 5 picks the image message, and a
        // friend choice sends to a chat.
        tap(activity, R.id.Washington_f_rl);
        dialogButton(5).performClick();
        Intent friend = started();
        assertEquals(SendMsgActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals(Constants.HUASHENDENG_APP_ID, friend.getStringExtra("appid"));
        assertTrue(friend.getBooleanExtra("isImg", false));
        assertFalse(friend.getBooleanExtra("isTimeLine", true));

        tap(activity, R.id.cool_tab);
        // Cool rows start SendCustomActivity with a customId tag from Constants instead of an app
        // id.
        tap(activity, R.id.iphonex_ti_rl);
        Intent custom = started();
        assertEquals(SendCustomActivity.class.getName(), custom.getComponent().getClassName());
        assertEquals(Constants.IPHONEX_CUSTOMER_ID, custom.getStringExtra("customId"));
        assertTrue(custom.getBooleanExtra("isImg", false));

        tap(activity, R.id.custom_t_rl);
        // No extras at all, so SendCustomActivity reads a null customId, which becomes an empty
        // tag, and isImg false.
        assertNull(started().getExtras());
    }
}
