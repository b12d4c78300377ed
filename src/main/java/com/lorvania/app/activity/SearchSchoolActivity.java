/*
 * A three-step school picker. At step 0 the user picks a province, and at step 1 a school type,
 * both shown in the same first list. At step 2 a keyword search fills a second list, and tapping a
 * result returns it to the caller through setResult. The shared stepCount field decides how item
 * clicks, the next button and the back button act. The province and type lists come from
 * getCnstOfSchool and arrive in getCnstOfSchoolSuccess, and search results arrive in
 * searchSchoolSuccess.
 */
package com.lorvania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.adapter.SearchSchoolListAdapter;
import com.lorvania.app.adapter.SearchSchoolListAdapter1;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.CnstOfSchoolResponse;
import com.lorvania.app.bean.SchoolResponse;
import com.lorvania.app.bean.request.SearchSchoolRequest;
import com.lorvania.app.contacts.SearchSchoolContact;
import com.lorvania.app.presenter.SearchSchoolPresenter;
import com.lorvania.app.utils.DensityUtils;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public class SearchSchoolActivity extends BaseActivity<SearchSchoolContact.presenter> implements SearchSchoolContact.view, View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.rv_frist)
    RecyclerView mRecycleView1;
    @BindView(R.id.rv_second)
    RecyclerView mRecycleView2;
    @BindView(R.id.btn_nextstep)
    Button btn_nextstep;
    @BindView(R.id.tv_school_area)
    TextView tv_school_area;
    @BindView(R.id.tv_resultcount)
    TextView tv_resultcount;
    @BindView(R.id.rela_searcharea)
    RelativeLayout rela_searcharea;
    @BindView(R.id.linear_first)
    LinearLayout linear_first;
    @BindView(R.id.linear_second)
    LinearLayout linear_second;
    @BindView(R.id.et_searchcontent)
    EditText et_searchcontent;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    /**
     * mAdapter shows the province list or the school-type list in rv_frist, whichever was last
     * set; mAdapter1 shows search results in rv_second.
     */
    SearchSchoolListAdapter mAdapter;
    SearchSchoolListAdapter1 mAdapter1;
    /**
     * 0 is the province list, 1 the school-type list, 2 the keyword search panel; the next button
     * raises it and the back button lowers it.
     */
    int stepCount = 0;
    SearchSchoolContact.presenter presenter;
    /**
     * Both selections start empty, and the next button checks for that to block advancing.
     */
    String provinceValue = "";//所选省份
    String schoolTypeValue = "";//所选学校类别

    /**
     * These fields are reassigned to the lists from each response rather than filled, so click
     * positions index whatever was last received.
     */
    List<String> mData_Province = new ArrayList<>();
    List<String> mData_SchoolType = new ArrayList<>();
    List<SchoolResponse.SchoolListBean> mData_School = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchschool);
        ButterKnife.bind(this);
        initTopBar();
        initView();
    }

    private void initView() {
        rela_searcharea.setOnClickListener(this);
        btn_nextstep.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        // The presenter field is assigned only in onBindPresenter, so that must have run before
        // this call.
        presenter.getCnstOfSchool();
        // Both adapters start without data and are filled when the presenter's responses arrive.
        mAdapter = new SearchSchoolListAdapter(this, null);
        mAdapter1 = new SearchSchoolListAdapter1(this, null);
        mRecycleView1.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView2.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView1.setAdapter(mAdapter);
        mRecycleView2.setAdapter(mAdapter1);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // The position indexes the list the adapter is currently showing: provinces at
                // step 0, school types at step 1.
                if (stepCount == 0) {
                    tv_school_area.setText(mData_Province.get(position));
                    provinceValue = mData_Province.get(position);
                } else {
                    if (stepCount == 1) {
                        schoolTypeValue = mData_SchoolType.get(position);
                        // At step 1 the tapped row is highlighted, while at step 0 the choice
                        // shows in tv_school_area instead.
                        mAdapter.setSelect(position,1);

                    }
                }
            }
        });
        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // The caller gets the school's name and id, plus the type chosen at step 1.
                Intent intent = new Intent();
                intent.putExtra("schoolName",mData_School.get(position).getSchoolName());
                intent.putExtra("schoolId",mData_School.get(position).getSchoolId());
                intent.putExtra("schoolType",schoolTypeValue);
                setResult(RESULT_OK, intent);
                SearchSchoolActivity.this.finish();

            }
        });
    }

    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back moves one step down, and at step 0 it closes the screen without a result.
                ViewGroup.LayoutParams layoutParams =  mRecycleView1.getLayoutParams();
                if(stepCount == 2){
                    stepCount = 1;
                    linear_first.setVisibility(View.VISIBLE);
                    linear_second.setVisibility(View.GONE);
                    // The type list is sized to 50 dp per row, so 4 types give 200 dp, converted
                    // to pixels.
                    layoutParams.height = DensityUtils.dip2px(SearchSchoolActivity.this,mData_SchoolType.size()*50);
                    mRecycleView1.setLayoutParams(layoutParams);
                }else if (stepCount == 1) {
                    stepCount = 0;
                    rela_searcharea.setVisibility(View.VISIBLE);
                    // -1 clears the row highlight, and the type is picked again at step 1.
                    mAdapter.setSelect(-1,1);
                    schoolTypeValue = "";
                    mAdapter.setData(mData_Province);
                    mRecycleView1.setAdapter(mAdapter);
                    // The province list always gets a fixed 320 dp height, whatever its length.
                    layoutParams.height = DensityUtils.dip2px(SearchSchoolActivity.this,320);
                    mRecycleView1.setLayoutParams(layoutParams);
                }else{
                    finish();
                }

            }
        });
        mTopBar.setTitle("选择学校");
    }

    @Override
    public SearchSchoolContact.presenter onBindPresenter() {
        // Stores the new presenter in the field and returns that same instance.
        return presenter = new SearchSchoolPresenter(this);
    }

    @Override
    public void getCnstOfSchoolSuccess(BaseResponse<CnstOfSchoolResponse> data) {
        // A missing response or payload leaves the current lists and views unchanged.
        if (data == null || data.getData() == null) return;
        mData_Province = data.getData().getProvinceList();
        mData_SchoolType = data.getData().getSchoolTypeList();
        mAdapter.setData(mData_Province);
        mRecycleView1.setAdapter(mAdapter);
        ViewGroup.LayoutParams layoutParams =  mRecycleView1.getLayoutParams();
        // The response can arrive after the next button has already moved to step 1, so the height
        // follows the current step.
        if(stepCount == 0){
            layoutParams.height = DensityUtils.dip2px(this,320);
        }else{
            layoutParams.height = DensityUtils.dip2px(this,mData_SchoolType.size()*50);
        }
        mRecycleView1.setLayoutParams(layoutParams);
    }

    /**
     * A failed load does nothing, and the lists stay as they were.
     */
    @Override
    public void getCnstOfSchoolFailure(String msg) {

    }

    @Override
    public void searchSchoolSuccess(BaseResponse<SchoolResponse> data) {
        // mData_School is replaced first so that result clicks index this new list.
        mData_School = data.getData().getSchoolList();
        // With a null or empty list the adapter is emptied too, so no old row indexes the new list.
        if(mData_School != null && mData_School.size() > 0){
            mAdapter1.setData(mData_School);
            mRecycleView2.setAdapter(mAdapter1);
            // The count shown is the size of the returned list.
            tv_resultcount.setText("共有"+ data.getData().getSchoolList().size()+"条检索结果");
        }else{
            mAdapter1.setData(mData_School);
            tv_resultcount.setText("共有0条检索结果");
        }

    }

    @Override
    public void searchSchoolFailure(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // If provinces were never loaded, tapping the area fetches them again instead of
            // showing an empty list.
            case R.id.rela_searcharea:
                //暂时这样
                if(mData_Province!= null && mData_Province.size() > 0){
                    mAdapter.setData(mData_Province);
                    mRecycleView1.setAdapter(mAdapter);
                }else{
                    presenter.getCnstOfSchool();
                }
                break;
            case R.id.btn_nextstep:
                ViewGroup.LayoutParams layoutParams =  mRecycleView1.getLayoutParams();
                if(stepCount == 0){
                    // Step 0 needs a chosen province before moving on.
                    if(provinceValue == null || "".equals(provinceValue)){
                        ToastUtil.showShortToast("请先选择学校城市");
                        return;
                    }
                    // The step becomes 1 even when types must be refetched, so
                    // getCnstOfSchoolSuccess later sizes the list for types.
                    stepCount = 1;
                    //暂时这样
                    if(mData_SchoolType!= null && mData_SchoolType.size() > 0){
                        layoutParams.height = DensityUtils.dip2px(this,mData_SchoolType.size()*50);
                        mRecycleView1.setLayoutParams(layoutParams);
                        rela_searcharea.setVisibility(View.GONE);
                        mAdapter.setData(mData_SchoolType);
                        mRecycleView1.setAdapter(mAdapter);
                    }else{
                        presenter.getCnstOfSchool();
                    }

                }else{
                    if(stepCount == 1){
                        // Step 1 needs a chosen type; without one the screen stays at step 1.
                        if(schoolTypeValue == null || "".equals(schoolTypeValue)){
                            ToastUtil.showShortToast("请先选择学校类别");
                        }else{
                            stepCount = 2;
                            // Step 2 swaps the selection panel for the search panel.
                            linear_first.setVisibility(View.GONE);
                            linear_second.setVisibility(View.VISIBLE);
                        }

                    }
                }

                break;
            case R.id.iv_search:
                String keywords = et_searchcontent.getText().toString().trim();
                // The keyword must be at least 4 characters after trimming, so "ab c" passes and "
                // abc " fails.
                if(keywords.length() < 4){
                    ToastUtil.showShortToast("请输入最少4个文字");
                    return;
                }
                // The search uses both earlier choices as filters along with the keyword.
                SearchSchoolRequest searchSchoolRequest = new SearchSchoolRequest(provinceValue,schoolTypeValue,keywords);
                presenter.searchSchool(searchSchoolRequest);
                break;
        }
    }
}
