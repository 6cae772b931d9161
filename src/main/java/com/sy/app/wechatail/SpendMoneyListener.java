package com.sy.app.wechatail;

import android.content.Context;

import com.sy.app.wechatail.utils.PreferenceUtil;
import com.sy.app.wechatail.utils.ToolUtils;
import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

/** Records a paid result as the app being paid; any other result only shows its message. */
public class SpendMoneyListener implements PayResultListener {

    @Override
    public void onPayFinish(Context context, String orderId, int resultCode, String resultString) {
        // Only PayConnect.PAID sets the flag. Any other code leaves it unset and shows
        // resultString as given.
        if (resultCode == PayConnect.PAID) {
            PreferenceUtil.getInstance(context).setPayed();
            ToolUtils.showToast(context, context.getString(R.string.pay_success));
        } else {
            ToolUtils.showToast(context, resultString);
        }
    }
}
