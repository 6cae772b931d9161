package com.sy.app.wechatail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.sy.app.wechatail.utils.ToolUtils;

import java.io.InputStream;

/**
 * A screen that, in image mode, shows image_iv and lets pick_btn open the system picture picker;
 * the chosen picture shows in image_iv and is kept in pickedImage.
 */
public abstract class PickImageActivity extends Activity {

    /**
     * onActivityResult checks this request code. Results for other codes are ignored.
     */
    private static final int PICK_IMAGE = 1;

    /**
     * This stays null until a pick decodes. SendMsgActivity refuses an image send while it is
     * null.
     */
    protected Bitmap pickedImage;

    /** Shows the image view and the pick button of the content view when isImg is set. */
    protected void initPicker(boolean isImg) {
        int visibility = isImg ? View.VISIBLE : View.GONE;
        findViewById(R.id.image_iv).setVisibility(visibility);
        View pick = findViewById(R.id.pick_btn);
        pick.setVisibility(visibility);
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data, leaves pickedImage and image_iv as they
        // were.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // If the open or read fails, or the stream is not a picture, pickedImage ends up null and
        // the no_image toast shows.
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            pickedImage = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            pickedImage = null;
        }
        if (pickedImage == null) {
            ToolUtils.showToast(this, getString(R.string.no_image));
        } else {
            ((ImageView) findViewById(R.id.image_iv)).setImageBitmap(pickedImage);
        }
    }
}
