/*
 * Shows four record charts, each with a placeholder layout made visible when its data is missing
 * or empty. Each onResume asks the presenter to reload all four, and the presenter answers through
 * the matching Success or Failed callback, which stores the list, toggles the placeholder and
 * passes the data to the chart. chart0RadioValue (height or weight for chart 0) also picks the
 * request type and the showType sent to DanganAddItemActivity, and chart2RadioValue picks one of
 * two series for chart 2. The picture buttons collect URLs from the most recently received lists
 * and open DanganPicViewActivity.
 */
package com.lorvania.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvania.app.R;
import com.lorvania.app.activity.DanganAddItemActivity;
import com.lorvania.app.activity.DanganPicViewActivity;
import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.HeightOrWeightResponse;
import com.lorvania.app.bean.RecordAxisResponse;
import com.lorvania.app.bean.RecordResponse;
import com.lorvania.app.bean.RecordSightResponse;
import com.lorvania.app.bean.request.HeightOrWeightRequest;
import com.lorvania.app.contacts.DanganFragmentContact;
import com.lorvania.app.presenter.DanganFragmentPresenter;
import com.lorvania.app.test.TestDataUtils;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.view.DanganChartView0;
import com.lorvania.app.view.DanganChartView1;
import com.lorvania.app.view.DanganChartView2;
import com.lorvania.app.view.DanganChartView3;
import com.lorvania.base.fragment.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DanganFragmentContact.View so the presenter built in onBindPresenter can call the
 * callbacks below; mPresenter is assigned only there, so that must have run before onResume.
 */
public class DanganFragment extends BaseFragment implements DanganFragmentContact.View {

