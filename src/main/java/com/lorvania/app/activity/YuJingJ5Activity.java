/*
 * Shows an animated guide and lets the user record whether glasses are worn. Each radio choice
 * writes "N" or "G" into the saved user, saves it and sends a matching EarlyWarningRequest through
 * the presenter. On start, the saved flag selects the matching button. The notice text gets its
 * margin span once the notice image has been measured.
 */
package com.lorvania.app.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.contacts.YujingD5Contact;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.presenter.YujingD5Presenter;
import com.lorvania.app.widget.MyLeadingMarginSpan2;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingJ5Activity extends BaseActivity implements YujingD5Contact.View {

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.activity_yujing_j5_img)
    ImageView imageView;

    @BindView(R.id.activity_yujing_j5_radiogroup)
    RadioGroup radioGroup;

    @BindView(R.id.notice_text)
    TextView notice_text;

    @BindView(R.id.notice_img)
    ImageView notice_img;

    private int checkNum;
    private int mImageWidth;
    private int mImageHeight;
    private SpannableString mSpannableString;

    private YujingD5Contact.Presenter mPresenter;

    public void clickToIntent(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yujing_j5);
        ButterKnife.bind(this);
        topBar.setTitle("怎么检测");
        topBar.addLeftImageButton(R.mipmap.back_arrow, R.id.naviback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YuJingJ5Activity.this.finish();
            }
        });
        // Glide decodes the resource as an animated GIF and shows it in the top image view.
        Glide.with(this)
                .asGif()
                .load(R.mipmap.acitivity_yujing_j5_img_gif)
                .into(imageView);

        // Both branches update and save the local user before calling the presenter. A checked id
        // other than the two buttons changes nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                UserInfoResponse user = UserManager.readUser();
                if (checkedId == R.id.activity_yujing_d5_radiogroup_btn1) {
                    checkNum = 1;
                    // "N" pairs with GLASSES_N here and "G" with GLASSES_G below, so the stored
                    // flag and the request constant must stay in step.
                    user.setIsGlasses("N");
                    UserManager.saveUser(user);
                    // Only the customer id and the glasses constant carry data; the other
                    // arguments are null, -1 and -1.
                    EarlyWarningRequest ewRequest = new EarlyWarningRequest(user.getLoginInfo().getCustID(), null, -1, -1, EarlyWarningRequest.GLASSES_N);
                    mPresenter.radioClick(ewRequest);
                } else if (checkedId == R.id.activity_yujing_d5_radiogroup_btn2) {
                    checkNum = 2;
                    user.setIsGlasses("G");
                    UserManager.saveUser(user);
                    EarlyWarningRequest ewRequest = new EarlyWarningRequest(user.getLoginInfo().getCustID(), null, -1, -1, EarlyWarningRequest.GLASSES_G);
                    mPresenter.radioClick(ewRequest);
                }
            }
        });

        // The listener is already registered, so a check call below that changes the selection
        // fires it too, resaving the user and resending the same request. A flag other than "N" or
        // "G" leaves the selection as the layout set it.
        String isGlasses = UserManager.readUser().getIsGlasses();

        if ("N".equals(isGlasses)) {
            radioGroup.check(R.id.activity_yujing_d5_radiogroup_btn1);
        } else if ("G".equals(isGlasses)) {
            radioGroup.check(R.id.activity_yujing_d5_radiogroup_btn2);
        }

        //获取图片的宽高
        notice_img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the span is built once, with the image width
                // measured after layout.
                notice_img.getViewTreeObserver(). removeOnGlobalLayoutListener(this);
                mImageWidth = notice_img.getMeasuredWidth();
                mImageHeight = notice_img.getMeasuredHeight();
                makeSpan();
            }
        });


    }

    protected void makeSpan() {
        int spanIndent = (int) notice_text.getPaint().getFontSpacing();
        // The span gets the measured image width and a line count of 2, and it covers characters 0
        // to 82 of the notice.
        MyLeadingMarginSpan2 span = new MyLeadingMarginSpan2(mImageWidth, 2);
        mSpannableString = new SpannableString("1. 屈光度越接近0，临界位置越远，达到5米左右，100度的临界位置在1米左右。" +
                "2. 测出来的是和上次相比的球镜（近视或远视）度数差值，柱镜（散光）不会增长不需要测。");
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
    public void radioClickSuccess(UserInfoResponse resp) {

    }

    @Override
    public void radioClickFailed(String message) {

    }

    @Override
    public IBasePresenter onBindPresenter() {
        // mPresenter is assigned only here and is what the radio listener calls.
        mPresenter = new YujingD5Presenter(this);
        return mPresenter;
    }


}
