/*
 * Shows a three-column grid of the picture URLs passed in the launching intent under "picList",
 * with a count line above it. Tapping a grid item hides the list container and loads that URL into
 * a full-size image view; tapping the image brings the list back. onCreate must set the layout
 * before ButterKnife binds the fields, and binding must come before initTopBar and initView,
 * because both use the bound views.
 */
package com.lorvania.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorvania.app.R;
import com.lorvania.app.adapter.DanganPicListAdapter;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

import org.byteam.superadapter.OnItemClickListener;

public class DanganPicViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tv_datacount)
    TextView tv_datacount;
    @BindView(R.id.activity_pic_recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_showbig)
    ImageView iv_showbig;
    @BindView(R.id.linear_list)
    LinearLayout linear_list;

    DanganPicListAdapter mAdapter;
    private ArrayList<String> dataList = new ArrayList<>();

    /**
     * Returning null means this screen runs without a presenter.
     */
    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dangan_pic_list);
        ButterKnife.bind(this);
        initTopBar();
        initView();
    }

    private void initView() {
        iv_showbig.setOnClickListener(this);
        // Replaces the initial empty list with the intent extra, which is null when "picList" was
        // not supplied; the count text and the adapter both receive that value.
        dataList = getIntent().getStringArrayListExtra("picList");
        if (dataList != null){
            // For example, a list of 5 URLs shows "共有5条档案数据".
            tv_datacount.setText("共有"+dataList.size()+"条档案数据");
        }else {
            tv_datacount.setText("共有0条档案数据");
        }
        mAdapter = new DanganPicListAdapter(getApplicationContext(), dataList);
        mRecycleView.setLayoutManager(new GridLayoutManager(this,3));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                // position indexes the same list handed to the adapter, so grid cell i opens URL
                // i.
                String url = dataList.get(position);
                // Hiding the list and showing the image swaps the two views in place; onClick
                // reverses the swap.
                linear_list.setVisibility(View.GONE);
                iv_showbig.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(url).into(iv_showbig);
            }
        });
    }

    private void initTopBar() {
        mTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.topbar_color_333d4c));
        mTopBar.addLeftImageButton(R.mipmap.back_arrow_white, R.id.left_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle("历史档案");

    }

    @Override
    public void onClick(View view) {
        // iv_showbig is the only view that registers this activity as its listener, so a single
        // case covers every click routed here.
        switch (view.getId()){
            case R.id.iv_showbig:
                linear_list.setVisibility(View.VISIBLE);
                iv_showbig.setVisibility(View.GONE);
                break;
        }
    }
}
