/*
 * Shows a live ambient light reading from the device's light sensor as a picture and a seek bar
 * position, above a notice text whose opening lines are indented around an image. The sensor
 * listener is registered in onResume and removed in onPause, so readings arrive only while the
 * screen is in the foreground. Each reading goes through onSensorChanged to changeStatus. The
 * notice text is built only after the first layout pass, once the image's measured size is known.
 */
package com.lorvania.app.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.widget.MyLeadingMarginSpan2;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingJ3Activity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.activity_yujing_j3_seekbar)
    SeekBar seekBar;
    @BindView(R.id.activity_yujing_j3_img)
    ImageView imageView;
    @BindView(R.id.notice_text)
    TextView notice_text;
    @BindView(R.id.notice_img)
    ImageView notice_img;

    /**
     * Obtained in onCreate and used by onResume and onPause to register and unregister this
     * activity as the listener.
     */
    private SensorManager mSensorMgr;

    /**
     * Measured size of notice_img, set by the one-time layout listener; zero until then.
     */
    private int mImageWidth;
    private int mImageHeight;


    private SpannableString mSpannableString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yujing_j3);
        ButterKnife.bind(this);
        topBar.setTitle("背景光线");
        topBar.addLeftImageButton(R.mipmap.back_arrow,R.id.naviback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSensorMgr = (SensorManager)getSystemService(SENSOR_SERVICE);
        // Measured sizes are zero before layout, so building the span waits for this callback.
        notice_img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the callback run once; otherwise every later
                // layout pass would rebuild the text.
                notice_img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mImageWidth = notice_img.getMeasuredWidth();
                mImageHeight = notice_img.getMeasuredHeight();
                makeSpan();
            }
        });
    }

    protected void makeSpan(){
        notice_text.getPaint().getFontSpacing();

        // the first two lines are indented by the width of the notice image
        MyLeadingMarginSpan2 ls2 = new MyLeadingMarginSpan2(mImageWidth, 2);
        mSpannableString = new SpannableString("1. 正在检测周围环境照度是否适宜检测屈光度。2. 保证脸部的光线充足，不要逆光。3. 当孩子与手机距离较远时，光线不足可能会导致对医生查看结果和建议产生影响。4. 保持在每一次检测时的背景和光线照度尽量一致。");
        mSpannableString.setSpan(ls2, 0, 104, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notice_text.setText(mSpannableString);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here stops readings while the screen is hidden; onResume registers again.
        mSensorMgr.unregisterListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Sensor light = mSensorMgr.getDefaultSensor(Sensor.TYPE_LIGHT);
        mSensorMgr.registerListener(this, light, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a TYPE_LIGHT sensor, values[0] is the ambient light level in lux.
        float lightStrength = event.values[0];
        // Each reading is also printed to standard error.
        System.err.println(lightStrength);
        this.changeStatus(lightStrength);
    }
    /**
     * Readings are mapped onto three bands of 300 seek bar steps each. For example, 15 lux gives
     * 150, 3515 lux gives 300 + 150 = 450, and 8500 lux gives 600 + 150 = 750. Anything from
     * 10000 lux up is pinned at 900.
     */
    private void changeStatus(float lightStrength){
        if(lightStrength<30){
            imageView.setImageResource(R.mipmap.activity_yujing_j3_img_dark);
            // The int cast truncates, so 29.9 lux gives 299, not 300.
            seekBar.setProgress((int)(300*lightStrength/30));
        }else if(lightStrength>=30&&lightStrength<7000){
            imageView.setImageResource(R.mipmap.activity_yujing_j3_img_normal);
            // At exactly 30 lux this gives 300, so it continues the lower band without a gap.
            seekBar.setProgress(300+(int)(300*(lightStrength-30)/(7000-30)));
        }else if(lightStrength>=7000&&lightStrength<10000){
            imageView.setImageResource(R.mipmap.activity_yujing_j3_img_light);
            seekBar.setProgress(600+(int)(300*(lightStrength-7000)/(10000-7000)));
        }else if(lightStrength>=10000){
            // Readings from 10000 lux up reuse the bright image of the band below.
            imageView.setImageResource(R.mipmap.activity_yujing_j3_img_light);
            seekBar.setProgress(900);
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void clickToIntent(View view){

    }
}
