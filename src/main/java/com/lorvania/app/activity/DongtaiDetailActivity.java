/*
 * Loads one news item and renders it. onCreate binds the views, sets up the top bar and asks the
 * presenter for the item named by the "tid" extra. The presenter answers through one of the two
 * view callbacks: a failure becomes a toast, and a success becomes rendered HTML in tv_content.
 */
package com.lorvania.app.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.base.BaseActivity;
import com.lorvania.app.bean.GetDynamicDetailResponse;
import com.lorvania.app.bean.request.GetDynamicDetailRequest;
import com.lorvania.app.contacts.DongtaiContentContact;
import com.lorvania.app.presenter.DongtaiContentPresenter;
import com.lorvania.app.utils.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * News detail (眼科动态 → one item): loads the article of the int extra "tid" and shows its HTML
 * content as text.
 */
public class DongtaiDetailActivity extends BaseActivity<DongtaiContentContact.Presenter> implements DongtaiContentContact.View {

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    /**
     * Not annotated, so ButterKnife leaves it alone; onCreate looks it up by id after binding.
     */
    TextView tv_content;
    /**
     * Assigned only in onBindPresenter, and the request at the end of onCreate needs that to have
     * happened first.
     */
    DongtaiContentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dongtai_detail);
        ButterKnife.bind(this);
        tv_content = findViewById(R.id.tv_content);
        topBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        topBar.setTitle("眼科动态");

        // A missing extra yields id 0, which is still sent as the request.
        presenter.getDynamicDetail(new GetDynamicDetailRequest(getIntent().getIntExtra("tid", 0)));
    }

    @Override
    public DongtaiContentContact.Presenter onBindPresenter() {
        presenter = new DongtaiContentPresenter(this);
        return presenter;
    }

    @Override
    public void getDynamicDetailFailed(String error) {
        ToastUtil.showShortToast(error);
    }

    @Override
    public void getDynamicDetailSuccess(GetDynamicDetailResponse getDynamicDetailResponse) {
        String content = getDynamicDetailResponse.getContent();
        // A null body shows as empty text; otherwise tags become styled text, so "<b>Hi</b>" shows
        // a bold Hi.
        tv_content.setText(content == null ? "" : Html.fromHtml(content));
    }
}
