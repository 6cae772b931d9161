/*
 * Part of the stand-in for the payment service's SDK: what PayConnect.pay() answers.
 */
package com.wanpu.pay;

import android.content.Context;

public interface PayResultListener {

    /** resultCode is PayConnect.PAID or PayConnect.UNPAID; resultString says why. */
    void onPayFinish(Context context, String orderId, int resultCode, String resultString);
}
