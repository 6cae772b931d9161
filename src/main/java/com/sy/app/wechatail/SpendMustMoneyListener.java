package com.sy.app.wechatail;

/** The listener of PayDiscribe.PayMustMoney; it handles a result as SpendMoneyListener does. */
public class SpendMustMoneyListener extends SpendMoneyListener {
}
