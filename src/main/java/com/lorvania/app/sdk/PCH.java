package com.lorvania.app.sdk;

/**
 * 常用参数配置 Parameters Config Holder
 */
public class PCH {
    /**
     * Both this value and the secret key below are placeholders for the real configuration.
     */
    public static final int TIM_SDK_APPID = 0;                //APPID
    /**
     * 604800 seconds is 7 × 24 × 3600.
     */
    public static final long TIM_SDK_EXPIRE = 604800L;         //一个星期
    public static final String TIM_SDK_SECRETKEY = "YOUR_TIM_SDK_SECRET_KEY";

}
