/*
 * Drives the app's home screen: a region label, two warning cards, the next check time, two
 * charts, info icons with pop-up tips, and buttons that open result, config and check screens.
 * Each onResume reads the stored user from UserManager and asks the presenter for curve-and-trend
 * data, weekly SPH data, the next check time and caution data. The presenter reports back through
 * the view callbacks at the end of the class, which fill the views, show the no-data overlays or
 * toast a message. Changing a radio group re-requests only its own chart. The warning button first
 * checks four permissions, then opens one of two check screens depending on the user's
 * early-warning flag.
 */
package com.lorvania.app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvania.app.R;
import com.lorvania.app.activity.JianCeResultQActivity;
import com.lorvania.app.activity.JianCeResultZActivity;
import com.lorvania.app.activity.JianceD1Activity;
import com.lorvania.app.activity.JianceSpeakActivity;
import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.activity.YuJingConfigActivity;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.CautionResponse;
import com.lorvania.app.bean.CurveAndTrendResponse;
import com.lorvania.app.bean.GetNextCheckTimeResponse;
import com.lorvania.app.bean.SPHOfWeekResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.CurveAndTrendRequest;
import com.lorvania.app.bean.request.SPHOfWeekRequest;
import com.lorvania.app.contacts.HomeFragmentContact;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.presenter.HomeFragmentPresenter;
import com.lorvania.app.test.TestDataUtils;
import com.lorvania.app.utils.PermissionsUtil;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.view.HomeChartView0;
import com.lorvania.app.view.HomeChartView1;
import com.lorvania.base.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import java.util.List;

