package com.lorvania.app.widget;

import android.content.Context;

/**
 * The service agreement and privacy policy prompt shown before first login. It is the plain
 * AlertDialog with the agreement text as its message and a choice of whether it may be cancelled.
 */
public class AlertDialog_xieyi extends AlertDialog {

    private static final String XIEYI = "欢迎使用本应用！在使用前，请您仔细阅读并充分理解《用户服务协议》和《隐私政策》的各项条款，"
            + "包括为提供检测、档案和医师建议服务而收集和使用的手机号、昵称、检测图片和检测结果等信息。"
            + "您可以在“关于我们”中随时查看协议全文。点击“同意”即表示您已阅读并同意上述协议。";

    public AlertDialog_xieyi(Context context) {
        super(context);
    }

    @Override
    public AlertDialog_xieyi builder() {
        super.builder();
        txt_msg.setText(XIEYI);
        return this;
    }

    @Override
    public AlertDialog_xieyi setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    /**
     * With false, neither the back key nor a touch outside closes the dialog; only its buttons do.
     */
    public AlertDialog_xieyi setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
