/*
 * Sends an SPHOfWeekRequest built from "N" to MainJianCeZPresenter at start. On success it fills
 * the header count and the list from the response's sph list. On failure it only shows the
 * presenter's message as a toast, and the list stays empty.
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
import com.lorvania.app.adapter.JianceResultZAdapter;
import com.lorvania.app.bean.SPHOfWeekResponse;
import com.lorvania.app.bean.request.SPHOfWeekRequest;
import com.lorvania.app.contacts.MainJianCeZContact;
import com.lorvania.app.presenter.MainJianCeZPresenter;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class JianCeResultZActivity extends BaseActivity<MainJianCeZContact.presenter> implements MainJianCeZContact.view {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.tv_jianceresult_count)
    TextView tv_jianceresult_count;
    @BindView(R.id.rv_jianceresult)
    RecyclerView rv_jianceresult;

    JianceResultZAdapter mAdapter;
    MainJianCeZPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jianceresult);

        ButterKnife.bind(this);

        initTopBar();
        initView();
    }

    private void initView() {
        //获取本周检测球镜数据
        SPHOfWeekRequest request = new SPHOfWeekRequest("N");
        // presenter must be set by onBindPresenter before onCreate reaches this line; the answer
        // arrives in refreshSPHOfWeekSuccess or refreshSPHOfWeekFailed.
        presenter.refreshSPHOfWeek(request);

        // This is created after the request is sent, so the success callback must run after this
        // line for mAdapter to be non-null.
        mAdapter = new JianceResultZAdapter(this, null);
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
        mTopBar.setTitle("涨幅明细");
    }

    @Override
    public MainJianCeZContact.presenter onBindPresenter() {
        presenter = new MainJianCeZPresenter(this);
        return presenter;
    }

    @Override
    public void refreshSPHOfWeekSuccess(SPHOfWeekResponse response) {
        // Only the response is checked for null; a non-null response must carry a non-null sph
        // list. Its size becomes the count, so 5 entries show 共5条检测数据.
        if (response != null) {
            tv_jianceresult_count.setText("共" + response.getSphList().size() + "条检测数据");
        } else {
            tv_jianceresult_count.setText("共0条检测数据");
        }

        mAdapter.setData(response != null ? response.getSphList() : null);
        rv_jianceresult.setAdapter(mAdapter);
    }

    @Override
    public void refreshSPHOfWeekFailed(String msg) {
        ToastUtil.showShortToast(msg);
    }
}
