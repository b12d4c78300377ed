/*
 * Light-level check screen. While resumed, it listens to the device light sensor and maps each lux
 * reading onto an illustration and a seek bar position, split into dark, normal and bright bands.
 * After the first layout pass, it measures the notice image and indents the notice text around it
 * with a leading-margin span. A click handler moves on to JianceD4Activity and closes this screen.
 */
package com.lorvania.app.activity;

import android.content.Intent;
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

public class JianceD3Activity extends BaseActivity implements SensorEventListener {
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
    //宽高
    private int mImageWidth, mImageHeight;
    private SpannableString mSpannableString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yujing_j3);
        ButterKnife.bind(this);
        topBar.setTitle("背景光线");
        topBar.addLeftImageButton(R.mipmap.back_arrow, R.id.naviback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Obtained here so that onResume, which runs after onCreate, can register the listener.
        mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
        //设置监听 监听是否布局完成
        notice_img.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        //移除监听 避免重复回调
                        notice_img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Measured sizes are only valid after layout, which is why makeSpan waits
                        // for this callback rather than running in onCreate.
                        mImageWidth = notice_img.getMeasuredWidth();
                        mImageHeight = notice_img.getMeasuredHeight();
                        // 设置span
                        makeSpan();
                    }
                });
    }

    /**
     * Ignores the clicked view; finishing after the start leaves JianceD4Activity in place of this
     * screen on the back stack.
     */
    public void clickToIntent(View v) {
        startActivity(new Intent(this, JianceD4Activity.class));
        finish();
    }
    /**
     * 设置 span
     */
    protected void makeSpan() {
        int lineSpace = 2;

        notice_text.getPaint().getFontSpacing();
        // The indent width equals the notice image's measured width, so the first lines of text
        // leave room for the image beside them; lineSpace is passed as 2.
        MyLeadingMarginSpan2 span = new MyLeadingMarginSpan2(mImageWidth, lineSpace);

        String str = "1. 正在检测周围环境照度是否适宜检测屈光度。" +
                "2. 保证脸部的光线充足，不要逆光。" +
                "3. 当孩子与手机距离较远时，光线不足可能会导致对医生查看结果和建议产生影响。" +
                "4. 保持在每一次检测时的背景和光线照度尽量一致。";
        mSpannableString = new SpannableString(str);
        // Applies the span from index 0 to 104 of the string, excluding insertions at either end.
        mSpannableString.setSpan(span, 0, 104, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        notice_text.setText(mSpannableString);
    }
    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    private SensorManager mSensorMgr;

    @Override
    protected void onPause() {
        super.onPause();
        //取消监听服务
        mSensorMgr.unregisterListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        //设置监听服务 获取传感器 然后设置监听器 监视是否发生改变
        mSensorMgr.registerListener(this,mSensorMgr.getDefaultSensor(Sensor.TYPE_LIGHT),SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a light sensor, the first value is the ambient illuminance in lux.
        float lux = event.values[0];
        System.err.println(lux);
        changeStatus(lux);

    }
    /**
     * Maps lux onto three progress bands of 300 each. For example, 15 lux gives 15*300/30 = 150
     * with the dark image, and 3515 lux gives (3485*300/6970)+300 = 450 with the normal image.
     * Likewise, 8500 lux gives (1500*300/3000)+600 = 750 with the bright image, and 10000 lux or
     * more pins progress at 900. The int cast truncates any fraction.
     */
    private void changeStatus(float lux){
        if (lux<30){
            imageView.setImageResource(R.mipmap.activity_yujing_j3_img_dark);
            seekBar.setProgress((int) (lux*300/30));
        }else if (lux>=30 && lux<7000){
            imageView.setImageResource(R.mipmap.activity_yujing_j3_img_normal);
            seekBar.setProgress((int) ((lux-30)*300/6970)+300);
        }else if (lux>=7000 && lux<10000){
            imageView.setImageResource(R.mipmap.activity_yujing_j3_img_light);
            seekBar.setProgress((int) ((lux-7000)*300/3000)+600);
        }else if (lux>=10000){
            imageView.setImageResource(R.mipmap.activity_yujing_j3_img_light);
            seekBar.setProgress(300+600);
        }
    }
}
