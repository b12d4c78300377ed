/*
 * Lets the user edit their stored profile. It fills the form from UserManager.readUser() and lets
 * sex, age, school, grade, class and photo be picked through bottom sheets, a school search screen
 * or the image picker. On save it sends an UpdateCustomInforRequest through the presenter. Some
 * choices live only in views, while others are kept in fields: sexValue and ageValue hold the
 * numbers sent on save, photoPath the compressed image, and schoolId (the stored one until then)
 * and schoolType the values returned by the school search; the school, grade and class labels are
 * sent as their names.
 * Grade and class lists load only once a schoolType exists, so the order is school, then grade,
 * then class. On success the returned profile replaces the stored one and the screen
 * closes.
 */
package com.lorvania.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvania.app.R;
import com.lorvania.app.bean.GetGradeInfoResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.UpdateCustomInforRequest;
import com.lorvania.app.contacts.EditUserInfoContact;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.presenter.EditUserInfoPresenter;
import com.lorvania.app.utils.ImageBase64Utils;
import com.lorvania.app.utils.PermissionsUtil;
import com.lorvania.app.utils.PictureSelectorGlideEngine;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditUserInfoActivity extends BaseActivity<EditUserInfoContact.Presenter> implements View.OnClickListener, EditUserInfoContact.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.linear_choosesex)
    LinearLayout linear_choosesex;
    @BindView(R.id.linear_chooseage)
    LinearLayout linear_chooseage;
    @BindView(R.id.linear_chooseschool)
    LinearLayout linear_chooseschool;
    @BindView(R.id.linear_choosegrade)
    LinearLayout linear_choosegrade;
    @BindView(R.id.linear_chooseclass)
    LinearLayout linear_chooseclass;
    @BindView(R.id.iv_userpic)
    ImageView iv_userpic;
    @BindView(R.id.rela_choosepic)
    RelativeLayout rela_choosepic;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_realname)
    EditText et_realname;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_city)
    EditText et_city;

    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_grade)
    TextView tv_grade;

    /**
     * Request codes for startActivityForResult results; onActivityResult tells the picker result
     * and the school search result apart by them.
     */
    private static final int REQUEST_CODE_CHOOSE  = 0X13;
    private static final int REQUEST_CODE_CHOOSE_SCHOOL  = 0X14;
    /**
     * Storage and camera permissions, checked before the image picker opens.
     */
    String [] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    /**
     * Stays empty until an image is picked, and is converted to base64 on every save whether or
     * not a picture was chosen.
     */
    String photoPath ="";

    String schoolName;
    String schoolType;
    int schoolId;

    EditUserInfoPresenter presenter;

    /**
     * Numeric age and sex sent on save; sex uses 1 for 男 and 2 for 女, matching how initView labels
     * the stored value.
     */
    int ageValue;
    int sexValue;
    /**
     * Filled only by getGradeInforSuccess and emptied by a new school; classList stays null until
     * then, which onClick checks before opening the class sheet.
     */
    List<String> gradeList;
    List<String> classList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand and bound against that view before setContentView, so
        // initTopBar can configure mTopBar before the view is attached.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_editusercountinfo, null);
        ButterKnife.bind(this, view);
        initTopBar();
        setContentView(view);
        initView();
    }


    private void initView() {
        linear_choosesex.setOnClickListener(this);
        linear_chooseage.setOnClickListener(this);
        rela_choosepic.setOnClickListener(this);
        linear_chooseschool.setOnClickListener(this);
        linear_choosegrade.setOnClickListener(this);
        linear_chooseclass.setOnClickListener(this);

        UserInfoResponse info = UserManager.readUser();
        Log.e("aa",info.toString());
        String headPic = info.getHeadUrl();
        String nickname = info.getNickname();
        String realName = info.getName();
        String phone = info.getPhoneNumberInput();
        int sex = info.getSexInput();
        int age = info.getAgeInput();
        String school = info.getSchoolName();
        String classs = info.getClassName();
        String grade = info.getGradeName();
        String city = info.getCity();

        // Copying the stored age, sex and school id here means a save without touching those rows
        // sends the existing values back.
        ageValue = age;
        sexValue = sex;
        schoolId = info.getSchoolId();
        // Circle crop with the disk and memory caches skipped, so the head image is fetched fresh
        // rather than served from cache.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(this).load(headPic).apply(options).into(iv_userpic);

        // Any sex code other than 1 or 2 leaves the label empty.
        String sexstr ="";
        if (sex == 1 ){
            sexstr = "男";
        }else if (sex == 2){
            sexstr = "女";
        }

        // Concatenation turns the int into text; a stored age of 0 displays as "0".
        tv_age.setText(""+age);
        // Null profile strings become empty text rather than being passed to setText as null.
        tv_class.setText(classs==null?"":classs);
        tv_grade.setText(grade==null?"":grade);
        et_nickname.setText(nickname==null?"":nickname);
        et_realname.setText(realName==null?"":realName);
        et_phone.setText(phone == null?"":phone);
        tv_sex.setText(sexstr);
        tv_school.setText(school==null?"":school);
        et_city.setText(city==null?"":city);


    }


    private void initTopBar() {

        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The save button gathers the current form values and hands the request to the presenter;
        // the outcome comes back through updateCustomInforSuccess or updateCustomInforFailed.
        mTopBar.addRightTextButton("保存", R.id.edit_info_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realname = et_realname.getText().toString().trim();
                String mobile = et_phone.getText().toString().trim();
                String sex = tv_sex.getText().toString().trim();
                String age = tv_age.getText().toString().trim();
                        String schoolname = tv_school.getText().toString().trim();
                String classs = tv_class.getText().toString().trim();
                String grade = tv_grade.getText().toString().trim();
                         String nickname = et_nickname.getText().toString().trim();
                        String city = et_city.getText().toString().trim();
                // The picked image travels as base64 text inside the head picture bean.
                String base64Pic = ImageBase64Utils.imageToBase64(photoPath);
                UpdateCustomInforRequest.HeadPictureBean headPictureBean = new UpdateCustomInforRequest.HeadPictureBean(base64Pic);
                // Age and sex are sent as the numeric ageValue and sexValue rather than the label
                // text, together with the trimmed name, nickname, phone, school, city, grade and class.
                UpdateCustomInforRequest request = new UpdateCustomInforRequest(ageValue,
                        "",
                        "",
                        headPictureBean,
                        realname,
                        nickname,
                        mobile,
                        schoolId,
                        schoolname,
                        sexValue,
                        city,
                        grade,
                        classs);
                presenter.updateCustomInfo(request);
            }
        });
        mTopBar.setTitle("账户资料");
    }


    /**
     * Callback for the permission check in onClick; when the permissions pass it opens the picker.
     */
    PermissionsUtil.IPermissionsResult permissionsResult =new PermissionsUtil.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // Single-select, compressed, uncropped image pick with the camera option enabled;
            // forResult uses REQUEST_CODE_CHOOSE so onActivityResult handles the chosen file.
            PictureSelector.create(EditUserInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .imageEngine(PictureSelectorGlideEngine.createGlideEngine())
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .sizeMultiplier(0.85f)
                    .enableCrop(false)
                    .compress(true)
                    .isGif(false)
                    .openClickSound(false)
                    .previewEggs(false)
                    .minimumCompressSize(100)
                    .forResult(REQUEST_CODE_CHOOSE);
        }

        @Override
        public void forbitPermissons() {

        }
    };
    /**
     * The tag is the item text, so 男 maps to 1 and any other choice (only 女 here) maps to 2.
     */
    private void showChooseSexSheet(){
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("男")
                .addItem("女")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        tv_sex.setText(tag);
                        if ("男".equals(tag)){
                            sexValue = 1;
                        }else {
                            sexValue = 2;
                        }
                    }
                })
                .build()
                .show();
    }


    private void showChooseAgeSheet(){
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        // Adds the ages 6 through 18; i<19 leaves out 19. Every tag is a digit string, so parseInt
        // below always succeeds; for example, picking "12" sets ageValue to 12.
        for (int i = 6;i<19;i++){
            builder.addItem(""+i);
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                tv_age.setText(tag);
                ageValue = Integer.parseInt(tag);
            }
        }).build().show();
    }


    /**
     * Asks the presenter for grade and class lists for the chosen schoolType, or shows a toast
     * when no school has been picked yet; the lists arrive in getGradeInforSuccess.
     */
    private void showChooseSchoolTypeSheet(){
        if (schoolType== null || "".equals(schoolType)){
            ToastUtil.showShortToast("请先选择学校");

        }else {
            Map<String,String> post = new HashMap<>();
            post.put("schoolType",schoolType);
            presenter.getGradeInfor(post);
        }

    }

    /**
     * Shows one item per grade name; a pick sets tv_grade's text, which the save sends.
     */
    private void showChooseGradeSheet(List<String> gradeList){
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0;i<gradeList.size();i++){
            builder.addItem(""+gradeList.get(i));
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                tv_grade.setText(tag);
            }
        }).build().show();
    }

    /**
     * Works like the grade sheet but for class names; a pick sets tv_class.
     */
    private void showChooseClassSheet(List<String> classList){
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0;i<classList.size();i++){
            builder.addItem(""+classList.get(i));
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                tv_class.setText(tag);
            }
        }).build().show();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_chooseage:
                showChooseAgeSheet();
                break;
            case R.id.linear_chooseclass:
                // The class sheet opens only after a grade lookup has filled classList; before
                // that, and for an empty list, only a toast appears.
                if (classList == null || classList.size() <= 0) {
                    ToastUtil.showShortToast("请先选择学校和班级");
                } else {
                    showChooseClassSheet(classList);
                }

                break;
            case R.id.linear_choosegrade:
                showChooseSchoolTypeSheet();
                break;
            case R.id.linear_chooseschool:
                Intent intent = new Intent(this,SearchSchoolActivity.class);
                startActivityForResult(intent,REQUEST_CODE_CHOOSE_SCHOOL);
                break;
            case R.id.linear_choosesex:
                showChooseSexSheet();
                break;
            case R.id.rela_choosepic:
                // The picker opens only through permissionsResult once the permissions are
                // granted.
                PermissionsUtil.getInstance().chekPermissions(this,permissions,permissionsResult);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so earlier picks stay in place.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_CHOOSE:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Single-select mode means index 0 is the chosen image; the compressed path is
                    // used because compression was turned on.
                    photoPath = selectList.get(0).getCompressPath();
                    RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                    Glide.with(this).load(photoPath).apply(options).into(iv_userpic);
                    break;
                case REQUEST_CODE_CHOOSE_SCHOOL:
                    // schoolType is what later allows grade loading and schoolId is sent on save; a
                    // null or empty schoolName leaves the school label as it was, and a new school
                    // clears the grade and class picked for the old one.
                    schoolName = data.getStringExtra("schoolName");
                    schoolId = data.getIntExtra("schoolId",0);
                    schoolType = data.getStringExtra("schoolType");
                    if (schoolName == null || "".equals(schoolName)){

                    }else {
                        tv_school.setText(schoolName);
                        tv_grade.setText("");
                        tv_class.setText("");
                        classList = null;
                    }
                    break;
            }
        }

    }

    @Override
    public EditUserInfoPresenter onBindPresenter() {
        // The presenter is also kept in a field so click handlers can call it directly.
        presenter = new EditUserInfoPresenter(this);
        return presenter;
    }



    @Override
    public void updateCustomInforSuccess(UserInfoResponse resp) {
        // Storing the response means later readUser calls, including initView on the next visit,
        // see the updated profile.
        UserManager.saveUser(resp);
        ToastUtil.showShortToast("保存成功");
        finish();
    }

    @Override
    public void updateCustomInforFailed(String msg) {
    }

    @Override
    public void getGradeInforSuccess(GetGradeInfoResponse resp) {
        // A null response shows nothing and leaves any earlier lists in place.
        if (resp != null) {
            gradeList = resp.getGradeList();
            // The class list is stored for the later class sheet; only the grade sheet opens now.
            classList = resp.getClassList();
            showChooseGradeSheet(gradeList);
        }
    }

    @Override
    public void getGradeInforFailed(String msg) {

    }
}
