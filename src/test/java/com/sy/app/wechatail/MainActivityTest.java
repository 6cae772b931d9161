/*
 * Drives MainActivity with the TestSupport helpers startOnTab, tap, started and dialogButton. The
 * tests check which fragment is in content_frame and which intent a Home row or its dialog starts,
 * including the extras that set app id, image mode and scene.
 */
package com.sy.app.wechatail;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.share.utils.Constants;
import com.sy.app.wechatail.fragment.CoolFragment;
import com.sy.app.wechatail.fragment.GreatFragment;
import com.sy.app.wechatail.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sy.app.wechatail.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the fragment currently in content_frame, the container that MainActivity.show
     * replaces.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void startShowsHomeAndTabsSwitchFragments() {
        // setup runs onCreate with no saved state, so the first fragment must be Home.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        tap(activity, R.id.great_tab);
        assertTrue(shown(activity) instanceof GreatFragment);
        tap(activity, R.id.cool_tab);
        assertTrue(shown(activity) instanceof CoolFragment);
        // home_tab reaches the default branch of MainActivity.onClick.
        tap(activity, R.id.home_tab);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void homeTextAndImageRowsStartSendMsgActivity() {
        MainActivity activity = startOnTab(R.id.home_tab);
        tap(activity, R.id.iphone6s_t_rl);
        Intent text = started();
        assertEquals(SendMsgActivity.class.getName(), text.getComponent().getClassName());
        // Row ids and app ids do not share names: the iphone6s rows carry IPHONE_APP_ID, and the
        // iphone6sp rows carry GALXYS7_APP_ID.
        assertEquals(Constants.IPHONE_APP_ID, text.getStringExtra("appid"));
        // A text row puts no isImg extra at all, so SendMsgActivity falls back to its default of
        // false.
        assertFalse(text.hasExtra("isImg"));

        tap(activity, R.id.iphone6sp_ti_rl);
        Intent image = started();
        assertEquals(SendMsgActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(Constants.GALXYS7_APP_ID, image.getStringExtra("appid"));
        assertTrue(image.getBooleanExtra("isImg", false));
    }

    @Test
    public void friendDialogSendsToChatWithTheRowsAppIdAndCancelStartsNothing() {
        MainActivity activity = startOnTab(R.id.home_tab);
        tap(activity, R.id.iphone6sp_f_rl);
        // The friend dialog's buttons are found by id: 4 is the text message, 5 the image message
        // and 3 cancel. Their labels are checked here.
        assertEquals("文字消息", ((Button) dialogButton(4)).getText().toString());
        assertEquals("图文消息", ((Button) dialogButton(5)).getText().toString());
        assertEquals("取消", ((Button) dialogButton(3)).getText().toString());
        dialogButton(4).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent text = started();
        assertEquals(SendMsgActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(Constants.GALXYS7_APP_ID, text.getStringExtra("appid"));
        // The default of true in this read makes the assert fail if the extra is missing, so it
        // proves the row explicitly sends to a chat.
        assertFalse(text.getBooleanExtra("isTimeLine", true));
        assertFalse(text.hasExtra("isImg"));

        tap(activity, R.id.iphone6s_f_rl);
        dialogButton(5).performClick();
        Intent image = started();
        assertEquals(Constants.IPHONE_APP_ID, image.getStringExtra("appid"));
        assertTrue(image.getBooleanExtra("isImg", false));
        assertFalse(image.getBooleanExtra("isTimeLine", true));

        tap(activity, R.id.iphone6s_f_rl);
        dialogButton(3).performClick();
        // Cancel must start no activity, so started has nothing to return.
        assertNull(started());
    }
}