    /**
     * Filled when onCreateView binds the layout and set back to null when onDestroyView unbinds
     * it.
     */
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.fragment_dangan_chartview_top_text)
    TextView chartTopText0;
    @BindView(R.id.fragment_dangan_chartview2_top_text)
    TextView chartTopText2;
    @BindView(R.id.fragment_dangan_chartview2_headbtn_text)
    TextView chartHeadbtnText2;

    @BindView(R.id.fragment_dangan_radio0)
    RadioGroup radioGroup0;

    @BindView(R.id.fragment_dangan_chartview0)
    DanganChartView0 chartView0;
    @BindView(R.id.fragment_dangan_chartview1)
    DanganChartView1 chartView1;
    @BindView(R.id.fragment_dangan_chartview2)
    DanganChartView2 chartView2;
    @BindView(R.id.fragment_dangan_chartview3)
    DanganChartView3 chartView3;

    /**
     * Placeholders shown instead of a chart when its data is null or empty; each Success callback
     * sets their visibility.
     */
    @BindView(R.id.fragment_dangan_chartview0_nodata_view)
    LinearLayout chartView0NoDataView;
    @BindView(R.id.fragment_dangan_chartview1_nodata_view)
    LinearLayout chartView1NoDataView;
    @BindView(R.id.fragment_dangan_chartview2_nodata_view)
    LinearLayout chartView2NoDataView;
    @BindView(R.id.fragment_dangan_chartview3_nodata_view)
    LinearLayout chartView3NoDataView;

    /**
     * 0 selects height and 1 weight for chart 0; any checked id other than the first radio button
     * maps to 1. It also chooses the request type in refreshChartView0 and is sent as showType
     * when adding a height or weight.
     */
    private int chart0RadioValue;
    /**
     * Index of the series chosen in the chart 2 menu, 0 or 1 in the order of the menu items; as an
     * int field it starts at 0, so the first load labels and draws the first series.
     */
    private int chart2RadioValue;

    private Unbinder unbinder;
    private DanganFragmentPresenter mPresenter;

    /**
     * Latest lists from the presenter callbacks, replaced on each success and read by the picture
     * buttons; they start empty, so a click before the first load opens the viewer with an empty
     * list.
     */
    List<RecordSightResponse> sightRecords = new ArrayList<>();
    List<RecordResponse> refractionRecords = new ArrayList<>();
    List<RecordAxisResponse> axisRecords = new ArrayList<>();

    @Override
    protected View onCreateView() {
        // Inflated with no parent, so the returned layout is the fragment's root view and the
        // target of the binding.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dangan, null);
        ButterKnife.bind(this, linearLayout);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, linearLayout);
        return linearLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The left top-bar button casts the host to MainTabsFragmentActivity to open the drawer,
        // so the click throws ClassCastException under any other host.
        topBar.addLeftImageButton(R.mipmap.home_fragment_topleft_btn, R.id.home_fragment_topleft_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainTabsFragmentActivity) getActivity()).openDrawerLayout();
                    }
                });
        topBar.setTitle("诊察档案");
        chart0RadioValue = 0;
        // The first button is checked before the listener is attached, so this initial selection
        // does not trigger a chart redraw.
        radioGroup0.check(R.id.fragment_dangan_radio0_btn0);
        radioGroup0.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching only redraws chart 0 from the response it already holds; no request is
                // made until the next onResume. For example, with three heights and an empty
                // weight list, choosing weight shows the placeholder.
                if (checkedId == R.id.fragment_dangan_radio0_btn0) {
                    chart0RadioValue = 0;
                    chartView0.refreshData(true);
                } else {
                    chart0RadioValue = 1;
                    chartView0.refreshData(false);
                }
                chartTopText0.setText(chart0RadioValue == 0 ? "身高(CM)" : "体重(kg)");
                // The placeholder check reads the chart's stored response and repeats, for the
                // newly chosen list, the test in refreshChartView0Success.
                HeightOrWeightResponse resp = chartView0.getDataResp();
                //noData
                if (chart0RadioValue == 0) {
                    if (resp != null && resp.getHeightList() != null && resp.getHeightList().size() > 0) {
                        chartView0NoDataView.setVisibility(View.GONE);
                    } else {
                        chartView0NoDataView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (resp != null && resp.getWeightList() != null && resp.getWeightList().size() > 0) {
                        chartView0NoDataView.setVisibility(View.GONE);
                    } else {
                        chartView0NoDataView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // All four charts reload on every resume, so returning from DanganAddItemActivity or
        // DanganPicViewActivity triggers a fresh load.
        refreshChartView0();
        refreshChartView1();
        refreshChartView2();
        refreshChartView3();

    }

    @OnClick(R.id.fragment_dangan_chartview2_headbtn)
    public void chartViewHeadBtnClick(View view) {
        // The order of items fixes the menu index: which is 0 for the first entry and 1 for the
        // second, and it is stored as chart2RadioValue.
        final String[] items = new String[]{"球镜", "柱镜"};
        new QMUIDialog.MenuDialogBuilder(getActivity())
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chart2RadioValue = which;
                        if (chart2RadioValue == 0) {
                            chartTopText2.setText("球镜");
                            chartHeadbtnText2.setText("球镜");
                        } else if (chart2RadioValue == 1) {
                            chartTopText2.setText("柱镜");
                            chartHeadbtnText2.setText("柱镜");
                        }
                        // Redraws chart 2 with the chosen series from the data it already holds;
                        // refreshChartView2Success also reads chart2RadioValue, so the choice
                        // survives later reloads.
                        chartView2.refreshData(chart2RadioValue);
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @OnClick(R.id.fragment_dangan_btn_addhorw)
    public void toAddHeightOrWeight(View view) {
        // Sends the current toggle, 0 or 1, as showType so the add screen matches chart 0; the
        // other add buttons send the fixed values 4, 2 and 3.
        Intent intent = new Intent(getActivity(), DanganAddItemActivity.class);
        intent.putExtra("showType", chart0RadioValue);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.fragment_dangan_btn_shili)
    public void toAddShili(View view) {
        Intent intent = new Intent(getActivity(), DanganAddItemActivity.class);
        intent.putExtra("showType", 4);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.fragment_dangan_btn_yanguang)
    public void toAddYanGuang(View view) {
        Intent intent = new Intent(getActivity(), DanganAddItemActivity.class);
        intent.putExtra("showType", 2);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.fragment_dangan_btn_yanzhou)
    public void toAddYanZhou(View view) {
        Intent intent = new Intent(getActivity(), DanganAddItemActivity.class);
        intent.putExtra("showType", 3);
        getActivity().startActivity(intent);
    }

    @OnClick({R.id.linear_shili_pic})
    public void toDanganPicList1(View view) {
        // Collects sightRecords URLs in record order, skipping any equal to the empty string; with
        // the literal on the left, a null URL does not throw here.
        ArrayList<String> list = new ArrayList<>();
        Intent intent = new Intent(getActivity(), DanganPicViewActivity.class);
        for (int i =0; i < sightRecords.size(); i++) {
            if (!"".equals(sightRecords.get(i).getPicURL())) {
                list.add(sightRecords.get(i).getPicURL());
            }
        }
        intent.putStringArrayListExtra("picList", list);
        getActivity().startActivity(intent);
    }

    @OnClick({R.id.linear_yanguang_pic})
    public void toDanganPicList2(View view) {
        // Same collection as toDanganPicList1, over refractionRecords.
        ArrayList<String> list = new ArrayList<>();
        Intent intent = new Intent(getActivity(), DanganPicViewActivity.class);
        for (int i =0; i < refractionRecords.size(); i++) {
            if (!"".equals(refractionRecords.get(i).getPicURL())) {
                list.add(refractionRecords.get(i).getPicURL());
            }
        }
        intent.putStringArrayListExtra("picList", list);
        getActivity().startActivity(intent);
    }

    @OnClick({R.id.linear_yanzhou_pic})
    public void toDanganPicList3(View view) {
        // Same collection as toDanganPicList1, over axisRecords.
        ArrayList<String> list = new ArrayList<>();
        Intent intent = new Intent(getActivity(), DanganPicViewActivity.class);
        for (int i =0; i < axisRecords.size(); i++) {
            if (!"".equals(axisRecords.get(i).getPicURL())) {
                list.add(axisRecords.get(i).getPicURL());
            }
        }
        intent.putStringArrayListExtra("picList", list);
        getActivity().startActivity(intent);
    }

    private void refreshChartView0() {
        // The request type follows the toggle, so a resume while weight is selected requests
        // weight data.
        HeightOrWeightRequest requestBean = new HeightOrWeightRequest(chart0RadioValue == 0 ? HeightOrWeightRequest.getType_H : HeightOrWeightRequest.getType_W);
        mPresenter.refreshChartView0(requestBean);
    }

    private void refreshChartView1() {
        mPresenter.refreshChartView1();
    }

    private void refreshChartView2() {
        mPresenter.refreshChartView2();
    }

    private void refreshChartView3() {
        mPresenter.refreshChartView3();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null; a second call throws IllegalStateException
        // from the binding.
        unbinder.unbind();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // The only place mPresenter is assigned; every refreshChartView helper depends on it.
        mPresenter = new DanganFragmentPresenter(this);
        return mPresenter;
    }

    @Override
    public void refreshChartView0Success(HeightOrWeightResponse resp) {
        // The response first passes through TestDataUtils.refreshChartView0Success, and only its
        // result resp2 is checked and drawn.
        HeightOrWeightResponse resp2 = TestDataUtils.refreshChartView0Success(resp, chart0RadioValue == 0);
        chartTopText0.setText(chart0RadioValue == 0 ? "身高(CM)" : "体重(kg)");
        if (resp2 != null) {
            // Only the list matching the toggle decides visibility: with chart0RadioValue 1, an
            // empty weight list shows the placeholder even if heights exist.
            if (chart0RadioValue == 0) {
                if (resp2.getHeightList() != null && resp2.getHeightList().size() > 0) {
                    chartView0NoDataView.setVisibility(View.GONE);
                } else {
                    chartView0NoDataView.setVisibility(View.VISIBLE);
                }
            } else {
                if (resp2.getWeightList() != null && resp2.getWeightList().size() > 0) {
                    chartView0NoDataView.setVisibility(View.GONE);
                } else {
                    chartView0NoDataView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            chartView0NoDataView.setVisibility(View.VISIBLE);
        }
        // A null resp2 shows the placeholder but is still handed to the chart.
        chartView0.refreshData(resp2, chart0RadioValue == 0);
    }

    @Override
    public void refreshChartView0Failed(String message) {
        // Failures only show a toast; the chart and placeholder keep their previous state.
        ToastUtil.showShortToast(message);
    }

    @Override
    public void refreshChartView1Success(List<RecordSightResponse> resp) {
        // Stored as received for toDanganPicList1 before the chart is updated.
        sightRecords = resp;
        if (resp != null && resp.size() > 0) {
            chartView1NoDataView.setVisibility(View.GONE);
        } else {
            chartView1NoDataView.setVisibility(View.VISIBLE);
        }
        chartView1.refreshData(resp);
    }

    @Override
    public void refreshChartView1Failed(String message) {
        ToastUtil.showShortToast(message);
    }

    @Override
    public void refreshChartView2Success(List<RecordResponse> resp) {
        refractionRecords = resp;
        if (resp != null && resp.size() > 0) {
            chartView2NoDataView.setVisibility(View.GONE);
        } else {
            chartView2NoDataView.setVisibility(View.VISIBLE);
        }
        // Labels are reset from chart2RadioValue on each load so they agree with the series passed
        // to the chart.
        if (chart2RadioValue == 0) {
            chartTopText2.setText("球镜");
            chartHeadbtnText2.setText("球镜");
        } else if (chart2RadioValue == 1) {
            chartTopText2.setText("柱镜");
            chartHeadbtnText2.setText("柱镜");
        }
        chartView2.refreshData(resp, chart2RadioValue);
    }

    @Override
    public void refreshChartView2Failed(String message) {
        ToastUtil.showShortToast(message);
    }

    @Override
    public void refreshChartView3Success(List<RecordAxisResponse> resp) {
        axisRecords = resp;
        if (resp != null && resp.size() > 0) {
            chartView3NoDataView.setVisibility(View.GONE);
        } else {
            chartView3NoDataView.setVisibility(View.VISIBLE);
        }
        chartView3.refreshData(resp);
    }

    @Override
    public void refreshChartView3Failed(String message) {
        ToastUtil.showShortToast(message);
    }

}
