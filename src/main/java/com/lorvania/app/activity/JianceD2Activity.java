/*
 * Lets the user pick a daily one-hour detection window and save it. The start time comes from the
 * saved user or from the time picker, and each path shows the end as start plus one hour with the
 * same minutes. The confirm button stores the start time and a dated window string in the saved
 * user, then sends an EarlyWarningRequest through the presenter. nextClickSuccess then opens
 * JianceD5Activity through clickToIntent. The notice text is styled only after layout, once
 * notice_img has been measured.
 */
package com.lorvania.app.activity;

import android.content.Intent;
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
import com.bigkoo.pickerview.view.TimePickerView;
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

public class JianceD2Activity extends BaseActivity implements YujingD4Contact.View {

  @BindView(R.id.activity_yujing_j4_btn) ImageView activity_yujing_j4_btn;
  private YujingD4Contact.Presenter mPresenter;
  @BindView(R.id.activity_yujing_j4_time_text1) TextView timeText_begin;
  @BindView(R.id.activity_yujing_j4_time_text2) TextView timeText_over;
  @BindView(R.id.notice_img) ImageView notice_img;
  @BindView(R.id.notice_text) TextView notice_text;
  @BindView(R.id.activity_yujing_j4_server_text) TextView serverText;
  @BindView(R.id.topbar)
  QMUITopBar topBar;

  private SpannableString mSpannableString;
  private int mImageWidth,mImageHeight;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_yujing_j4);
    ButterKnife.bind(this);
    topBar.setTitle("检测时间");
    topBar.addLeftImageButton(R.mipmap.back_arrow,R.id.naviback).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    activity_yujing_j4_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UserInfoResponse user = UserManager.readUser();
        if(user != null) {
          String time = timeText_begin.getText().toString().trim();
          user.setEffectiveStartTime(time);
          // The start label must hold text in HH:mm form; empty or other text makes parseInt or
          // temp[1] throw.
          String temp[] = time.split(":");
          int hour = Integer.parseInt(temp[0]);
          String minite = temp[1];
          String hourC = String.valueOf(hour + 1);
          String endTime = hourC + ":" + minite;
          // The end hour is start plus one, zero-padded below 10 and wrapped at midnight: 08:30
          // gives 09:30, 14:05 gives 15:05, 23:40 gives 00:40.
          if (hour == 23) {
            endTime = "00" + ":" + minite;
          } else if (hour < 9) {
            endTime = "0" + hourC + ":" + minite;
          }

          Calendar calendar = Calendar.getInstance();
          calendar.setTime(new Date());
          int year = calendar.get(Calendar.YEAR);
          // Calendar.MONTH is zero-based, hence the +1.
          int month = calendar.get(Calendar.MONTH) + 1;
          int day = calendar.get(Calendar.DAY_OF_MONTH);
          String monthS = month + "";
          // Only the month is zero-padded, so the 5th of month 3 with a start of 08:30 gives
          // <year>-03-5 08:30 - 09:30.
          String nextCheckTime = year + "-" + (month>0&&month<10?"0"+monthS:monthS) + "-" + day + " " + time + " - " + endTime;
          user.setNextCheckTime(nextCheckTime);
          // The user is saved locally before the request is sent, so the new start and window stay
          // stored even when the request fails.
          UserManager.saveUser(user);
          // getLoginInfo() must be non-null here; the trailing -1, -1 and null are passed as they
          // are.
          EarlyWarningRequest req = new EarlyWarningRequest(user.getLoginInfo().getCustID(),time,-1,-1, null);
          mPresenter.nextClick(req);
        }else{
          ToastUtil.showShortToast("请登录");
        }
      }
    });

    // Restores the saved start time on entry; with no user or an empty start time, both labels
    // keep their layout text.
    UserInfoResponse user = UserManager.readUser();
    String time = user != null ? user.getEffectiveStartTime() : null;
    if(!TextUtils.isEmpty(time)) {
      timeText_begin.setText(time);
      String temp[] = time.split(":");
      int hour = Integer.parseInt(temp[0]);
      String minite = temp[1];
      String hourC = String.valueOf(hour + 1);
      String endTime = hourC + ":" + minite;
      if (hour == 23) {
        endTime = "00" + ":" + minite;
      } else if (hour < 9) {
        endTime = "0" + hourC + ":" + minite;
      }
      timeText_over.setText(endTime);
    }
    notice_img.getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                notice_img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mImageWidth = notice_img.getMeasuredWidth();
                mImageHeight = notice_img.getMeasuredHeight();
                makeSpan();
              }
            });


  }


  /**
   * Also called from nextClickSuccess with null, so the View argument must not be read.
   */
  public void clickToIntent(View v) {
    Intent intent = new Intent(this,JianceD5Activity.class);
    startActivity(intent);
    finish();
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
    // The clicked view needs a tag, because toString is called on it.
    String type = view.getTag().toString();

    TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        // Formats only hour and minute, matching setType, which enables just the hour and minute
        // wheels.
        String startTime =
            new SimpleDateFormat("HH:mm").format(date);
        String temp[] = startTime.split(":");
        int hour = Integer.parseInt(temp[0]);
        String minite = temp[1];

          String  hourC = String.valueOf(hour + 1);
          String endTime = hourC + ":" + minite;
          if (hour == 23) {
            endTime = "00" + ":" + minite;
          }else if (hour < 9) {
            endTime = "0"+hourC + ":" + minite;
          }
          // Picking a time only updates the labels; nothing is saved until the confirm button is
          // pressed.
          timeText_begin.setText(startTime);
          timeText_over.setText(endTime);

      }
    }).setType(new boolean[]{false, false, false, true, true, false})
        .setCancelText("取消")//取消按钮文字
        .setSubmitText("确定")//确认按钮文字
        .setTitleText("请选择时间")//标题文字
        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
        .isCyclic(true)//是否循环滚动
        .setLabel("年", "月", "日", "时", "分", "秒")
        .isCenterLabel(false)
        .build();
    pvTime.show();
  }


  protected void makeSpan() {
    float textFontSpaceHeight = notice_text.getPaint().getFontSpacing();

    MyLeadingMarginSpan2 span = new MyLeadingMarginSpan2(mImageWidth, 2);
    mSpannableString = new SpannableString("1. 一旦设定好屈光检测的时间，以后每一次的检测只能在此时间段内完成。2. 随意更改时间可能会导致不正确的结果。3. 首页会有下一次检测时间的提醒。4. 不在检测时间内，进入“屈光检测”无法使用。");

    // The span runs over characters 0 up to 97; the end must stay within the text length or
    // setSpan throws IndexOutOfBoundsException.
    mSpannableString.setSpan(span, 0, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    notice_text.setText(mSpannableString);
  }

  @Override
  public IBasePresenter onBindPresenter() {
    mPresenter = new YujingD4Presenter(this);
    return mPresenter;
  }

  @Override
  public void nextClickSuccess(UserInfoResponse resp) {
    clickToIntent(null);
  }

  @Override
  public void nextClickFailed(String msg) {
    ToastUtil.showShortToast(msg);
  }
}
