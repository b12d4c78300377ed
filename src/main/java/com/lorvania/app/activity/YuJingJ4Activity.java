/*
 * Lets the user pick a daily one-hour check window and save it. onCreate fills the start and end
 * labels from the saved user. The time picker in onTimeClick rewrites both labels. The bottom
 * button copies the start label back into the saved user, builds the next check time, sends an
 * EarlyWarningRequest through the presenter and closes the screen. The notice text is styled only
 * after the notice image has been laid out, because makeSpan needs its measured width.
 */
package com.lorvania.app.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.contacts.YujingD4Contact;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.presenter.YujingD4Presenter;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.widget.MyLeadingMarginSpan2;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class YuJingJ4Activity extends BaseActivity implements YujingD4Contact.View {

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.activity_yujing_j4_time_text1)
    TextView timeText_begin;

    @BindView(R.id.activity_yujing_j4_time_text2)
    TextView timeText_over;

    @BindView(R.id.activity_yujing_j4_server_text)
    TextView serverText;

    @BindView(R.id.notice_text)
    TextView notice_text;

    @BindView(R.id.notice_img)
    ImageView notice_img;

    @BindView(R.id.activity_yujing_j4_btn)
    ImageView activity_yujing_j4_btn;

    /**
     * Notice text carrying the margin span, rebuilt on every makeSpan call.
     */
    private SpannableString mSpannableString;

    /**
     * Set in onBindPresenter and used by the button handler to send the chosen start time.
     */
    private YujingD4Contact.Presenter mPresenter;

    /**
     * Measured size of the notice image, zero until the global layout callback stores it.
     */
    private int mImageWidth;
    private int mImageHeight;

    public void clickToIntent(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yujing_j4);
        ButterKnife.bind(this);

        topBar.setTitle("检测时间");
        topBar.addLeftImageButton(R.mipmap.back_arrow, R.id.naviback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YuJingJ4Activity.this.finish();
            }
        });

        // Runs whether or not a user is saved. It either persists the window and notifies the
        // presenter or shows a login toast, and in both cases it finishes the activity.
        activity_yujing_j4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserInfoResponse user = UserManager.readUser();
                if (user != null) {

                    // The start label is what gets saved, so whatever onCreate or the picker last
                    // wrote there wins. The text is expected in H:mm or HH:mm form.
                    String timeBegin = timeText_begin.getText().toString().trim();
                    user.setEffectiveStartTime(timeBegin);

                    String[] times = timeBegin.split(":");
                    int hour = Integer.parseInt(times[0]);
                    String min = times[1];
                    // End is one hour after start with the same minutes. Hours below 9 are
                    // zero-padded (08:30 gives 09:30), 23 wraps to 00 (23:15 gives 00:15), and 9
                    // through 22 need no padding (14:05 gives 15:05). The wrap does not move the
                    // date forward.
                    String endTime = (hour + 1) + ":" + min;
                    if (hour == 23) {
                        endTime = "00:" + min;
                    } else if (hour < 9) {
                        endTime = "0" + (hour + 1) + ":" + min;
                    }
                    Date date = new Date();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    int year = cal.get(Calendar.YEAR);
                    // Calendar months are zero-based, hence the +1. The month is then padded to
                    // two digits while the day stays unpadded, giving year-MM-d.
                    int month = cal.get(Calendar.MONTH) + 1;
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    String monthString = month + "";
                    if (month > 0 && month < 10) {
                        monthString = "0" + month;
                    }
                    // Date, start and end are joined so that a start of 08:30 is stored ending in
                    // " 08:30 - 09:30". The user is saved locally before the request below is
                    // sent.
                    user.setNextCheckTime(year + "-" + monthString + "-" + day + " " + timeBegin + " - " + endTime);
                    UserManager.saveUser(user);
                    // Only the customer id and start time carry data; the two numeric arguments
                    // are -1 and the last one is null.
                    EarlyWarningRequest ewRequest = new EarlyWarningRequest(user.getLoginInfo().getCustID(), timeBegin, -1, -1, null);
                    mPresenter.nextClick(ewRequest);
                } else {
                    ToastUtil.showShortToast("请登录");
                }

                // Closes the screen in both branches, including when no user is saved.
                YuJingJ4Activity.this.finish();
            }
        });

        UserInfoResponse user = UserManager.readUser();
        String timeBegin = user != null ? user.getEffectiveStartTime() : null;

        // With no saved user or start time, both time labels keep their layout defaults.
        if (!TextUtils.isEmpty(timeBegin)) {
            timeText_begin.setText(timeBegin);
            String[] times = timeBegin.split(":");
            int hour = Integer.parseInt(times[0]);
            String min = times[1];
            // Same one-hour end rule as the button handler, so the end label shown here matches
            // what would be saved.
            String endTime = (hour + 1) + ":" + min;
            if (hour == 23) {
                endTime = "00:" + min;
            } else if (hour < 9) {
                endTime = "0" + (hour + 1) + ":" + min;
            }

            timeText_over.setText(endTime);

        }

        //获取图片的宽高
        notice_img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so makeSpan runs once, after the image has a measured
                // width; reading the size in onCreate would give 0.
                notice_img.getViewTreeObserver(). removeOnGlobalLayoutListener(this);
                mImageWidth = notice_img.getMeasuredWidth();
                mImageHeight = notice_img.getMeasuredHeight();
                makeSpan();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onTimeClick(View view) {
        String timeType = view.getTag().toString();
        // The setType flags enable only the hour and minute wheels out of year, month, day, hour,
        // minute and second. A selection only updates the two labels, and nothing is saved until
        // the bottom button is pressed.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // HH:mm always yields a two-digit hour, so the start label is zero-padded, e.g.
                // 7:05 becomes 07:05.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                String timeString = simpleDateFormat.format(date);
                String[] times = timeString.split(":");
                int hour = Integer.parseInt(times[0]);
                String min = times[1];
                String endTime = (hour + 1) + ":" + min;
                if (hour == 23) {
                    endTime = "00:" + min;
                } else if (hour < 9) {
                    endTime = "0" + (hour + 1) + ":" + min;
                }
                timeText_begin.setText(timeString);
                timeText_over.setText(endTime);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("请选择时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build()
                .show();
    }

    protected void makeSpan() {
        int spanIndent = (int) notice_text.getPaint().getFontSpacing();
        // The span gets the measured image width and a line count of 2, and it is applied over
        // characters 0 to 97 of the notice.
        MyLeadingMarginSpan2 span = new MyLeadingMarginSpan2(mImageWidth, 2);
        mSpannableString = new SpannableString("1. 一旦设定好屈光检测的时间，以后每一次的检测只能在此时间段内完成。" +
                "2. 随意更改时间可能会导致不正确的结果。" +
                "3. 首页会有下一次检测时间的提醒。" +
                "4. 不在检测时间内，进入“屈光检测”无法使用。");
        mSpannableString.setSpan(span, 0, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notice_text.setText(mSpannableString);
    }

    @Override
    public void nextClickSuccess(UserInfoResponse resp) {

    }

    @Override
    public void nextClickFailed(String message) {
        // Shows the presenter's failure message as a short toast.
        ToastUtil.showShortToast(message);
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // mPresenter is assigned only here, and the button handler calls it without a null check.
        mPresenter = new YujingD4Presenter(this);
        return mPresenter;
    }


}
