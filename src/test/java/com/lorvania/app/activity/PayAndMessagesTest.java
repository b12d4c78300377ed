/*
 * Drives two flows through real activities under Robolectric. In the first, clicking a push
 * notification must start MessageActivity, and that screen's list then shows the message title. In
 * the second, WeChat pay results are shown by WXPayEntryActivity and turned into the locally
 * stored paid flag. Before each test, setUp prepares the backend, drops old cookies and logs in a
 * new number. weChatResult builds each launch intent by running the SDK's own sender against a
 * context that reports WeChat's package and keeps the intent instead of starting it.
 */
package com.lorvania.app.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.message.GTNotificationMessage;
import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.service.MyGTIntentService;
import com.lorvania.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System messages opened from a push notification, and WeChat's pay result. */
@RunWith(RobolectricTestRunner.class)
public class PayAndMessagesTest {

    /**
     * Shared by every setUp in this class and bumped each time, so the first test logs in as
     * 13999003010, the next as 13999003011, and so on.
     */
    private static int next = 10;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.server();
        // Cookies are cleared before logging in so that an earlier test's session does not carry
        // into this one.
        RetrofitFactory.clearCookies();
        Backend.login("139990030" + next++);
    }

    @Test
    public void clickedNotificationOpensTheUsersMessages() {
        new MyGTIntentService().onNotificationMessageClicked(app, new GTNotificationMessage("欢迎使用", "欢迎注册"));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_message_list);
        // The list fills asynchronously, so the test waits for an adapter holding exactly one
        // message before it reads any row.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates view holders only during layout. Without this explicit 1080 by
        // 1920 measure and layout, the holder lookup below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("欢迎使用", ((TextView) row.findViewById(R.id.tv_message_title)).getText().toString());
    }

    /** The result intent as WeChat's own sender builds it (from package com.tencent.mm), plus WeChat's token. */
    private Intent weChatResult(int errCode) {
        // The one-element array lets the anonymous wrapper hand the intent out, because it cannot
        // assign a local variable.
        Intent[] sent = new Intent[1];
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = bundle;
        args.launchMode = ConstantsAPI.LaunchApplication.LAUNCH_MODE_USING_START_ACTIVITY;
        // send calls startActivity on the wrapper, which stores the intent in sent[0]. If it
        // started nothing, the next line would throw on null.
        MMessageActV2.send(weChat, args);
        return sent[0].putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    @Test
    public void payResultsSetTheStoredPaidFlagAndBackButtonCloses() {
        // the app is in the foreground and its session check has answered (isPay from the server: 0)
        UserInfoResponse user = UserManager.readUser();
        // -9 matches none of the values the server or the results below give, so the wait below
        // passes only once the session check has overwritten it.
        user.setIsPay(-9);
        UserManager.saveUser(user);
        Robolectric.buildActivity(AboutUsActivity.class).setup();
        Backend.await(() -> UserManager.readUser().getIsPay() == 0);

        // Each row holds the WeChat errCode, the expected text and the expected stored isPay. The
        // order matters: after errCode 0 the flag is 1, so the -1 row proves that a failed payment
        // writes 0 back rather than keeping the earlier 1.
        Object[][] results = {{0, "恭喜您，支付成功", 1}, {-1, "支付异常，稍后再试", 0}, {-2, "支付已取消", 0}};
        for (Object[] r : results) {
            WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, weChatResult((int) r[0])).setup().get();
            assertEquals(r[1], ((TextView) result.findViewById(R.id.pay_result)).getText().toString());
            assertEquals(r[2], UserManager.readUser().getIsPay());
            result.findViewById(R.id.pay_back).performClick();
            assertTrue(result.isFinishing());
            // Leaving through the back button must not change the flag again.
            assertEquals(r[2], UserManager.readUser().getIsPay());
        }
        // the flag is the app's own: the billing stand-in was never paid
        assertEquals(0, RetrofitFactory.getInstance().checkSession().blockingFirst().getData().getIsPay());
    }
}
