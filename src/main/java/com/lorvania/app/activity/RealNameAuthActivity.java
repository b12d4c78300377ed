/*
 * Collects a user's real-name check details (name, ID number, city and two ID-card photos, zheng
 * and fan) and hands them to RealNameAuthPresenter. Tapping either image records which side is
 * being picked in isZheng, asks for storage and camera permissions, and on grant opens a
 * single-image picker whose request code tells the sides apart. onActivityResult stores the
 * compressed path for that side and previews it with Glide. Submitting checks each input in turn,
 * Base64-encodes both photos into a RealNameCheckRequest, and the presenter's success or failure
 * callback closes the screen or shows the message.
 */
package com.lorvania.app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.request.RealNameCheckRequest;
import com.lorvania.app.contacts.RealNameAuthContact;
import com.lorvania.app.presenter.RealNameAuthPresenter;
import com.lorvania.app.utils.ImageBase64Utils;
import com.lorvania.app.utils.PermissionsUtil;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;
import java.util.List;

/**
 * Describe: 实名认证类
 */
public class RealNameAuthActivity extends BaseActivity implements RealNameAuthContact.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.rela_step_fail)
    RelativeLayout rela_step_fail;

    @BindView(R.id.rela_step_success)
    RelativeLayout rela_step_success;

    @BindView(R.id.mScrollView_Auth)
    ScrollView mScrollView_Auth;

    @BindView(R.id.activity_realnameauth_zheng_image)
    ImageView zhengImageView;

    @BindView(R.id.activity_realnameauth_fan_image)
    ImageView fanImageView;

    @BindView(R.id.btn_submit)
    Button submitBtn;

    @BindView(R.id.activity_realnameauth_name)
    EditText et_name;

    @BindView(R.id.activity_realnameauth_peoplecode)
    EditText et_peoplecode;

    @BindView(R.id.activity_realnameauth_city)
    EditText et_city;

    RealNameAuthPresenter mPresenter;

    String fanPath,zhengPath;

    int pickRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound to the inflated tree before setContentView, so initTopBar can already
        // use mTopBar; initView runs last because it needs tv_tips and both image views bound.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_realnameauth, null);
        ButterKnife.bind(this, view);
        initTopBar();
        setContentView(view);
        initView();
    }

    private void initView(){
        SpannableStringBuilder builder = new SpannableStringBuilder("请稳定拍摄，保证照片中的证件完整，字体清晰，亮度均匀，可以高通过率");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // Red covers the four characters from index 12 up to but not including 16; editing the tip
        // text shifts what these fixed offsets highlight.
        builder.setSpan(redSpan, 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tips.setText(builder);

        zhengImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read later by permissionsResult, so the last image tapped decides
                // which side the picked photo is stored for.
                isZheng=true;
                PermissionsUtil.getInstance().chekPermissions(RealNameAuthActivity.this,permissions,permissionsResult);
            }
        });
        fanImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isZheng=false;
                PermissionsUtil.getInstance().chekPermissions(RealNameAuthActivity.this,permissions,permissionsResult);
            }
        });
    }

    /**
     * Storage access and camera are requested together because the picker below both browses files
     * and can take a photo.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    boolean isZheng=true;
    /**
     * Each grant reads isZheng at that moment: a zheng tap gives 10010 and a fan tap gives 10011,
     * and onActivityResult compares against the same two numbers.
     */
    PermissionsUtil.IPermissionsResult permissionsResult = new PermissionsUtil.IPermissionsResult() {
        @Override
        public void passPermissons() {
            if (isZheng){
                pickRequestCode=10010;
            }else {
                pickRequestCode=10011;
            }
            // Exactly one image in single mode, camera allowed, no crop, compression on;
            // onActivityResult relies on compression by reading getCompressPath rather than the
            // original path.
            PictureSelector.create(RealNameAuthActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .enableCrop(false)
                    .compress(true)
                    .isGif(false)
                    .openClickSound(false)
                    .previewEggs(false)
                    .minimumCompressSize(100)
                    .forResult(pickRequestCode);
        }

        @Override
        public void forbitPermissons() {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so the earlier path and preview for that side stay as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10010) {
                // 图片选择结果回调，取压缩后的路径
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first entry is read because the picker was limited to one image.
                zhengPath = selectList.get(0).getCompressPath();
                File imageFile = new File(zhengPath);
                Glide.with(this).load(imageFile).into(zhengImageView);
            }else if (requestCode==10011){
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                fanPath=selectList.get(0).getCompressPath();
                File imageFile = new File(fanPath);
                Glide.with(this).load(imageFile).into(fanImageView);
            }
        }
    }

    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mTopBar.setTitle("实名认证");
    }

    /**
     * Checks run in field order and stop at the first blank one; with the name and city filled but
     * the ID number blank, only the ID-number toast shows and nothing is sent.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmitClick(Button button){
        String name = et_name.getText().toString();
        if (TextUtils.isEmpty(name)){
            ToastUtil.showShortToast("请输入姓名");
            return;
        }

        String peopleCode = et_peoplecode.getText().toString();
        if (TextUtils.isEmpty(peopleCode)){
            ToastUtil.showShortToast("请输入身份证号");
            return;
        }

        String city = et_city.getText().toString();
        if (TextUtils.isEmpty(city)){
            ToastUtil.showShortToast("请选择所在城市");
            return;
        }

        if (TextUtils.isEmpty(zhengPath)){
            ToastUtil.showShortToast("请选择正面身份证照片");
            return;
        }

        if (TextUtils.isEmpty(fanPath)){
            ToastUtil.showShortToast("请选择反面身份证照片");
            return;
        }

        // Both photos are encoded only after every check passes, so no encoding work is done for
        // an incomplete form.
        String zhengBase64 = ImageBase64Utils.imageToBase64(zhengPath);
        String fanBase64 = ImageBase64Utils.imageToBase64(fanPath);
        // The arguments go in this order: fan image, name, ID number, zheng image, city; keep it
        // in step with the constructor if either changes.
        RealNameCheckRequest request=new RealNameCheckRequest(fanBase64,name,peopleCode,zhengBase64,city);
        // mPresenter is assigned only in onBindPresenter, so submitting needs that method to have
        // run first.
        mPresenter.submit(request);
    }

    @Override
    public IBasePresenter onBindPresenter() {
        mPresenter = new RealNameAuthPresenter(this);
        return mPresenter;
    }

    @Override
    public void getRealNameAuthSuccess() {
        // On success the screen closes, returning the user to the previous screen, and the
        // confirmation toast is shown after finish.
        finish();
        ToastUtil.showShortToast("实名认证提交成功");
    }

    @Override
    public void getRealNameAuthFailure(String msg) {
        ToastUtil.showShortToast(msg);
    }
}
