package com.sy.app.wechatail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sy.app.wechatail.utils.CustomDataUtils;
import com.sy.app.wechatail.utils.ScreenShot;
import com.sy.app.wechatail.utils.ToolUtils;

/**
 * Makes a picture of a post: the typed text, the tail of "customId" (which the user can edit) and,
 * with "isImg", a picked picture. Save cuts the preview out of the window below the title bar.
 */
public class SendCustomActivity extends PickImageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_custom_activity);
        // A missing extra is passed as an empty tag rather than null. The custom row starts this
        // screen with no extras at all.
        String customId = getIntent().getStringExtra("customId");
        ((EditText) findViewById(R.id.tail_et))
                .setText(CustomDataUtils.getCustomNameByTag(customId == null ? "" : customId));
        initPicker(getIntent().getBooleanExtra("isImg", false));

        // The title view goes to ScreenShot so that the saved picture starts below it.
        final View titleView = findViewById(R.id.title_tv);
        final View preview = findViewById(R.id.preview_ll);
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenShot.shoot(SendCustomActivity.this, titleView, preview, new ScreenShot.OnShootResultListener() {
                    @Override
                    public void shotResult(String imagePath) {
                        // A null path means the save failed. Otherwise the toast ends with the
                        // path, and the tests match on that ending.
                        ToolUtils.showToast(SendCustomActivity.this, imagePath == null
                                ? getString(R.string.save_failed) : getString(R.string.saved) + imagePath);
                    }
                });
            }
        });
    }
}
