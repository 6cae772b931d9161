/*
 * Reads its mode from the launching intent in onCreate. On each send tap it checks the input,
 * builds a WeChat media message and passes it to the WeChat SDK under the intent's app id. In
 * image mode it uses pickedImage, which PickImageActivity fills when a picture is chosen.
 */
package com.sy.app.wechatail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sy.app.wechatail.utils.ToolUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends the typed text, and in image mode a picked picture, to WeChat under the app id "appid",
 * so that WeChat shows the tail of the phone that id is registered for. The message goes to the
 * timeline unless "isTimeLine" is false, then to a chat.
 */
public class SendMsgActivity extends PickImageActivity implements View.OnClickListener {

    /**
     * Side in pixels of the square thumbnail. A picture of any shape is scaled, not cropped, to
     * 100 by 100.
     */
    private static final int THUMB_SIZE = 100;

    private String appid;
    private boolean isImg;
    private boolean isTimeLine;
    private EditText msgEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_msg_activity);
        appid = getIntent().getStringExtra("appid");
        isImg = getIntent().getBooleanExtra("isImg", false);
        // Defaults to true, so a launch without this extra posts to the timeline.
        isTimeLine = getIntent().getBooleanExtra("isTimeLine", true);
        msgEdit = findViewById(R.id.msg_et);
        initPicker(isImg);
        findViewById(R.id.send_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String text = msgEdit.getText().toString();
        // Both checks run before any message is built, so empty text, or an unpicked picture in
        // image mode, sends nothing and only shows a toast.
        if (ToolUtils.isNullOrEmpty(text)) {
            ToolUtils.showToast(this, getString(R.string.empty_text));
            return;
        }
        if (isImg && pickedImage == null) {
            ToolUtils.showToast(this, getString(R.string.no_image));
            return;
        }
        WXMediaMessage message = new WXMediaMessage();
        // The text is the description in both modes. In text mode it is also the message body.
        message.description = text;
        if (isImg) {
            message.mediaObject = new WXImageObject(pickedImage);
            message.setThumbImage(Bitmap.createScaledBitmap(pickedImage, THUMB_SIZE, THUMB_SIZE, true));
        } else {
            message.mediaObject = new WXTextObject(text);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // A new API object is created and registered with this launch's appid on every send, so
        // that id is the one the request goes out under.
        IWXAPI api = WXAPIFactory.createWXAPI(this, appid, false);
        api.registerApp(appid);
        api.sendReq(req);
    }
}
