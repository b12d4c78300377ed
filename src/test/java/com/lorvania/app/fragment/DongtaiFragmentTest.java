/*
 * Checks the news tab end to end. The list loads two items, each pull on the refresh layout
 * triggers one new answer that notifies the adapter, and tapping the first item opens the detail
 * screen with its tid. The detail screen then loads the article text. A data observer registered
 * after the first load counts change notifications, so the waits prove that each pull added
 * exactly one.
 */
package com.lorvania.app.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.activity.DongtaiDetailActivity;
import com.lorvania.app.activity.MainTabsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static com.lorvania.app.MainTabs.login;
import static com.lorvania.app.MainTabs.start;
import static com.lorvania.app.MainTabs.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** News (tab 1): the list from the server, pull to refresh, and an item's detail. */
@RunWith(RobolectricTestRunner.class)
public class DongtaiFragmentTest {

    /** A finger pulling the list down by 200dp. */
    static void pull(View layout) {
        // All events share the down time t and are 50 ms apart.
        long t = SystemClock.uptimeMillis();
        // Converts 200dp to pixels. At density 2.0 this is 400 px, so the finger goes from y=10 to
        // 210 and then to 410.
        float far = 200 * layout.getResources().getDisplayMetrics().density;
        // The last MOVE and the UP share the same y, so the finger is released at full pull.
        float[] ys = {10, 10 + far / 2, 10 + far, 10 + far};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Events are dispatched straight to the layout at x=20, so its own touch handling sees
            // the whole gesture.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 20, ys[i], 0));
        }
    }

    @Test
    public void newsListRefreshesOnEveryPullAndOpensAnItem() {
        login("13870072001");
        MainTabsFragmentActivity a = start().get();
        tab(a, R.id.tabs_button_id_1);
        RecyclerView list = a.findViewById(R.id.fragment_dongtai_recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        AtomicInteger answers = new AtomicInteger();
        // Registered only after the first load, so the initial fill is not counted.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers.incrementAndGet();
            }
        });
        View refresh = a.findViewById(R.id.fragment_dongtai_refreshlayout);
        pull(refresh);
        // Each pull must add one notification: 1 after the first pull, 2 after the second.
        Backend.await(() -> answers.get() == 1);
        pull(refresh);
        Backend.await(() -> answers.get() == 2);

        // Measures and lays out the list at 720x1280 px so the holder for position 0 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("正确的读写姿势：一尺、一拳、一寸",
                ((TextView) first.findViewById(R.id.fragment_dongtai_item_layout_01_title)).getText().toString());
        assertEquals("校园卫生", ((TextView) first.findViewById(R.id.fragment_dongtai_item_layout_01_text1)).getText().toString());
        first.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DongtaiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first item carries tid 2, which becomes the detail screen's extra.
        assertEquals(2, detail.getIntExtra("tid", 0));

        DongtaiDetailActivity d = Robolectric.buildActivity(DongtaiDetailActivity.class, detail).setup().get();
        TextView content = d.findViewById(R.id.tv_content);
        // The detail content loads asynchronously; trim ignores surrounding whitespace in the
        // shown text.
        Backend.await(() -> content.getText().toString().trim().equals("眼离书本一尺，胸离桌子一拳，手离笔尖一寸。"));
    }
}
