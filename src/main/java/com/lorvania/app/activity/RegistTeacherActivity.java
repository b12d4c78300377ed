/*
 * Drives a three-pane teacher application screen. The first pane collects school and role, plus
 * grade and class for the first role. The second collects a real name and an ID photo, and the
 * third appears once the presenter reports success. Clicks go through one onClick switch, school
 * search and image picking come back through onActivityResult, and grade and class lists arrive
 * later in getGradeInforSuccess. The fields carry choices between these callbacks, and the school,
 * grade and class TextViews also hold the selections that validation and submission read back, so
 * a school must come from search before grade, and grade before class.
 */
package com.lorvania.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvania.app.R;
import com.lorvania.app.bean.GetGradeInfoResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.ApplyTeacherRequest;
import com.lorvania.app.contacts.RegisterTeacherContact;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.presenter.RegisterTeacherPresenter;
import com.lorvania.app.utils.ImageBase64Utils;
import com.lorvania.app.utils.PermissionsUtil;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册老师账号
 */
public class RegistTeacherActivity extends BaseActivity<RegisterTeacherContact.Presenter> implements View.OnClickListener, RegisterTeacherContact.View {
    /**
     * Request codes that tell the image-picker result apart from the school-search result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 20;
    private static final int REQUEST_CODE_CHOOSE_SCHOOL = 21;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.linear_step1)
    LinearLayout linear_step1;
    @BindView(R.id.linear_step2)
    LinearLayout linear_step2;
    @BindView(R.id.rela_step3)
    RelativeLayout rela_step3;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btn_last)
    Button btn_last;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.linear_role)
    LinearLayout linear_role;
    @BindView(R.id.linear_nianji)
    LinearLayout linear_nianji;
    @BindView(R.id.linear_class)
    LinearLayout linear_class;
    @BindView(R.id.linear_chooseschool)
    LinearLayout linear_chooseschool;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.iv_choosePic)
    ImageView iv_choosePic;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.et_username)
    EditText et_username;

    /**
     * Compressed path of the chosen ID photo; it stays empty until the picker returns, and submit
     * refuses to send while it is empty.
     */
    String photoPath = "";
    /**
     * Starts from the stored user and is replaced by each school-search result, and that is the id
     * sent on submit.
     */
    int schoolId;
    String schoolName;
    String gradeName;
    String className;
    /**
     * Has no stored starting value, so grade lookup stays blocked until a school is picked through
     * search in this session, even when the school label was prefilled.
     */
    String schoolType;
    /**
     * Role sheet position plus 3, e.g. the first item gives 3; it stays 0 until a role is chosen,
     * but an empty role label already blocks leaving step one.
     */
    int userType;
    boolean isBanZhuren = false; //是否是班主任
    List<String> gradeList; //选择的年级名称列表
    List<String> classList; //选择的班级列表
    /**
     * Assigned only in onBindPresenter and used by submit and by the grade lookup.
     */
    RegisterTeacherPresenter presenter;

    /**
     * Checked together before the gallery opens; the picker also offers the camera.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * On grant, opens a single-image gallery whose compressed result returns under
     * REQUEST_CODE_CHOOSE; the denial callback does nothing, so the photo stays unchanged.
     */
    PermissionsUtil.IPermissionsResult permissionsResult = new PermissionsUtil.IPermissionsResult() {
        @Override
        public void passPermissons() {
            PictureSelector.create(RegistTeacherActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .sizeMultiplier(0.85f)
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(REQUEST_CODE_CHOOSE);//结果回调onActivityResult code
        }

        @Override
        public void forbitPermissons() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registteacher);
        // Must follow setContentView because the bindings look views up in the inflated layout,
        // and initView then relies on those fields.
        ButterKnife.bind(this);

        initTopBar();
        initView();
    }

