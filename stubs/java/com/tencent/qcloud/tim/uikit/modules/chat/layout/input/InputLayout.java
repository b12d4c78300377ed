/*
 * Stand-in for TUIKit's InputLayout (TUIKit not served): the row holding the voice switch, the
 * text box, the emoji button and the send button (stubs/res/layout/tuikit_chat_layout.xml). This
 * stand-in has no video or file actions; the switches that disable them are kept.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {

    private boolean mVideoRecordDisabled;
    private boolean mSendFileDisabled;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableVideoRecordAction(boolean disable) {
        mVideoRecordDisabled = disable;
    }

    public void disableSendFileAction(boolean disable) {
        mSendFileDisabled = disable;
    }
}
