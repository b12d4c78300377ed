/*
 * Builds the whole dialog in code: a rounded white vertical panel with a title, a scrollable
 * message and a row of two buttons, inside a title-less Dialog. builder() must run before any
 * setter, show or dismiss, because all of them use the views and the Dialog it creates. Each
 * setter returns this so calls can be chained, and each one reveals its part.
 */
package com.lorvania.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvania.app.utils.ScreenUtil;

/**
 * A small prompt dialog built by chained calls: builder() makes it, then title, message and the
 * two buttons are set and show() opens it. Each part shows once it is set; setGone() hides them
 * all again. A button runs its listener (if any) and then closes the dialog.
 */
public class AlertDialog {

    /**
     * The context used to build every view and the Dialog.
     */
    protected final Context context;
    protected Dialog dialog;
    protected TextView txt_title;
    protected TextView txt_msg;
    private ScrollView msgScroll;
    private Button btn_neg;
    private Button btn_pos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // 16 dp in pixels, used as padding for the title and message; on a density-2 screen that
        // is 32 px.
        int pad = ScreenUtil.dp2px(context, 16);

        txt_title = new TextView(context);
        txt_title.setTextSize(18);
        txt_title.setTypeface(Typeface.DEFAULT_BOLD);
        txt_title.setTextColor(Color.BLACK);
        txt_title.setGravity(Gravity.CENTER);
        txt_title.setPadding(pad, pad, pad, 0);

        txt_msg = new TextView(context);
        txt_msg.setTextSize(15);
        txt_msg.setTextColor(Color.DKGRAY);
        txt_msg.setPadding(pad, pad, pad, pad);
        msgScroll = new ScrollView(context);
        msgScroll.addView(txt_msg);
        // Height 0 with weight 1 sizes the message area from the space the panel gives it; the
        // ScrollView lets longer text scroll inside that area.
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);

        btn_neg = new Button(context);
        btn_pos = new Button(context);
        btn_pos.setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
        LinearLayout buttons = new LinearLayout(context);
        // Both buttons have width 0 and weight 1, so they split the row equally while both are
        // visible; when one is GONE the other takes the whole row.
        buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ScreenUtil.dp2px(context, 8));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(background);
        layout.addView(txt_title);
        layout.addView(msgScroll, msgParams);
        layout.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The panel is 85% of the screen width in pixels, for example 0.85 × 1080 = 918 px, and
        // its height wraps the content.
        dialog.setContentView(layout, new ViewGroup.LayoutParams(
                (int) (ScreenUtil.getScreenWidth(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background lets the panel's rounded corners show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every part starts hidden, so the dialog shows only what the caller sets afterwards.
        setGone();
        return this;
    }

    public AlertDialog setGone() {
        txt_title.setVisibility(View.GONE);
        msgScroll.setVisibility(View.GONE);
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * An empty message keeps the text the dialog already holds.
     */
    public AlertDialog setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            txt_msg.setText(msg);
        }
        // The area is made visible even for an empty msg, showing whatever text it already holds.
        msgScroll.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btn_neg, text, listener);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btn_pos, text, listener);
    }

    private AlertDialog setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog open; with a null
                // listener the button only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
