package com.sy.app.wechatail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.wanpu.pay.PayConnect;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do as the user: start the app on a tab, tap a view, see what was started. */
final class TestSupport {

    private TestSupport() {
    }

    static MainActivity startOnTab(int tabId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity, tabId);
        return activity;
    }

    static void tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Runs what the click posted to the main looper, so dialogs and started activities exist
        // before the test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialogButton(int id) {
        // Looks only in the most recently shown dialog; with no dialog shown at all this throws
        // NullPointerException.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The next activity started, or null when nothing was started. */
    static Intent started() {
        // Each call takes the intent off the queue, so a second call gives the activity started
        // after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A paid result, as only a test's own call gives it. */
    static void pay(Activity activity) {
        // PayConnect.pay() only ever answers UNPAID, so the paid path is reached only by calling
        // the listener directly.
        new SpendMoneyListener().onPayFinish(activity, "test-order", PayConnect.PAID, "");
    }
}