/**
 * Acts as the single click listener for the info icons, their labels and the two detail buttons,
 * and as the view side of HomeFragmentContact for presenter results.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeFragmentContact.View {

    @BindView(R.id.fragment_home_state)
    TextView fragment_home_state;

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.home_fragment_chartview0_nodata_view)
    LinearLayout chartView0NoDataView;
    @BindView(R.id.home_fragment_chartview1_nodata_view)
    LinearLayout chartView1NoDataView;

    @BindView(R.id.home_fragment_chartview0)
    HomeChartView0 chartView0;
    @BindView(R.id.home_fragment_chartview1)
    HomeChartView1 chartView1;

    @BindView(R.id.iv_home_fragment_i_1)
    ImageView iv_home_fragment_i_1;
    @BindView(R.id.iv_home_fragment_i_2)
    ImageView iv_home_fragment_i_2;
    @BindView(R.id.iv_home_fragment_i_3)
    ImageView iv_home_fragment_i_3;
    @BindView(R.id.iv_home_fragment_i_4)
    ImageView iv_home_fragment_i_4;
    @BindView(R.id.iv_home_fragment_i_5)
    ImageView iv_home_fragment_i_5;

    @BindView(R.id.tv_home_fragment_i_4)
    TextView tv_home_fragment_i_4;
    @BindView(R.id.tv_home_fragment_i_5)
    TextView tv_home_fragment_i_5;

    @BindView(R.id.next_check_date)
    TextView next_check_date;
    @BindView(R.id.next_check_time)
    TextView next_check_time;

    @BindView(R.id.fragment_home_yujing_button)
    Button yujingButton;

    @BindView(R.id.fragment_home_top_f0_bg0)
    LinearLayout topF0bg0;
    @BindView(R.id.fragment_home_top_f0_text0)
    TextView topF0text0;
    @BindView(R.id.fragment_home_top_f0_text1)
    TextView topF0text1;
    @BindView(R.id.fragment_home_top_f0_text2)
    TextView topF0text2;

    @BindView(R.id.fragment_home_top_f1_bg0)
    LinearLayout topF1bg0;
    @BindView(R.id.fragment_home_top_f1_text0)
    TextView topF1text0;
    @BindView(R.id.fragment_home_top_f1_text1)
    TextView topF1text1;
    @BindView(R.id.fragment_home_top_f1_text2)
    TextView topF1text2;

    @BindView(R.id.fragment_home_radio0)
    RadioGroup radioGroup0;
    @BindView(R.id.fragment_home_radio1)
    RadioGroup radioGroup1;
    /**
     * Holds 0 while the first button of radioGroup0 is checked and 1 for any other choice.
     * refreshCurveAndTrend reads it.
     */
    private int chart0RadioValue;
    /**
     * Same 0/1 mapping for radioGroup1. refreshSPHOfWeek reads it.
     */
    private int chart1RadioValue;



    @BindView(R.id.btn_jiance_detail)
    Button btn_jiance_detail;
    @BindView(R.id.btn_zhangfu_detail)
    Button btn_zhangfu_detail;


    /**
     * Set in onBindPresenter. Every refresh method dereferences it without a null check, so it
     * must be bound before onResume runs refreshData.
     */
    private HomeFragmentPresenter mPresenter; // 持有引用
    private Unbinder unbinder;
    /**
     * One popup is shared by all info icons. It is null whenever no popup exists, because the
     * dismiss listener clears it so the next tap builds a new one with its own text.
     */
    private QMUIPopup mNormalPopup;

    @Override
    protected View onCreateView() {
        // The layout is inflated without a parent, and its root must be a LinearLayout or this
        // cast throws.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        // The Unbinder from this binding is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        // These clicks all go to onClick below. The warning button is not registered here because
        // its click comes through the @OnClick binding on yujingClick.
        btn_jiance_detail.setOnClickListener(this);
        btn_zhangfu_detail.setOnClickListener(this);
        iv_home_fragment_i_1.setOnClickListener(this);
        iv_home_fragment_i_2.setOnClickListener(this);
        iv_home_fragment_i_3.setOnClickListener(this);
        iv_home_fragment_i_4.setOnClickListener(this);
        iv_home_fragment_i_5.setOnClickListener(this);
        tv_home_fragment_i_4.setOnClickListener(this);
        tv_home_fragment_i_5.setOnClickListener(this);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the hosting activity to be MainTabsFragmentActivity; any other host
        // throws ClassCastException when the button is tapped.
        topBar.addLeftImageButton(R.mipmap.home_fragment_topleft_btn, R.id.home_fragment_topleft_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainTabsFragmentActivity)getActivity()).openDrawerLayout();
                    }
                });
        topBar.addRightImageButton(R.mipmap.home_fragment_topright_btn2, R.id.home_fragment_topright_btn2)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent adIntent = new Intent(getActivity(), YuJingConfigActivity.class);
                        startActivity(adIntent);
                    }
                });

        /**
         * 第一个图表数据
         */
        chart0RadioValue = 0;
        // The default button is checked before the listener is attached, so this does not trigger
        // a request. The first chart load comes from onResume.
        radioGroup0.check(R.id.fragment_home_radio0_btn0);
        radioGroup0.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than btn0 counts as the second option, giving 1.
                if (checkedId == R.id.fragment_home_radio0_btn0) {
                    chart0RadioValue = 0;
                } else {
                    chart0RadioValue = 1;
                }
                // Only the first chart is re-requested; the second chart and the cards are left as
                // they are.
                refreshCurveAndTrend();
            }
        });


        /**
         * 第二个图表数据
         */
        chart1RadioValue = 0;
        radioGroup1.check(R.id.fragment_home_radio1_btn0);
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.fragment_home_radio1_btn0) {
                    chart1RadioValue = 0;
                } else {
                    chart1RadioValue = 1;
                }
                // Only the weekly chart is re-requested.
                refreshSPHOfWeek();
            }
        });

    }

    /**
     * 所有数据全部刷新
     */
    private void refreshData() {
        // Runs on every resume, so returning from any screen opened here re-fetches both charts
        // and the top cards.
        refreshCurveAndTrend();
        refreshSPHOfWeek();
        refreshTopData();
    }

    private void refreshTopData() {
        // The stored user is used without a null check, and so is the login info in the chart
        // refresh methods.
        UserInfoResponse readUser = UserManager.readUser();
        String regionType = readUser.getRegionType();

        Log.e("regionType",regionType);

        fragment_home_state.setText(regionType);

        //获取下次检测时间
        mPresenter.getNextCheckTime();


        //是否开启近视预警
        int isStartEarlyWarning = readUser.getIsStartEarlyWarning();
        // Here and in getCautionSuccess, only a value of exactly 1 counts as enabled, while
        // passPermissons treats any positive value as enabled.
        if (isStartEarlyWarning == 1) {//开启了近视预警
            int checkCountInWeek = readUser.getCheckCountInWeek();//读取本周剩余的检测次数

            // For example, a count of 3 shows "剩余3次，去完成", and 0 shows the finished text.
            if (checkCountInWeek == 0) {
                yujingButton.setText("本周预警已完成");
            } else {
                yujingButton.setText("剩余" + checkCountInWeek + "次，去完成");
            }
            topF0bg0.setBackgroundColor(Color.parseColor("#FFB974"));
            topF1bg0.setBackgroundColor(Color.parseColor("#F37473"));

            topF0text0.setTextColor(Color.parseColor("#FFFFFF"));
            topF1text0.setTextColor(Color.parseColor("#FFFFFF"));
            // The day counts and degree texts on both cards are filled later by getCautionSuccess.
            mPresenter.getCaution();

        } else {
            // With warning off, the number fields are cleared and the cards greyed out. Caution
            // data is still requested, but getCautionSuccess leaves these placeholder texts.
            yujingButton.setText("开启近视预警");
            topF0text1.setText("");
            topF0text2.setText("开启预警后显示");
            topF1text1.setText("");
            topF1text2.setText("开启预警后显示");
            topF0bg0.setBackgroundColor(Color.parseColor("#EEEEEE"));
            topF1bg0.setBackgroundColor(Color.parseColor("#EEEEEE"));
            topF0text0.setTextColor(Color.parseColor("#CCCCCC"));
            topF1text0.setTextColor(Color.parseColor("#CCCCCC"));
            mPresenter.getCaution();
        }
    }

    /**
     * 刷新第一个图表
     */
    private void refreshCurveAndTrend() {
        UserInfoResponse readUser = UserManager.readUser();
        // Both chart requests are keyed only by this customer id from the stored login info.
        int custId = readUser.getLoginInfo().getCustID();

        CurveAndTrendRequest request = new CurveAndTrendRequest(custId);
        if (chart0RadioValue == 0) {
            mPresenter.refreshCurveAndTrend(request);
        } else {
            mPresenter.refreshCurveAndTrend(request);
        }

    }

    /**
     * 刷新第二个图表
     */
    private void refreshSPHOfWeek() {
        UserInfoResponse readUser = UserManager.readUser();
        int custId = readUser.getLoginInfo().getCustID();

        // The request carries the customer id and the fixed argument "Y".
        SPHOfWeekRequest request = new SPHOfWeekRequest(custId, "Y");
        if (chart1RadioValue == 0) {
            mPresenter.refreshSPHOfWeek(request);
        } else {
            mPresenter.refreshSPHOfWeek(request);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // This covers both the first display and every return to the fragment.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView once the view hierarchy is gone.
        unbinder.unbind();
    }


    private void initNormalPopupIfNeed(String tipStr) {
        // tipStr only takes effect when a new popup is built. While a popup still exists, it is
        // reused with its old text.
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_NONE);
            TextView textView = new TextView(getContext());
            // The tip box is 200dp wide and as tall as its text needs.
            textView.setLayoutParams(mNormalPopup.generateLayoutParam(
                    QMUIDisplayHelper.dp2px(getContext(), 200),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            textView.setLineSpacing(QMUIDisplayHelper.dp2px(getContext(), 4), 1.0f);
            int padding = QMUIDisplayHelper.dp2px(getContext(), 10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText(tipStr);
            textView.setTextColor(Color.BLACK);
            mNormalPopup.setContentView(textView);

            // Clearing the field on dismiss is what lets the next tap build a popup with a
            // different tip.
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mNormalPopup = null;
                }
            });
        }
    }




    @Override
    public void onClick(View v) {
        // Ids not listed below are ignored. Icons 1 to 5 show a tip anchored to the tapped view,
        // and the two buttons open the result screens.
        switch (v.getId()) {
            case R.id.iv_home_fragment_i_1:
                initNormalPopupIfNeed("我们检测的是联合屈光度，即球镜（近视）和柱镜（散光）之和，分析多次检测的差值变化。");
                // The animation and direction are set on every show because the popup may have
                // just been built.
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                mNormalPopup.show(v);
                break;
            case R.id.iv_home_fragment_i_2:
                initNormalPopupIfNeed("曲线为两次检测的差值；\n斜直线为近10次的近视增长趋势。");
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                mNormalPopup.show(v);
                break;

            case R.id.iv_home_fragment_i_3:
                initNormalPopupIfNeed("柱状图为每周检测的差值；\n斜直线为近10周的近视增长趋势。");
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                mNormalPopup.show(v);
                break;

            case R.id.iv_home_fragment_i_4:
            // The text label next to icon 4 shows the same tip as the icon. Label 5 does the same
            // for icon 5.
            case R.id.tv_home_fragment_i_4:
                initNormalPopupIfNeed("数字前的“+”代表近视程度减小；\n百分比前的“+”代表近视程度加深；\n“-”相反。\n");
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                mNormalPopup.show(v);
                break;
            case R.id.iv_home_fragment_i_5:
            case R.id.tv_home_fragment_i_5:
                initNormalPopupIfNeed("数字前的“+”代表近视程度减小；\n百分比前的“+”代表近视程度加深；\n“-”相反。");
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                mNormalPopup.show(v);
                break;
            case R.id.btn_jiance_detail:
                // 跳转到 JianCeResultQActivity
                Intent intent1 = new Intent(getActivity(), JianCeResultQActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_zhangfu_detail:
                // 跳转到 JianCeResultZActivity
                Intent intent = new Intent(getActivity(), JianCeResultZActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * PermissionsUtil reports its outcome to permissionsResult, so the next screen is opened from
     * passPermissons, not from here.
     */
    @OnClick(R.id.fragment_home_yujing_button)
    public void yujingClick(Button button) {
        PermissionsUtil.getInstance().chekPermissions(getActivity(), permissions, permissionsResult);
    }

    @Override
    public IBasePresenter onBindPresenter() {
        mPresenter = new HomeFragmentPresenter(this);
        return mPresenter;
    }

    /**
     * All four permissions are checked together in one call from yujingClick.
     */
    String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE};
    PermissionsUtil.IPermissionsResult permissionsResult = new PermissionsUtil.IPermissionsResult() {
        @Override
        public void passPermissons() {
            Log.e("ssss", "允许了");
            UserInfoResponse readUser = UserManager.readUser();

            // Any positive flag opens the voice check screen. Zero or a negative value opens
            // JianceD1Activity.
            if (readUser.getIsStartEarlyWarning() > 0) {//已开启预警，进入语音检测页面

                Intent adIntent = new Intent(getContext(), JianceSpeakActivity.class);
                startActivity(adIntent);
            } else {//未开启预警，进入检测页面

                Intent adIntent = new Intent(getContext(), JianceD1Activity.class);
                startActivity(adIntent);
            }
        }

        @Override
        public void forbitPermissons() {
            // A refusal is only logged, and no screen is opened.
            Log.e("ssss", "拒绝了");
        }
    };



    /**
     * Returns a blurred copy of image at the same size; the input bitmap itself is not changed. A
     * new RenderScript context is created on every call and destroyed before it returns.
     */
    public static Bitmap blur(Context context, Bitmap image) {
        Bitmap outputBitmap = null;
        // Width and height keep the source size, so the scaled copy has the same dimensions as the
        // source.
        int width = Math.round(image.getWidth());
        int height = Math.round(image.getHeight());
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        // The output starts as a copy of the input so it has the matching size and config for the
        // output Allocation.
        outputBitmap = Bitmap.createBitmap(inputBitmap);
        final RenderScript rs = RenderScript.create(context);
        // Allocate memory for Renderscript to work with
        final ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        final Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        final Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        //Set the radius of the blur
        intrinsicBlur.setRadius(25f);
        // Perform the Renderscript
        intrinsicBlur.setInput(tmpIn);
        // The blur radius of 25 is the largest value ScriptIntrinsicBlur accepts.
        intrinsicBlur.forEach(tmpOut);
        // Copy the final bitmap created by the out Allocation to the outBitmap
        tmpOut.copyTo(outputBitmap);
        // The native RenderScript objects are destroyed in the reverse order of their creation.
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        rs.destroy();
        return outputBitmap;
    }


    @Override
    public void refreshSPHOfWeekSuccess(SPHOfWeekResponse response) {
        // The overlay shows for a null response, a null list or an empty list. The chart is still
        // handed the response even when it is null.
        if (response == null || response.getSphList() == null || response.getSphList().size() == 0) {
            chartView1NoDataView.setVisibility(View.VISIBLE);
        } else {
            chartView1NoDataView.setVisibility(View.GONE);
        }
        chartView1.refreshData(response);
    }

    @Override
    public void refreshSPHOfWeekFailed(String message) {
        ToastUtil.showShortToast(message);
    }

    @Override
    public void refreshCurveAndTrendSuccess(CurveAndTrendResponse response) {
        // The response first goes through TestDataUtils, and the object returned from that call,
        // not the raw response, drives both the overlay check and the chart.
        CurveAndTrendResponse curveAndTrendResponse = TestDataUtils.refreshCurveAndTrendSuccess(response);
        // Only the left curve list decides whether the no-data overlay shows.
        if (curveAndTrendResponse == null || curveAndTrendResponse.getLeftCurveList() == null || curveAndTrendResponse.getLeftCurveList().size() == 0) {
            chartView0NoDataView.setVisibility(View.VISIBLE);
        } else {
            chartView0NoDataView.setVisibility(View.GONE);
        }
        chartView0.refreshData(curveAndTrendResponse);
    }

    @Override
    public void refreshCurveAndTrendFailed(String message) {
        // On failure only a toast is shown, and the chart keeps its previous content.
        ToastUtil.showShortToast(message);
    }

    @Override
    public void getCautionSuccess(CautionResponse cautionResponse) {
        // The flag is read again here. When it is not 1, nothing changes, so the placeholder texts
        // that refreshTopData wrote stay in place.
        if (cautionResponse != null && UserManager.readUser().getIsStartEarlyWarning() == 1) {

            List<CautionResponse.CautionListBean> list = cautionResponse.getCautionList();

            if (list != null && list.size() > 0) {

                for (CautionResponse.CautionListBean listBean : list) {
                    int degrees = listBean.getDegrees();
                    // An entry with degrees 25 fills the first card and one with 50 fills the
                    // second. Other values are skipped, and a later entry with the same degrees
                    // overwrites an earlier one.
                    if (degrees == 25) {
                        // A day count of 12 is shown as "12", while any negative count clears the
                        // number and the degree text is still set.
                        if (listBean.getDays() >= 0) {
                            topF0text1.setText("" + listBean.getDays());
                        } else {
                            topF0text1.setText("");
                        }
                        topF0text2.setText(listBean.getDegreesStr());
                    } else if (degrees == 50) {
                        if (listBean.getDays() >= 0) {
                            topF1text1.setText("" + listBean.getDays());
                        } else {
                            topF1text1.setText("");
                        }
                        topF1text2.setText("" + listBean.getDegreesStr());
                    }
                }

            }
        }
    }

    @Override
    public void getNextCheckTimeSuccess(GetNextCheckTimeResponse getNextCheckTimeResponse) {
        Log.e("sssddd", getNextCheckTimeResponse.toString());
        //下次检测时间
        String nextCheckTime = getNextCheckTimeResponse.getNextCheckTime();
        // With no time set, only the date view gets the prompt, and next_check_time keeps whatever
        // text it had.
        if (nextCheckTime == null || "".equals(nextCheckTime)) {
            next_check_date.setText("请设置检测时间");
        } else {
            // The value is split on single spaces, and only exactly four pieces are used. For a
            // value "A B C D", the date view shows A and the time view shows "B - D", while piece
            // C is dropped. Any other count leaves both views unchanged.
            String[] split = nextCheckTime.split(" ");
            if (split != null) {
                if (split.length == 4) {
                    next_check_date.setText(split[0]);
                    next_check_time.setText(split[1] + " - " + split[3]);
                }
            }
        }


    }

    @Override
    public void getNextCheckTimeFailed(String message) {
        // A failure here is only logged, and the date and time views are not changed.
        Log.e("sssddd", message);
    }

    /**
     * Caution failures are ignored, so the cards keep what refreshTopData set.
     */
    @Override
    public void getCautionFailed(String message) {

    }
}
