package com.sy.app.wechatail.utils;

import android.app.Activity;

public class Util {

    /** The status bar height from the "status_bar_height" dimen resource, or 0 if there is none. */
    public static int getStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 when there is no such resource, and the height is then 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The same height read from com.android.internal.R$dimen by reflection, or 0 if it fails. */
    public static int getStatusHeight(Activity activity) {
        // Any failure here, whether the class, the field or the resource, gives 0 instead of
        // throwing.
        try {
            Class<?> dimen = Class.forName("com.android.internal.R$dimen");
            int id = dimen.getField("status_bar_height").getInt(null);
            return activity.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            return 0;
        }
    }
}
