package com.share.utils;

/**
 * Only constants. The tab rows pass the *_APP_ID values as the "appid" extra and the *_CUSTOMER_ID
 * values as the "customId" extra.
 */
public class Constants {

    // Each *_APP_ID stands for the WeChat open-platform id registered under that phone's name;
    // WeChat shows that name as the tail of a message sent under the id.
    public static final String IPHONE_APP_ID = "wx3c5e7a9b1d2f4608";
    public static final String GALXYS7_APP_ID = "wx8a1f3e5c7b9d2064";
    public static final String IPHONE6S_APP_ID = "wx4b6d8f0a2c4e6181";
    public static final String IPHONE6SM_APP_ID = "wx5c7e9a1b3d5f7292";
    public static final String IPHONE6SP_APP_ID = "wx6d8f0b2c4e6a83a3";
    public static final String TOKYO_APP_ID = "wx7e9a1c3d5f7b94b4";
    public static final String HUASHENDENG_APP_ID = "wx8f0b2d4e6a8ca5c5";
    public static final String APPLEWATCH_APP_ID = "wx9a1c3e5f7b9db6d6";
    public static final String IPHONE7_APP_ID = "wx0b2d4f6a8c0ec7e7";

    // The tags that CustomDataUtils reads.
    public static final String IPHONE8_CUSTOMER_ID = "iphone8";
    public static final String IPHONE8P_CUSTOMER_ID = "iphone8p";
    public static final String IPHONEX_CUSTOMER_ID = "iphonex";
}
