/*
 * Sets up a paid user who has joined with setParticipateIn(1) and has two doctor requests on the
 * test backend, then opens tab 5. The requests with codes 3 and 5 must show as two rows in that
 * order, dated today. A message sent from the input must appear in the IM message manager's
 * conversation with 666666, with the user's custID as sender. A reply delivered from 666666 must
 * become the second row of the chat list.
 */
package com.lorvania.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.bean.request.ParticipateInRequest;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import static com.lorvania.app.MainTabs.api;
import static com.lorvania.app.MainTabs.call;
import static com.lorvania.app.MainTabs.login;
import static com.lorvania.app.MainTabs.refreshUser;
import static com.lorvania.app.MainTabs.start;
import static com.lorvania.app.MainTabs.tab;
import static org.junit.Assert.assertEquals;

/** Doctor (tab 5): the doctor's requests of the stored user and the chat with the doctor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTipsFragmentTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void doctorsRequestsAreListedAndTheChatGoesBothWays() {
        String phone = "13870075001";
        // The custID from login is the user's chat identity; the sender of the sent message is
        // compared with it as a string.
        String me = String.valueOf(login(phone).getLoginInfo().getCustID());
        call(api().setParticipateIn(new ParticipateInRequest(1)));
        Backend.server().setPaid(phone);
        // Codes 3 and 5 come back as the two request texts asserted below, in the order they were
        // added.
        Backend.server().addDoctorAsk(phone, 3);
        Backend.server().addDoctorAsk(phone, 5);
        // The user is refreshed after the server-side changes, so the tab started next sees the
        // paid state and the requests.
        refreshUser();
        MainTabsFragmentActivity a = start().get();
        tab(a, R.id.tabs_button_id_5);

        ListView asks = a.findViewById(R.id.fragment_doctortips_listview);
        assertEquals(View.VISIBLE, asks.getVisibility());
        assertEquals(2, asks.getAdapter().getCount());
        View first = asks.getAdapter().getView(0, null, asks);
        assertEquals("请上传主观屈光未散瞳报告", text(first, R.id.fragment_doctortips_top_item_layout_text));
        assertEquals(LocalDate.now().toString(), text(first, R.id.fragment_doctortips_top_item_layout_time));
        assertEquals("请上传眼轴检测报告", text(asks.getAdapter().getView(1, null, asks), R.id.fragment_doctortips_top_item_layout_text));

        ((EditText) a.findViewById(R.id.chat_message_input)).setText("医生您好，报告明天上传");
        a.findViewById(R.id.send_btn).performClick();
        // Reads the conversation back from the SDK's message manager; the last entry is the
        // message just sent.
        List<V2TIMMessage> sent = V2TIMManager.getMessageManager().getC2CMessages("666666");
        assertEquals("医生您好，报告明天上传", sent.get(sent.size() - 1).getText());
        assertEquals(me, sent.get(sent.size() - 1).getSender());

        V2TIMManager.getMessageManager().deliverC2CTextMessage("666666", me, "好的，请尽快");
        ListView chat = a.findViewById(R.id.chat_message_list);
        // The chat list grows to two rows, the sent message and the reply; the reply is at index
        // 1.
        Backend.await(() -> chat.getAdapter().getCount() == 2);
        assertEquals("好的，请尽快", ((TextView) chat.getAdapter().getView(1, null, chat)).getText().toString());
    }
}
