/*
 * Starts payments through the PayConnect library, using a time-based order id and the device id
 * reported by PayConnect. Each method passes a title, a description, the price and a result
 * listener, either SpendMoneyListener or SpendMustMoneyListener.
 */
package com.sy.app.wechatail.utils;

import android.content.Context;

import com.sy.app.wechatail.SpendMoneyListener;
import com.sy.app.wechatail.SpendMustMoneyListener;
import com.wanpu.pay.PayConnect;

public class PayDiscribe {

    public PayDiscribe payDiscribe;

    /**
     * Creates a PayDiscribe on the first call and stores it in this object's own field, so later
     * calls on the same object return that one.
     */
    public PayDiscribe getInstance() {

        if (payDiscribe == null) {
            payDiscribe = new PayDiscribe();
        }
        return payDiscribe;
    }

    private static String titleName = "解锁所有高级功能";
    private static String description = "支付成功后，永久解锁软件所有高级功能！";

    public static void PayMoney(Context payConnect, float price) {
        // The order id is the current millisecond time followed by "unlock_mm", for example
        // 12345unlock_mm; two calls in the same millisecond give the same id.
        PayConnect.getInstance(payConnect).pay(payConnect,
                System.currentTimeMillis() + "unlock_mm",
                PayConnect.getInstance(payConnect).getDeviceId(payConnect),
                price, titleName, description, null, new SpendMoneyListener());
    }
    public static void PayMustMoney(Context payConnect, float price) {
        // Differs from PayMoney only in its own title and description and in sending results to
        // SpendMustMoneyListener.
        PayConnect.getInstance(payConnect).pay(payConnect,
                System.currentTimeMillis() + "unlock_mm",
                PayConnect.getInstance(payConnect).getDeviceId(payConnect),
                price, "永久解锁所有装逼必备功能", "支付成功后，永久解锁所有装逼必备功能！", null, new SpendMustMoneyListener());
    }

    public static void PayMoney(Context payConnect, String name, float price) {
        // The caller's name becomes the payment title; the description and listener are those of
        // PayMoney.
        PayConnect.getInstance(payConnect).pay(payConnect,
                System.currentTimeMillis() + "unlock_mm",
                PayConnect.getInstance(payConnect).getDeviceId(payConnect),
                price, name, description, null, new SpendMoneyListener());
    }
}
