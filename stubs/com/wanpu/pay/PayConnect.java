/*
 * Stand-in for the payment service's SDK (com.wanpu.pay), which no registry serves. It takes no
 * payment: pay() always answers the listener with an unpaid result, and nothing here can be set
 * to pay.
 */
package com.wanpu.pay;

import android.content.Context;
import android.provider.Settings;

public class PayConnect {

    /** The result code of a paid order. */
    public static final int PAID = 0;
    /** The result code of an order that was not paid. */
    public static final int UNPAID = -1;

    private static final PayConnect INSTANCE = new PayConnect();

    public static PayConnect getInstance(Context context) {
        return INSTANCE;
    }

    /** The device's Android id. */
    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void pay(Context context, String orderId, String userId, float price, String goodsName,
                    String goodsDescription, String notifyUrl, PayResultListener listener) {
        listener.onPayFinish(context, orderId, UNPAID, "支付服务不可用，未付款");
    }
}
