/*
 * Small helpers shared by the screens: the paid check, the pay dialog that asks for PRICE, toasts
 * and an empty-string test.
 */
package com.sy.app.wechatail.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.sy.app.wechatail.R;

public class ToolUtils {

    /** The price, in yuan, that unlocks the Great and Cool tabs. */
    private static final float PRICE = 6.0f;

    /** Keeps the Great and Cool tabs behind payment. It is always on. */
    public static boolean basicAdSwitcher() {
        return true;
    }

    public static boolean isPayed(Context context) {
        return PreferenceUtil.getInstance(context).isPayed();
    }

    /**
     * The positive button calls PayDiscribe.PayMoney with this context and PRICE. Cancel has no
     * listener, so it only closes the dialog.
     */
    public static void showPayDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.pay_title)
                .setMessage(R.string.pay_message)
                .setPositiveButton(R.string.pay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PayDiscribe.PayMoney(context, PRICE);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNullOrEmpty(String text) {
        // The null check comes first, so null returns true instead of throwing. Whitespace counts
        // as text.
        return text == null || text.length() == 0;
    }
}
