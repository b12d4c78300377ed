/*
 * Lets the user add one dated record, of a kind chosen by the integer extra showType: 0 is height,
 * 1 is weight, and 2, 3 and 4 are the linear_yanguang, linear_yanzhou_test and linear_shili_test
 * sections. initView reads showType and reveals the matching input section. onClick sends the
 * submit tap to the upload method for that kind, and each upload method checks its fields, parses
 * them and hands a request object to DanganAddItemPresenter. Results come back through the view
 * callbacks at the end, which only show toasts. The three photo views share one flow: a permission
 * check, a single-image gallery pick, and onActivityResult storing the compressed path in picPath,
 * which the last three upload kinds encode as Base64.
 */
package com.lorvania.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvania.app.R;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.request.InsertRecordOfUserRequest;
import com.lorvania.app.bean.request.UploadHeightRequest;
import com.lorvania.app.bean.request.UploadWeightRequest;
import com.lorvania.app.contacts.DanganAddItemContact;
import com.lorvania.app.presenter.DanganAddItemPresenter;
import com.lorvania.app.utils.ImageBase64Utils;
import com.lorvania.app.utils.PermissionsUtil;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DanganAddItemActivity extends BaseActivity<DanganAddItemContact.presenter> implements View.OnClickListener, DanganAddItemContact.view {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.linear_choosedate)
    LinearLayout linear_choosedate;
    @BindView(R.id.linear_height)
    LinearLayout linear_height;
    @BindView(R.id.linear_weight)
    LinearLayout linear_weight;
    @BindView(R.id.linear_yanguang)
    LinearLayout linear_yanguang;
    @BindView(R.id.linear_yanzhou_test)
    LinearLayout linear_yanzhou_test;
    @BindView(R.id.linear_shili_test)
    LinearLayout linear_shili_test;

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_tongju)
    EditText et_tongju;
    @BindView(R.id.et_left_yanqiujing)
    EditText et_left_yanqiujing;
    @BindView(R.id.et_left_zhujing)
    EditText et_left_zhujing;
    @BindView(R.id.et_left_zhouwei)
    EditText et_left_zhouwei;
    @BindView(R.id.et_right_yanqiujing)
    EditText et_right_yanqiujing;
    @BindView(R.id.et_right_zhujing)
    EditText et_right_zhujing;
    @BindView(R.id.et_right_zhouwei)
    EditText et_right_zhouwei;
    @BindView(R.id.et_left_yanzhou_length)
    EditText et_left_yanzhou_length;
    @BindView(R.id.et_right_yanzhou_length)
    EditText et_right_yanzhou_length;
    @BindView(R.id.et_left_quguangdu)
    EditText et_left_quguangdu;
    @BindView(R.id.et_right_quguangdu)
    EditText et_right_quguangdu;

    @BindView(R.id.yanguang_photo)
    ImageView yanguang_photo;
    @BindView(R.id.yanzhou_photo)
    ImageView yanzhou_photo;
    @BindView(R.id.quguangdu_photo)
    ImageView quguangdu_photo;


    DanganAddItemPresenter presenter;
    int showType;
    /**
     * Storage read, storage write and camera are requested together before any photo pick, since
     * the gallery is opened with its camera option on.
     */
    String[] permissions={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dangan_add_item);
        ButterKnife.bind(this);
        // initView must run before initTopBar, because it sets showType and the title choice reads
        // it. With the order reversed, showType would still be its default 0 and every screen
        // would get the type-0 title.
        initView();
        initTopBar();
    }

    private void initView() {
        // A missing extra defaults to 0, so the height section is revealed. A value outside 0 to 4
        // reveals no section, and submit then calls no upload method.
        showType = getIntent().getIntExtra("showType",0);
        if (showType == 0){
            linear_height.setVisibility(View.VISIBLE);
        }else if (showType == 1){
            linear_weight.setVisibility(View.VISIBLE);
        }else if (showType == 2){
            linear_yanguang.setVisibility(View.VISIBLE);
        }else if (showType == 3){
            linear_yanzhou_test.setVisibility(View.VISIBLE);
        }else if (showType == 4){
            linear_shili_test.setVisibility(View.VISIBLE);
        }
        // All three photo views share this listener and end in the same picker flow.
        linear_choosedate.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        yanguang_photo.setOnClickListener(this);
        quguangdu_photo.setOnClickListener(this);
        yanzhou_photo.setOnClickListener(this);
    }

    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Picks one title per showType; any other value gives an empty title.
        String title = showType==0?"添加身高":showType==1?"添加体重":showType==2?"电脑验光":showType==3?"眼轴检查":showType==4?"视力检查":"";
        mTopBar.setTitle(title);
    }

    /**
     * The picked date is stored only as the text of tv_date, and every upload method reads it back
     * from that view.
     */
    private void showDatePicker() {
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The pattern yields a four-digit year, a two-digit month and a two-digit day
                // separated by slashes, and that string is sent unchanged in every request.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                String time = dateFormat.format(date);
                tv_date.setText(time);
            }
        }).build();
        timePickerView.show();
    }

    /**
     * Checks the date and then the height, stopping at the first empty one with a toast. Text that
     * is not a number makes Double.parseDouble throw NumberFormatException, and nothing here
     * catches it. The same parsing rule applies in the other upload methods.
     */
    private void uploadHeight() {
        String date = tv_date.getText().toString().trim();
        String height = et_height.getText().toString().trim();
        if (TextUtils.isEmpty(date)){
            ToastUtil.showShortToast("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(height)){
            ToastUtil.showShortToast("请输入身高");
            return;
        }
        double h = Double.parseDouble(height);
        UploadHeightRequest request = new UploadHeightRequest(date,h);
        presenter.uploadHeight(request);
    }

    /**
     * Same checks as uploadHeight, applied to the weight field.
     */
    private void uploadWeight() {
        String date = tv_date.getText().toString().trim();
        String weight = et_weight.getText().toString().trim();
        if (TextUtils.isEmpty(date)){
            ToastUtil.showShortToast("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(weight)){
            ToastUtil.showShortToast("请输入体重");
            return;
        }
        double w = Double.parseDouble(weight);
        UploadWeightRequest request = new UploadWeightRequest(date, w);
        presenter.uploadWeight(request);
    }

    /**
     * Checks the date and then seven fields in screen order, left eye before right, stopping at
     * the first empty one. The type argument is the record code passed from onClick.
     */
    private void uploadYanGuang(String type) {
        String date = tv_date.getText().toString().trim();
        String yanju = et_tongju.getText().toString().trim();
        String left_yanqiu = et_left_yanqiujing.getText().toString().trim();
        String left_zhu = et_left_zhujing.getText().toString().trim();
        String left_zhou = et_left_zhouwei.getText().toString().trim();
        String right_yanqiu = et_right_yanqiujing.getText().toString().trim();
        String right_zhu = et_right_zhujing.getText().toString().trim();
        String right_zhou = et_right_zhouwei.getText().toString().trim();
        if (TextUtils.isEmpty(date)){
            ToastUtil.showShortToast("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(yanju)){
            ToastUtil.showShortToast("请输入瞳距");
            return;
        }
        if (TextUtils.isEmpty(left_yanqiu)){
            ToastUtil.showShortToast("请输入左眼球镜");
            return;
        }
        if (TextUtils.isEmpty(left_zhu)){
            ToastUtil.showShortToast("请输入左眼柱镜");
            return;
        }
        if (TextUtils.isEmpty(left_zhou)){
            ToastUtil.showShortToast("请输入左眼轴位");
            return;
        }
        if (TextUtils.isEmpty(right_yanqiu)){
            ToastUtil.showShortToast("请输入右眼球镜");
            return;
        }
        if (TextUtils.isEmpty(right_zhu)){
            ToastUtil.showShortToast("请输入右眼柱镜");
            return;
        }
        if (TextUtils.isEmpty(right_zhou)){
            ToastUtil.showShortToast("请输入右眼轴位");
            return;
        }
        // picPath holds whatever image was picked last from any of the three photo views, and it
        // is still null if none has been picked.
        String base64Str = ImageBase64Utils.imageToBase64(picPath);
        // The et_tongju text is a decimal rounded to whole millimetres: "62" gives 62 and "62.5"
        // gives 63.
        int pd = (int) Math.round(Double.parseDouble(yanju));
        // Every '+' is removed from the four yanqiujing and zhujing values before parsing, so
        // "+1.25" becomes "1.25" and parses to 1.25. A leading '-' is kept, so "-0.50" parses to
        // -0.5.
        if(left_yanqiu.contains("+")){
            left_yanqiu = left_yanqiu.replace("+", "");
        }
        if(right_yanqiu.contains("+")){
            right_yanqiu = right_yanqiu.replace("+", "");
        }
        if(left_zhu.contains("+")){
            left_zhu = left_zhu.replace("+", "");
        }
        if(right_zhu.contains("+")){
            right_zhu = right_zhu.replace("+", "");
        }
        double lse = Double.parseDouble(left_yanqiu.trim());
        double rse = Double.parseDouble(right_yanqiu.trim());
        double lcy = Double.parseDouble(left_zhu.trim());
        double rcy = Double.parseDouble(right_zhu.trim());
        // The two zhouwei values are sent as the raw trimmed strings; only the distance and the
        // other four eye values are parsed.
        InsertRecordOfUserRequest request = new InsertRecordOfUserRequest(date, pd, left_zhou, lcy, lse, base64Str, type, right_zhou, rcy, rse);
        presenter.insertRecordOfUser(request);
    }

    /**
     * Follows the same pattern as uploadYanGuang, with two length fields that are both parsed as
     * decimals.
     */
    private void uploadYanZhou(String type) {
        String date = tv_date.getText().toString().trim();
        String left_y = et_left_yanzhou_length.getText().toString().trim();
        String right_y = et_right_yanzhou_length.getText().toString().trim();
        if (TextUtils.isEmpty(date)){
            ToastUtil.showShortToast("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(left_y)){
            ToastUtil.showShortToast("请输入左眼眼轴长度");
            return;
        }
        if (TextUtils.isEmpty(right_y)){
            ToastUtil.showShortToast("请输入右眼眼轴长度");
            return;
        }
        String base64Str = ImageBase64Utils.imageToBase64(picPath);
        double l = Double.parseDouble(left_y);
        double r = Double.parseDouble(right_y);
        // This overload takes (String, double, String, double, String), while the one in
        // uploadShiLi takes (String, double, String, String, double). The argument types pick the
        // overload, so keep each argument order as written.
        InsertRecordOfUserRequest request = new InsertRecordOfUserRequest(date, l, type, r, base64Str);
        presenter.insertRecordOfUserAxis(request);
    }

    /**
     * Sight values are parsed as decimals, so "0.8" becomes 0.8, and the request goes to
     * insertRecordOfUserSight.
     */
    private void uploadShiLi(String type) {
        String date = tv_date.getText().toString().trim();
        String left_shili = et_left_quguangdu.getText().toString().trim();
        String right_shili = et_right_quguangdu.getText().toString().trim();
        if (TextUtils.isEmpty(date)){
            ToastUtil.showShortToast("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(left_shili)){
            ToastUtil.showShortToast("请输入左眼视力");
            return;
        }
        if (TextUtils.isEmpty(right_shili)){
            ToastUtil.showShortToast("请输入右眼视力");
            return;
        }
        String base64Str = ImageBase64Utils.imageToBase64(picPath);
        double l = Double.parseDouble(left_shili);
        double r = Double.parseDouble(right_shili);
        InsertRecordOfUserRequest request = new InsertRecordOfUserRequest(date, l, base64Str, type, r);
        presenter.insertRecordOfUserSight(request);
    }

    @Override
    public DanganAddItemContact.presenter onBindPresenter() {
        // This is the only place presenter is assigned, and every upload method dereferences it.
        presenter = new DanganAddItemPresenter(this);
        return presenter;
    }

    @Override
    public void onClick(View v) {
        // Submit dispatches on showType and passes the codes "C", "A" and "S" for the last three
        // kinds. Height and weight use their own request types and carry no code.
        switch (v.getId()){
            case R.id.linear_choosedate:
                showDatePicker();
                break;
            case R.id.btn_submit:
                if (showType==0){
                    uploadHeight();
                }else if (showType == 1){
                    uploadWeight();
                }else if (showType == 2){
                    uploadYanGuang("C");
                }else if (showType == 3){
                    uploadYanZhou("A");
                }else if (showType == 4){
                    uploadShiLi("S");
                }

                break;
            // The three photo cases are identical, so nothing records which view was tapped.
            case R.id.yanguang_photo:
                PermissionsUtil.getInstance().chekPermissions(this, permissions, permissionsResult);
                break;
            case R.id.yanzhou_photo:
                PermissionsUtil.getInstance().chekPermissions(this, permissions, permissionsResult);
                break;
            case R.id.quguangdu_photo:
                PermissionsUtil.getInstance().chekPermissions(this, permissions, permissionsResult);
                break;
        }
    }

    /**
     * passPermissons opens the gallery for exactly one image, with the camera option and
     * compression on. It uses request code 10016, which onActivityResult checks for.
     */
    PermissionsUtil.IPermissionsResult permissionsResult = new PermissionsUtil.IPermissionsResult(){
        @Override
        public void passPermissons() {
            PictureSelector.create(DanganAddItemActivity.this)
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
                    .forResult(10016);
        }

        @Override
        public void forbitPermissons() {

        }
    };

    /**
     * Path of the most recent compressed pick. One field serves all three photo views, and each
     * new pick overwrites the previous path.
     */
    String picPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and 10016 must match, so a cancelled pick leaves picPath unchanged.
        if (resultCode == RESULT_OK && requestCode == 10016) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is read, since the picker allows one selection. getCompressPath
            // is used because compress(true) was set.
            LocalMedia media = selectList.get(0);
            picPath = media.getCompressPath();
        }
    }

    @Override
    public void uploadHeightSuccess(BaseResponse<Integer> data) {
        // The success toast shows only when the response data equals 1; any other value shows
        // nothing.
        if (data.getData() == 1){
            ToastUtil.showShortToast("上传成功");
        }
    }

    @Override
    public void uploadHeightFailure(String msg) {
        // The failure message is shown exactly as the presenter passes it.
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void uploadWeightSuccess(BaseResponse<Integer> data) {
        // Same rule as the height callback: only a value of 1 shows the toast.
        if (data.getData()==1){
            ToastUtil.showShortToast("上传成功");
        }
    }

    @Override
    public void uploadWeightFailure(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void insertRecordOfUserSuccess(BaseResponse<Integer> data) {
        // The three record-upload flows in this class all end in this toast rule.
        if (data.getData() == 1){
            ToastUtil.showShortToast("上传成功");
        }
    }

    @Override
    public void insertRecordOfUserFailure(String msg) {
        ToastUtil.showShortToast(msg);
    }
}
