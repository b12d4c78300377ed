package com.lorvania.app.base;

/**
 * 应用程序监听接口 前后台
 */
interface ApplicationListener {

    /**
     * 当前应用程序进入后台
     */
    void applicationDidEnterBackground();

    /**
     * 当前应用程序进入前台
     */
    void applicationDidEnterForeground();

}
