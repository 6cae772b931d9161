/*
 * Converts a dp length to pixels by multiplying by the screen's density.
 */
package com.share.utils;

import android.content.Context;

public class PixelUtil {

    public static float dp2Pixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