    private void initView() {
        btn_next.setOnClickListener(this);
        btn_last.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        linear_role.setOnClickListener(this);
        iv_choosePic.setOnClickListener(this);
        linear_chooseschool.setOnClickListener(this);
        linear_nianji.setOnClickListener(this);
        linear_class.setOnClickListener(this);

        // Prefills from the stored user; a null value leaves that label as laid out, and the
        // labels stay editable through the same pickers.
        UserInfoResponse userInfoResponse = UserManager.readUser();
        schoolName = userInfoResponse.getSchoolName();
        gradeName = userInfoResponse.getGradeName();
        className = userInfoResponse.getClassName();
        schoolId = userInfoResponse.getSchoolId();

        String username = userInfoResponse.getName();
        if (username != null) {
            et_username.setText(username);
        }
        if (schoolName != null) {
            tv_school.setText(schoolName);
        }
        if (className != null) {
            tv_class.setText(className);
        }
        if (gradeName != null) {
            tv_grade.setText(gradeName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies grade and class row visibility from isBanZhuren each time the screen returns
        // to the foreground, e.g. after school search or the picker; on first show both rows are
        // hidden because isBanZhuren starts false.
        if (isBanZhuren) {
            linear_class.setVisibility(View.VISIBLE);
            linear_nianji.setVisibility(View.VISIBLE);
        } else {
            linear_class.setVisibility(View.GONE);
            linear_nianji.setVisibility(View.GONE);
        }
    }

    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle("注册老师账号");
    }

    private void showChooseRoleSheet() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("班主任")
                .addItem("校医")
                .addItem("校长")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Only position 0 shows grade and class; any other role hides them and
                        // leaves earlier grade and class text in place, but submit sends them empty.
                        switch (position) {
                            case 0: {
                                isBanZhuren = true;
                                linear_class.setVisibility(View.VISIBLE);
                                linear_nianji.setVisibility(View.VISIBLE);
                            }
                            break;
                            default: {
                                isBanZhuren = false;
                                linear_class.setVisibility(View.GONE);
                                linear_nianji.setVisibility(View.GONE);
                            }
                        }
                        tv_role.setText(tag);
                        // Worked values: position 0 gives 3, 1 gives 4, 2 gives 5; tag is the item
                        // text, so the role label shows the chosen entry.
                        userType = position + 3;
                        Log.e("userType::::", userType + "");
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Step one is checked against the labels, not the fields; grade and class are required
            // only when userType is 3, the same choice that sets isBanZhuren, so the check matches
            // what submit sends.
            case R.id.btn_next: {
                //展示出第二步
                String schoolName = tv_school.getText().toString();
                if (TextUtils.isEmpty(schoolName)) {
                    ToastUtil.showShortToast("请选择学校");
                    return;
                }

                String roleName = tv_role.getText().toString();
                if (TextUtils.isEmpty(roleName)) {
                    ToastUtil.showShortToast("请选择身份");
                    return;
                }

                String grade = tv_grade.getText().toString();
                if (userType == 3 && TextUtils.isEmpty(grade)) {
                    ToastUtil.showShortToast("请选择年级");
                    return;
                }

                String className = tv_class.getText().toString();
                if (userType == 3 && TextUtils.isEmpty(className)) {
                    ToastUtil.showShortToast("请选择班级");
                    return;
                }
                linear_step1.setVisibility(View.GONE);
                linear_step2.setVisibility(View.VISIBLE);
                rela_step3.setVisibility(View.GONE);
            }
            break;
            // Going back keeps every entry, so returning to step two shows the same name and
            // photo.
            case R.id.btn_last: {
                //展示出第一步
                linear_step1.setVisibility(View.VISIBLE);
                linear_step2.setVisibility(View.GONE);
                rela_step3.setVisibility(View.GONE);
            }
            break;
            case R.id.btn_submit: {
                //提交
                String realname = et_username.getText().toString();
                if (TextUtils.isEmpty(realname)) {
                    ToastUtil.showShortToast("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(photoPath)) {
                    ToastUtil.showShortToast("请上传证件照片");
                    return;
                }

                String className = isBanZhuren ? tv_class.getText().toString() : "";
                String schoolName = tv_school.getText().toString();
                String gradeName = isBanZhuren ? tv_grade.getText().toString() : "";
                String idCard = ImageBase64Utils.imageToBase64(photoPath);
                ApplyTeacherRequest applyTeacherRequest = new ApplyTeacherRequest(idCard, className, 0, realname, gradeName, schoolId, schoolName, "" + userType);
                presenter.registerTeacher(applyTeacherRequest);
            }
            break;
            // Picking only starts through the permission check; the picker itself opens from
            // passPermissons.
            case R.id.iv_choosePic: {
                //选择图片
                PermissionsUtil.getInstance().chekPermissions(this, permissions, permissionsResult);
            }
            break;
            case R.id.linear_chooseschool: {
                //选择学校
                Intent intent = new Intent(this, SearchSchoolActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_SCHOOL);
            }
            break;
            case R.id.linear_nianji: {
                //选择年级
                showChooseSchoolTypeSheet();
            }
            break;
            case R.id.linear_class: {
                //选择班级
                if (classList != null && classList.size() > 0) {
                    showChooseClassSheet(classList);
                } else {
                    ToastUtil.showShortToast("请先选择学校和班级");
                }
            }
            break;
            case R.id.linear_role: {
                //选择身份
                showChooseRoleSheet();
            }
            break;
        }
    }

