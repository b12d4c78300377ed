/*
 * Shows a looping GIF in imageView and a two-point notice in notice_text styled with a
 * MyLeadingMarginSpan2 built from the width of notice_img. That width is known only after layout,
 * so onCreate registers a one-shot global layout listener that records the measured size and then
 * calls makeSpan. clickToIntent moves on to JianceD2Activity and closes this screen.
 */
package com.lorvania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.contacts.YujingD5Contact;
import com.lorvania.app.widget.MyLeadingMarginSpan2;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class JianceD1Activity extends BaseActivity {

  private YujingD5Contact.Presenter mPresenter;
  @BindView(R.id.notice_img)
  ImageView notice_img;
  @BindView(R.id.notice_text)
  TextView notice_text;
  @BindView(R.id.activity_yujing_j5_img)
  ImageView imageView;
  @BindView(R.id.topbar)
  QMUITopBar topBar;

  private SpannableString mSpannableString;
  private int mImageWidth;
  private int mImageHeight;
  private int checkNum;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_yujing_j5);
    ButterKnife.bind(this);
    topBar.setTitle("怎么检测");
    topBar.addLeftImageButton(R.mipmap.back_arrow,R.id.naviback).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
            finish();
      }
    });
    Glide.with(this).asGif().load(R.mipmap.acitivity_yujing_j5_img_gif).into(imageView);

    notice_img
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                // Removing the listener first makes this run only once; without it, every later
                // layout pass would rebuild and reset the notice text.
                notice_img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mImageWidth = notice_img.getMeasuredWidth();
                mImageHeight = notice_img.getMeasuredHeight();
                makeSpan();
              }
            });
  }

  /**
   * Takes a View so it matches the click-handler signature; v is not read.
   */
  public void clickToIntent(View v) {
       Intent intent = new Intent(this,JianceD2Activity.class);
       startActivity(intent);
       finish();
  }

  protected void makeSpan() {
    float textFontSpaceHeight = notice_text.getPaint().getFontSpacing();

    MyLeadingMarginSpan2 span = new MyLeadingMarginSpan2(mImageWidth, 2);

    mSpannableString =
        new SpannableString(
            "1. 屈光度越接近0，临界位置越远，达到5米左右，100度的临界位置在1米左右。"
                + "2. 测出来的是和上次相比的球镜（近视或远视）度数差值，柱镜（散光）不会增长不需要测。");

    // The span covers characters 0 up to 82 of the text. The end index must stay within the
    // string's length or setSpan throws IndexOutOfBoundsException, so check this bound whenever
    // the text changes.
    mSpannableString.setSpan(span, 0, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    notice_text.setText(mSpannableString);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public IBasePresenter onBindPresenter() {
    // Returns no presenter; this screen makes no presenter calls.
    return null;
  }
}
