/*
 * Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout (TUIKit not served):
 * a title bar with the chat's name, a divider (view_line), the messages of the conversation with
 * the chat's peer, and an input layout whose send button sends the typed text to that peer
 * through the in-process IM (com.tencent.imsdk.v2). New messages from the peer show at once.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvania.app.R;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

public class ChatLayout extends LinearLayout {

    private final TextView mTitleBar;
    private final InputLayout mInputLayout;
    private final EditText mInput;
    private final ArrayAdapter<V2TIMMessage> mAdapter;
    private ChatInfo mChatInfo;

    private final V2TIMAdvancedMsgListener mMessageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (mChatInfo != null && msg.getSender().equals(mChatInfo.getId())) {
                loadMessages();
            }
        }
    };

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tuikit_chat_layout, this);
        mTitleBar = findViewById(R.id.chat_title_bar);
        mInputLayout = findViewById(R.id.chat_input_layout);
        mInput = findViewById(R.id.chat_message_input);
        mAdapter = new ArrayAdapter<V2TIMMessage>(context, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
                V2TIMMessage message = getItem(position);
                boolean mine = message.getSender().equals(V2TIMManager.getInstance().getLoginUser());
                int padding = (int) (10 * getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                row.setGravity(mine ? Gravity.END : Gravity.START);
                row.setTextColor(Color.parseColor("#333333"));
                row.setBackgroundColor(mine ? Color.parseColor("#DCEBFF") : Color.WHITE);
                row.setText(message.getText());
                return row;
            }
        };
        ((ListView) findViewById(R.id.chat_message_list)).setAdapter(mAdapter);
    }

    public View getTitleBar() {
        return mTitleBar;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public void initDefault() {
        findViewById(R.id.send_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /**
     * The chat type is never read here: getId() is always used as a peer user id for a one-to-one
     * conversation, whereas TUIKit's ChatLayout also opens group chats when the ChatInfo type says
     * so.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mTitleBar.setText(chatInfo.getChatName());
        loadMessages();
    }

    private void send() {
        String text = mInput.getText().toString().trim();
        if (mChatInfo == null || text.isEmpty()) {
            return;
        }
        if (V2TIMManager.getMessageManager().sendC2CTextMessage(text, mChatInfo.getId()) == null) {
            Toast.makeText(getContext(), "未登录", Toast.LENGTH_SHORT).show();
            return;
        }
        mInput.setText("");
        loadMessages();
    }

    private void loadMessages() {
        mAdapter.clear();
        if (mChatInfo != null) {
            mAdapter.addAll(V2TIMManager.getMessageManager().getC2CMessages(mChatInfo.getId()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMessageListener);
        loadMessages();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMessageListener);
        super.onDetachedFromWindow();
    }
}
