/*
 * Shows a list of detection records. On creation it asks the presenter for curve details. When
 * getCurveDetailSuccess delivers them, it writes the record count into the header text and
 * attaches the adapter filled with the list. The request is sent in initView before the adapter is
 * created, so this flow relies on the result arriving after initView has set mAdapter.
 */
package com.lorvania.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.adapter.JianceResultQAdapter;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetCurveDetailResponse;
import com.lorvania.app.contacts.MainJianCeQContact;
import com.lorvania.app.presenter.MainJianCeQPresenter;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class JianCeResultQActivity extends BaseActivity<MainJianCeQContact.presenter> implements MainJianCeQContact.view {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.tv_jianceresult_count)
    TextView tv_jianceresult_count;
    @BindView(R.id.rv_jianceresult)
    RecyclerView rv_jianceresult;

    JianceResultQAdapter mAdapter;
    MainJianCeQPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jianceresult);

        ButterKnife.bind(this);

        initTopBar();
        initView();
    }

    private void initView() {
        // presenter must already be set by onBindPresenter, or this call throws
        // NullPointerException.
        presenter.getCurveDetail();
        mAdapter = new JianceResultQAdapter(this, null);
        rv_jianceresult.setLayoutManager(new LinearLayoutManager(this));

    }

    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mTopBar.setTitle("检测明细");
    }

    @Override
    public MainJianCeQContact.presenter onBindPresenter() {
        presenter = new MainJianCeQPresenter(this);
        return presenter;
    }

    @Override
    public void getCurveDetailSuccess(BaseResponse<List<GetCurveDetailResponse>> data) {
        List<GetCurveDetailResponse> list = data.getData();

        // A null list shows a count of 0; with three records the header reads 共3条检测数据.
        if (list != null) {
            tv_jianceresult_count.setText("共" + list.size() + "条检测数据");
        } else {
            tv_jianceresult_count.setText("共0条检测数据");
        }

        mAdapter.setData(list);
        // The adapter is attached only once data arrives, so the list stays empty until then; each
        // success call sets the data and attaches the adapter again.
        rv_jianceresult.setAdapter(mAdapter);
    }

    @Override
    public void getCurveDetailFailure(String msg) {

    }
}
