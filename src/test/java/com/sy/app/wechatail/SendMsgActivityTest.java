/*
 * Drives SendMsgActivity as the Home rows launch it and inspects the intent the WeChat SDK sends
 * to the WeChat package. That intent's extras carry the app id, text, scene and picture bytes.
 */
package com.sy.app.wechatail;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.share.utils.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.sy.app.wechatail.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendMsgActivityTest {

    /** Opens SendMsgActivity from a Home row, as the row itself starts it. */
    private static SendMsgActivity openFromHome(int rowId, int dialogButtonId) {
        // Each call starts its own MainActivity on the Home tab.
        MainActivity main = startOnTab(R.id.home_tab);
        tap(main, rowId);
        // A dialogButtonId of 0 means the row starts the activity directly. Any other id is tapped
        // in the dialog the row opens.
        if (dialogButtonId != 0) {
            dialogButton(dialogButtonId).performClick();
        }
        // The new activity is built from the intent the row started, so it reads the same extras a
        // device launch would.
        return Robolectric.buildActivity(SendMsgActivity.class, started()).setup().get();
    }

    /** Types the text, taps send and gives the request handed to WeChat, or null. */
    private static Intent send(SendMsgActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.msg_et)).setText(text);
        tap(activity, R.id.send_btn);
        return started();
    }

    @Test
    public void homeTextRowSendsTheTextToTheTimelineUnderItsAppId() {
        Intent wechat = send(openFromHome(R.id.iphone6s_t_rl, 0), "你好");
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        // The SDK puts the request's app id into this extra, so the test can check which id the
        // message goes out under.
        assertEquals("weixin://sendreq?appid=" + Constants.IPHONE_APP_ID, wechat.getStringExtra("_mmessage_content"));
        assertEquals("你好", wechat.getStringExtra("_wxtextobject_text"));
        // A default of -1 makes a missing scene extra fail instead of matching a real scene value.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, wechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    @Test
    public void friendDialogTextMessageGoesToAChat() {
        Intent wechat = send(openFromHome(R.id.iphone6sp_f_rl, 4), "hi");
        assertEquals("weixin://sendreq?appid=" + Constants.GALXYS7_APP_ID, wechat.getStringExtra("_mmessage_content"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, wechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    @Test
    public void imageModeSendsThePickedPicture() {
        SendMsgActivity activity = openFromHome(R.id.iphone6s_ti_rl, 0);
        tap(activity, R.id.pick_btn);
        Intent pick = started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // An android.resource URI to the raw iphone8 picture lets the content resolver open a real
        // image, as if the picker had returned it.
        Uri picture = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + activity.getPackageName() + "/" + R.raw.iphone8);
        // receiveResult delivers the result to onActivityResult under the pick button's request
        // code, as a real picker would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertNotNull(((ImageView) activity.findViewById(R.id.image_iv)).getDrawable());

        Intent wechat = send(activity, "看图");
        assertEquals("看图", wechat.getStringExtra("_wxobject_description"));
        // Image mode sends picture and thumbnail bytes, and the text goes only as the description.
        assertNotNull(wechat.getByteArrayExtra("_wximageobject_imageData"));
        assertNotNull(wechat.getByteArrayExtra("_wxobject_thumbdata"));
    }

    @Test
    public void emptyTextOrMissingPictureSendsNothing() {
        // An empty text is rejected even in text mode, before any picture check.
        assertNull(send(openFromHome(R.id.iphone6s_t_rl, 0), ""));
        assertEquals("请先输入文字", ShadowToast.getTextOfLatestToast());

        assertNull(send(openFromHome(R.id.iphone6s_ti_rl, 0), "no picture"));
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
    }
}
