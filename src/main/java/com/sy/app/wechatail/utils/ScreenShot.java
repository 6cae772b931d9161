/*
 * Captures the window or a view from its drawing cache into a Bitmap, crops it, and writes it as a
 * PNG into FOLDER on external storage. Each public shoot method checks that storage is mounted,
 * creates the folder, then pairs a private takeScreenShot overload with a savePic variant; when
 * storage is not mounted they do nothing and never call the listener. The listener variants write
 * a fixed or caller-named file, store its path in preferences under "currentImgName", and on
 * failure fall back to saveToCamera, which writes into a DCIM camera folder and asks the media
 * scanner to index it. Errors are printed, not thrown.
 */
package com.sy.app.wechatail.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.share.utils.PixelUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenShot {

    /**
     * Appended to the external storage root, giving <root>/BeautifyWords; every shoot method
     * creates it if absent.
     */
    public static final String FOLDER = "/BeautifyWords";

    /**
     * 截图
     *
     * @return 图片
     */
    private static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();

        // getDrawingCache then returns the whole decor view, status bar area included, or null, in
        // which case this method returns null.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap b1 = view.getDrawingCache();
        System.out.println("b1-----------" + b1);

        // 获取内存中Bitmap

        Rect frame = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is the height covered by the status bar, and the
        // crop starts just below it.
        int statusBarHeight = frame.top;
        System.out.println(statusBarHeight);
        int width = activity.getWindowManager().getDefaultDisplay()
                .getWidth();
        int height = activity.getWindowManager().getDefaultDisplay()
                .getHeight();
        Bitmap b = null;
        if (b1 != null) {
            // Keeps the full display width and drops the status bar: a 1080x1920 display with
            // frame.top 72 gives rows 72 to 1919, a 1080x1848 bitmap. createBitmap throws
            // IllegalArgumentException if the region falls outside b1.
            b = Bitmap.createBitmap(b1, 0, statusBarHeight, width, height
                    - statusBarHeight);
            // b is a separate bitmap, so the cache bitmap can be recycled and the cache destroyed
            // after the copy.
            b1.recycle();
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
        }

        return b;
    }


    /**
     * 截图
     *
     * @return 图片
     */
    private static Bitmap takeScreenShot(Activity activity, int titleHeight, int starty, int targetHeight) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // Lays the decor view out at its measured size before the cache is built, so the cache
        // covers that size.
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap b1 = view.getDrawingCache();
        System.out.println("b1-----------" + b1);

        // 获取内存中Bitmap
        int statusBarHeight = Util.getStatusBarHeight(activity);
        if (statusBarHeight < 20) {
            statusBarHeight = Util.getStatusHeight(activity);
        }

        if (statusBarHeight < 20) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
            System.out.println(statusBarHeight);
        }
        if (statusBarHeight < 20) {
            statusBarHeight = 50;
        }
        int width = activity.getWindowManager().getDefaultDisplay()
                .getWidth();
        int height = activity.getWindowManager().getDefaultDisplay()
                .getHeight();
        Bitmap b = null;
        if (b1 != null) {
            System.out.println("    starty    " + starty + "        targetHeight     " + targetHeight);
            // Crop top is starty plus status bar plus title, and height is targetHeight minus 8
            // dp. With starty 0, status bar 60, title 144, targetHeight 1200 and 8 dp converted to
            // 24 px, this keeps rows 204 to 1379, 1176 pixels tall.
            b = Bitmap.createBitmap(b1, 0, starty + statusBarHeight + titleHeight, width, targetHeight - (int) PixelUtil.dp2Pixel(8, activity));
            view.destroyDrawingCache();
        }

        return b;
    }

    /**
     * 截图
     *
     * @return 图片
     */
    private static Bitmap takeScreenShot(View view) {
        // 设置是否可以进行绘图缓存
        view.setDrawingCacheEnabled(true);
        // 如果绘图缓存无法，强制构建绘图缓存
        view.buildDrawingCache();
        // 返回这个缓存视图
        Bitmap b1 = view.getDrawingCache();
        System.out.println("b1-----------" + b1);

        Bitmap b = null;
        if (b1 != null) {

            // Copies the whole cache so the result survives destroyDrawingCache below.
            b = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(), b1.getHeight());
            // 清除视图的绘图缓存
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
        }

        return b;
    }

    /**
     * 保存图片
     *
     * @param bitmap
     * @param folderPath 图片文件夹路径
     */
    private static void savePic(Bitmap bitmap, String folderPath) {
        // The picture goes into the folder under the current millisecond time.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(folderPath, System.currentTimeMillis() + ".png"));

            if (null != fos) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Also closes the stream when compress throws before the close above; closing an
            // already closed FileOutputStream does nothing.
            close(fos);
        }
    }


    private static void savePic(Context context, Bitmap bitmap, String folderPath, OnShootResultListener onResultListener) {
        FileOutputStream fos = null;
        // The timestamp ends up in fallback file names, so its time fields are joined by '-':
        // external storage rejects ':'.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd(HH-mm-ss)");
        try {
            // The fixed name custom_bi.png means each call replaces the image from the previous
            // one.
            String imgName = folderPath + "/" + "custom_bi" + ".png";
            fos = new FileOutputStream(imgName);
            System.out.println("savePic------FileOutputStream" + fos);
            if (null != fos) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                System.out.println("savePic------" + bitmap);
                fos.flush();
                fos.close();
                // The path is stored in preferences once the image is written.
                PreferenceUtil.getInstance(context).putString("currentImgName",imgName);
                // On any failure, the image is saved again into a DCIM camera folder with a
                // timestamped name. The listener receives the new path, or null if that fails too.
                onResultListener.shotResult(imgName);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Fallback names join the Chinese prefix and the df timestamp. A null bitmap also ends
            // up here, and since the camera copy then fails as well, the listener gets null.
            String orgPath = saveToCamera(context, bitmap, "美图文字秀秀" + df.format(new Date()) + ".png", null);
            onResultListener.shotResult(orgPath);
        } catch (IOException e) {
            String orgPath = saveToCamera(context, bitmap, "美图文字秀秀" + df.format(new Date()) + ".png", null);
            onResultListener.shotResult(orgPath);
            e.printStackTrace();
        } catch (Exception e) {
            String orgPath = saveToCamera(context, bitmap, "美图文字秀秀" + df.format(new Date()) + ".png", null);
            onResultListener.shotResult(orgPath);
            e.printStackTrace();
        } finally {
            close(fos);
        }
    }

    private static void savePicByName(Context context, Bitmap bitmap, String folderPath, String fileName, OnShootResultListener onResultListener) {
        FileOutputStream fos = null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd(HH:mm:ss)");
        try {
            // The caller's fileName gets ".png" appended, and an existing file of that name is
            // replaced.
            String imgName = folderPath + "/" + fileName + ".png";
            fos = new FileOutputStream(imgName);
            System.out.println("savePic------FileOutputStream" + fos);
            if (null != fos) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                System.out.println("savePic------" + bitmap);
                // Here the listener is called before the stream is flushed and closed and before
                // the path is stored in preferences.
                onResultListener.shotResult(imgName);
                fos.flush();
                fos.close();
                PreferenceUtil.getInstance(context).putString("currentImgName",imgName);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The fallback keeps the caller's name rather than a timestamp.
            String orgPath = saveToCamera(context, bitmap,  fileName + ".png", null);
            onResultListener.shotResult(orgPath);
        } catch (IOException e) {
            String orgPath = saveToCamera(context, bitmap,  fileName + ".png", null);
            onResultListener.shotResult(orgPath);
            e.printStackTrace();
        } catch (Exception e) {
            String orgPath = saveToCamera(context, bitmap,  fileName + ".png", null);
            onResultListener.shotResult(orgPath);
            e.printStackTrace();
        } finally {
            close(fos);
        }
    }

    private static void close(FileOutputStream fos) {
        // Null-safe; an IOException on close is printed and dropped.
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the path of the saved PNG, or null when the camera fallback could not save it
     * either.
     */
    public interface OnShootResultListener{
        void  shotResult(String imagePath);
    }


    /**
     * Looks for the first directory under the shared DCIM folder whose name contains
     * "camera", ignoring case. Returns the new path only if the copy succeeds, and otherwise
     * orginalPath unchanged.
     */
    public static String saveToCamera(Context context, Bitmap mBitmap, String fileName,String orginalPath) {
        // With storage not mounted nothing is written and orginalPath comes back as passed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File cameraFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if(cameraFile!=null&&cameraFile.exists()&&cameraFile.isDirectory()){
                File[] files=cameraFile.listFiles();
                for(int i=0;i<files.length;i++){
                    if(files[i].getName().toLowerCase().contains("camera")&&files[i].isDirectory()){
                        // CopySdcardFile returns 0 on success; any other value shows a long toast
                        // and leaves orginalPath as it was.
                        if(0!=CopySdcardFile(context,mBitmap,files[i].getAbsolutePath()+"/"+fileName)){
                            Toast.makeText(context, "所选图片保存到系统相册失败~~~~~", Toast.LENGTH_LONG).show();
                        }else{
                            orginalPath=files[i].getAbsolutePath()+"/"+fileName;
                        }
                        // Stops at the first matching directory whether or not the copy worked, so
                        // later camera folders are not tried.
                        break;
                    }
                }
            }
        }
        return orginalPath;
    }



    private static int CopySdcardFile(Context context,Bitmap bitmap,String toFile) {
        // Stays -1 unless writing and the broadcast both finish.
        int result = -1 ;
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(toFile);

            if (null != fos) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                System.out.println("savePic------" + bitmap);
                fos.flush();
                fos.close();


                // ACTION_MEDIA_SCANNER_SCAN_FILE with the file URI asks the media scanner to index
                // the new image so gallery apps list it.
                Intent intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(toFile));
                intent.setData(uri);
                context.sendBroadcast(intent);
                result = 0;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(fos);
        }

        return result;

    }


    /**
     * 带延时 截图 并保存到SD卡
     *
     * @param activity
     */
    public static void shootByDelay(final Activity activity) {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 在SD卡根目录下创建BeautifyWords文件夹
            String root = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            // Final so the delayed Runnable below can read it.
            final File file = new File(root + FOLDER);
            if (!file.exists()) {
                file.mkdirs();
            }
            // A Handler made with no arguments binds to the calling thread's Looper, so this must
            // run on a thread that has one; the capture then runs there 500 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // 截屏并保存到SD卡BeautifyWords文件夹下
                    savePic(takeScreenShot(activity), file.getPath());
                }
            }, 500);
        }

    }

    /**
     * 截屏并保存到SD卡BeautifyWords文件夹下
     */
    public static void shoot(Activity activity) {

        // Same as shootByDelay but captures at once on the calling thread, with no listener.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 在SD卡根目录下创建BeautifyWords文件夹
            String root = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            File file = new File(root + FOLDER);
            if (!file.exists()) {
                file.mkdirs();
            }
            // 截屏并保存到SD卡BeautifyWords文件夹下
            savePic(takeScreenShot(activity), file.getPath());
        }
    }
    /**
     * 截屏并保存到SD卡BeautifyWords文件夹下
     */
    public static void shoot(Activity activity,View titleView,View targetView,OnShootResultListener onResultListener) {

        // The crop comes from titleView's height and targetView's top and height, read when this
        // runs, so both views must already be laid out; the result is saved as custom_bi.png.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 在SD卡根目录下创建BeautifyWords文件夹
            String root = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            File file = new File(root + FOLDER);
            if (!file.exists()) {
                file.mkdirs();
            }
            // 截屏并保存到SD卡BeautifyWords文件夹下
            savePic(activity,takeScreenShot(activity,titleView.getHeight(),targetView.getTop(),targetView.getHeight()), file.getPath(), onResultListener);
        }
    }

    /**
     * 截屏并保存到SD卡BeautifyWords文件夹下
     */
    public static void shootByName(Activity activity,View titleView,View targetView,String fileName, OnShootResultListener onResultListener) {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 在SD卡根目录下创建BeautifyWords文件夹
            String root = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            File file = new File(root + FOLDER);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Shows a toast with the title height, target top and target height before capturing.
            ToolUtils.showToast(activity,"titleView   "+titleView.getHeight()+"   顶部："+targetView.getTop()+" 高度："+targetView.getHeight());
            // 截屏并保存到SD卡BeautifyWords文件夹下
            savePicByName(activity,takeScreenShot(activity,titleView.getHeight(),targetView.getTop(),targetView.getHeight()), file.getPath(), fileName,onResultListener);
        }
    }
    /**
     * 截屏并保存到SD卡BeautifyWords文件夹下
     */
    public static void shoot(Activity activity,OnShootResultListener onResultListener,int startY,int stopY) {

        // Captures the whole window minus the status bar, as shoot(Activity) does, but saves
        // through the listener variant as custom_bi.png.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 在SD卡根目录下创建BeautifyWords文件夹
            String root = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            File file = new File(root + FOLDER);
            if (!file.exists()) {
                file.mkdirs();
            }
            // 截屏并保存到SD卡BeautifyWords文件夹下
            savePic(activity,takeScreenShot(activity), file.getPath(),onResultListener);
        }
    }
}