    private void showChooseSchoolTypeSheet() {
        // Does not show the grade sheet itself: the presenter's answer reaches
        // getGradeInforSuccess, which opens it with the returned names.
        if (schoolType == null || "".equals(schoolType)) {
            ToastUtil.showShortToast("请先选择学校");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("schoolType", schoolType);
            presenter.getGradeInfor(params);
        }
    }

    /**
     * 选择年级
     */
    private void showChooseGradeSheet(List<String> gradeNames) {
        // One item per name, and concatenating with "" renders a null entry as the text "null";
        // only the chosen text is kept, not its index.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0; i < gradeNames.size(); i++) {
            builder.addItem("" + gradeNames.get(i));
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
     * 选择班级
     */
    private void showChooseClassSheet(List<String> classNames) {
        // Built the same way as the grade sheet; the chosen text goes straight into the class
        // label that submit reads.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0; i < classNames.size(); i++) {
            builder.addItem("" + classNames.get(i));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the earlier photo and school stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE: {
                    // The picker allows exactly one image, so the first entry is the only one; the
                    // upload image shows while loading and when loading fails.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    photoPath = selectList.get(0).getCompressPath();
                    Glide.with(this).load(photoPath).placeholder(R.mipmap.uploadpic).error(R.mipmap.uploadpic).into(iv_choosePic);
                }
                break;
                case REQUEST_CODE_CHOOSE_SCHOOL: {
                    schoolName = data.getStringExtra("schoolName");
                    // Updated even when schoolName is empty, in which case the label keeps its old
                    // text while the id changes; a new school clears the old school's grade and class.
                    schoolId = data.getIntExtra("schoolId", 0);
                    // Stored whenever search returns, and it is what unlocks the grade lookup.
                    schoolType = data.getStringExtra("schoolType");
                    if (schoolName != null && !"".equals(schoolName)) {
                        tv_school.setText(schoolName);
                        tv_grade.setText("");
                        tv_class.setText("");
                        classList = null;
                    }
                }
                break;
            }
        }
    }

    @Override
    public RegisterTeacherPresenter onBindPresenter() {
        // Kept in a field for direct calls as well as being returned to the base class.
        presenter = new RegisterTeacherPresenter(this);
        return presenter;
    }

    @Override
    public void registerTeacherSuccess() {
        // Only success shows the final pane; both earlier panes are hidden.
        linear_step1.setVisibility(View.GONE);
        linear_step2.setVisibility(View.GONE);
        rela_step3.setVisibility(View.VISIBLE);
    }

    @Override
    public void registerTeacherFailed(String msg) {
        // Returns to step two so name and photo can be changed and resent; msg is not shown here.
        linear_step1.setVisibility(View.GONE);
        linear_step2.setVisibility(View.VISIBLE);
        rela_step3.setVisibility(View.GONE);
    }

    /**
     * 获取年级信息和班级信息成功
     */
    @Override
    public void getGradeInforSuccess(GetGradeInfoResponse response) {
        // A null response keeps the previous lists; gradeList is only used to open the sheet,
        // while classList waits for a later class click.
        if (response != null) {
            gradeList = response.getGradeList();
            classList = response.getClassList();
            showChooseGradeSheet(gradeList);
        }
    }

    @Override
    public void getGradeInforFailed(String msg) {

    }
}
