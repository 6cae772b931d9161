/*
 * Checks where SendCustomActivity and ScreenShot save pictures on mounted external storage.
 * Pictures go to the BeautifyWords folder, or to DCIM/Camera when the usual file cannot be
 * written. The tests also check the toast and the saved path that follow a save.
 */
package com.sy.app.wechatail;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.sy.app.wechatail.utils.ScreenShot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import static com.sy.app.wechatail.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendCustomActivityTest {

    /**
     * The BeautifyWords folder on external storage, where these tests expect saved pictures to
     * land.
     */
    private File folder;

    @Before
    public void mountStorage() {
        // Runs before each test, so storage is mounted before any activity starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        folder = new File(Environment.getExternalStorageDirectory(), "BeautifyWords");
    }

    /**
     * The options are filled in as the stream is decoded, so the asserts show the file is a PNG
     * with nonzero sides.
     */
    private static void assertPng(File file) throws Exception {
        FileInputStream in = new FileInputStream(file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        assertEquals("image/png", options.outMimeType);
        assertTrue(options.outWidth > 0 && options.outHeight > 0);
    }

    @Test
    public void coolRowSavesThePostPictureAndShowsItsPath() throws Exception {
        MainActivity main = startOnTab(R.id.cool_tab);
        pay(main);
        tap(main, R.id.iphone8p_t_rl);
        SendCustomActivity custom = Robolectric.buildActivity(SendCustomActivity.class, started()).setup().get();
        // The iphone8p tag reaches SendCustomActivity, which puts the tail text from
        // CustomDataUtils in tail_et.
        assertEquals("来自 iPhone 8 Plus", ((EditText) custom.findViewById(R.id.tail_et)).getText().toString());
        ((EditText) custom.findViewById(R.id.msg_et)).setText("今天天气不错");
        tap(custom, R.id.save_btn);

        File picture = new File(folder, "custom_bi.png");
        assertPng(picture);
        // The saved path is kept in the default preferences under currentImgName.
        assertEquals(picture.getPath(), PreferenceManager.getDefaultSharedPreferences(custom)
                .getString("currentImgName", null));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(picture.getPath()));
    }

    @Test
    public void whenCustomBiCannotBeWrittenThePictureGoesToTheCameraFolderOrTheSaveFails() throws Exception {
        // A directory named custom_bi.png blocks writing a file of that name, which forces the
        // save onto its other paths.
        assertTrue(new File(folder, "custom_bi.png").mkdirs());
        MainActivity main = startOnTab(R.id.cool_tab);
        pay(main);
        tap(main, R.id.custom_t_rl);
        SendCustomActivity custom = Robolectric.buildActivity(SendCustomActivity.class, started()).setup().get();
        tap(custom, R.id.save_btn);
        // With no Camera folder yet, the save fails and the save_failed toast shows.
        assertEquals(custom.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());

        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // Once DCIM/Camera exists, the next save writes exactly one PNG there and the toast ends
        // with its path.
        assertTrue(camera.mkdirs());
        tap(custom, R.id.save_btn);
        File[] pictures = camera.listFiles();
        assertEquals(1, pictures.length);
        assertPng(pictures[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(pictures[0].getPath()));
    }

    @Test
    public void shootWritesAPngOfTheWindowIntoBeautifyWords() throws Exception {
        // The one-argument shoot saves the Home window under its own file name, so only the .png
        // ending is checked.
        ScreenShot.shoot(startOnTab(R.id.home_tab));
        File[] pictures = folder.listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".png"));
        assertPng(pictures[0]);
    }
}
