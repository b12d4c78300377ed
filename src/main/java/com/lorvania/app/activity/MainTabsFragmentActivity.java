/*
 * Hosts the main tab screen: a radio-group tab bar that swaps fragments inside one container, plus
 * a navigation drawer with profile, role switching and share actions. Tab changes are gated by the
 * cached user record from UserManager. The gates cover user type, the participation flag, payment
 * and a one-hour check-time window fetched on every resume. The presenter runs the network calls,
 * and its results return through the MainTabsContact.view callbacks at the bottom, which update
 * fields read by later taps. Fragments are created once in onCreate and then only hidden or shown,
 * so each keeps its state while another tab is visible.
 */
package com.lorvania.app.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.lorvania.app.R;
import com.lorvania.app.base.MainApplication;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetLittleKnowledge;
import com.lorvania.app.bean.GetNextCheckTimeResponse;
import com.lorvania.app.bean.ShareInfoResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.ParticipateInRequest;
import com.lorvania.app.contacts.MainTabsContact;
import com.lorvania.app.fragment.DanganFragment;
import com.lorvania.app.fragment.DiagnosisFragment;
import com.lorvania.app.fragment.DoctorTipsFragment;
import com.lorvania.app.fragment.DongtaiFragment;
import com.lorvania.app.fragment.HomeFragment;
import com.lorvania.app.fragment.PaihangNormalFragment;
import com.lorvania.app.fragment.PaihangTeacherFragment;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.presenter.MainTabsPresenter;
import com.lorvania.app.utils.ImageYaSuoUtils;
import com.lorvania.app.utils.PermissionsUtil;
import com.lorvania.app.utils.ScreenUtil;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.widget.AlertDialog;
import com.lorvania.app.widget.BadgeRadioButton;
import com.lorvania.app.base.BaseActivity;
import com.lorvania.base.dialog.CustomDialog;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that acts as the MainTabsContact view; it also serves as the single click listener for
 * the drawer rows and the role switch button wired up in initView.
 */
public class MainTabsFragmentActivity extends BaseActivity<MainTabsContact.presenter> implements View.OnClickListener , MainTabsContact.view{


    @BindView(R.id.tabs_button_id)
    RadioGroup radioGroup;

    /**
     * Tab button for tabs_button_id_5. setUnReadNum sets its badge to 0, and it is set to -1
     * whenever the doctor tips fragment is entered.
     */
    @BindView(R.id.tabs_button_id_5)
    BadgeRadioButton badgeRadioButton;
    @BindView(R.id.main_drawerlayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tabs_fragment_id)
    FrameLayout fragment;
    @BindView(R.id.nav)
    NavigationView mNavigationView;

    @BindView(R.id.rela_xunlian)
    RelativeLayout rela_xunlian;
    @BindView(R.id.rela_suggest)
    RelativeLayout rela_suggest;
    @BindView(R.id.rela_about)
    RelativeLayout rela_about;
    @BindView(R.id.rela_share)
    RelativeLayout rela_share;
    @BindView(R.id.rela_info)
    RelativeLayout rela_info;
    @BindView(R.id.rela_bottom)
    RelativeLayout rela_bottom;
    /**
     * Content that loadBitmapFromView renders into the shared image; the share TextViews below sit
     * inside it and are filled by shareInformationSuccess.
     */
    @BindView(R.id.bottom_view)
    ScrollView bottom_view;
    @BindView(R.id.intro_img)
    ImageView intro_img;

    //头像
    @BindView(R.id.iv_headpic_share)
    ImageView iv_headpic_share;
    //名字
    @BindView(R.id.tv_username_share)
    TextView tv_username_share;
    @BindView(R.id.tv_rightIncrease_share)
    TextView tv_rightIncrease_share;
    @BindView(R.id.tv_leftIncrease_share)
    TextView tv_leftIncrease_share;
    @BindView(R.id.tv_rightSPH_share)
    TextView tv_rightSPH_share;
    @BindView(R.id.tv_leftsph_share)
    TextView tv_leftsph_share;
    /**
     * Compared by reference in setUnReadNum and onResume, so this must stay the same instance that
     * switchFragment adds.
     */
    DoctorTipsFragment doctorTipsFragment;

    HomeFragment homeFragment;
    DanganFragment danganFragment;
    DiagnosisFragment diagnosisFragment;
    PaihangNormalFragment paihangNormalFragment;
    DongtaiFragment dongtaiFragment;
    PaihangTeacherFragment paihangTeacherFragment;
    /**
     * Set in onCreate before the first switchFragment call, which needs it to begin transactions.
     */
    FragmentManager fm;
    @BindView(R.id.btn_changeuser)
    Button btn_changeuser;
    @BindView(R.id.tv_teacher_tips)
    TextView tv_teacher_tips;

    //头像
    ImageView iv_headimg;
    //名字
    TextView tv_username;
    //班级
    TextView tv_grand_class;

    ImageView main_head_close;
    /**
     * Fragment currently shown in tabs_fragment_id; switchFragment hides it before showing the
     * next, and onClick compares it to swap between the two ranking fragments.
     */
    Fragment currentFragment;
    /**
     * Cached user record, re-read from UserManager in initView on every resume; the tab listener
     * and the dialogs read and update it in place.
     */
    UserInfoResponse userInfoResponse;

    /**
     * Other identities of the same user, each carrying a userTypeId; btn_changeuser scans it to
     * pick the role to switch to.
     */
    List<UserInfoResponse.ExsitNameListBean> exsitNameList;
    /**
     * Display text of the next check time from the last getNextCheckTime response, shown by
     * showWrongTimeDialog.
     */
    String nextCheckTime;

    /**
     * Kept in its own field by onBindPresenter, so the concrete MainTabsPresenter methods can be
     * called here without a cast.
     */
    MainTabsPresenter presenter;

    /**
     * Registered with the IM SDK in onCreate and removed in onDestroy, so a closed screen is no
     * longer called.
     */
    V2TIMAdvancedMsgListener msgListener;

    /**
     * Clears the tab 5 badge to 0 only while the doctor tips fragment is not the visible one; when
     * it is visible the badge is left as it is.
     */
    private void setUnReadNum() {

            if (currentFragment != doctorTipsFragment ){
                // Called from the IM message listener as well as onCreate, so the badge change
                // goes through runOnUiThread, which runs it on the main thread whatever thread the
                // call arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        badgeRadioButton.setBadgeNumber(0);
                    }
                });

            }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableSlideBackAndEnableExitDialog();
        setContentView(R.layout.activity_main_tabs);
        // Must follow setContentView, because binding looks up the @BindView ids in the inflated
        // layout; every bound field is null before this line.
        ButterKnife.bind(this);
        badgeRadioButton.setBadgeExact(true);
        setUnReadNum();


        // Registers a listener with the IM SDK message manager so that every incoming message
        // re-runs setUnReadNum.
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                    setUnReadNum();
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);

        fm = getSupportFragmentManager();
        initFragment();
        // The home tab is checked before the change listener is attached, so this initial check
        // fires no callback and home is not switched twice.
        switchFragment(homeFragment);
        //默认选中主页
        radioGroup.check(R.id.tabs_button_id_0);
        //设置radioGroup的点击监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Chooses the fragment, dialog or screen for the tab just checked. Tabs 4, 5 and 6 all
            // first require the participation flag to be something other than "0" or "2".
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if(checkedId == R.id.tabs_button_id_0){
                    switchFragment(homeFragment);
                }else if(checkedId == R.id.tabs_button_id_1){
                    switchFragment(dongtaiFragment);
                }else if(checkedId ==R.id.tabs_button_id_2){//排行榜  判断用户身份
                    // Marks the next checkApplyStatus answer as belonging to the ranking tab, so
                    // checkApplyStatusSuccess shows the ranking dialogs instead of the role switch
                    // flow.
                    checkType = 1;
                    UserInfoResponse userInfoResponse = UserManager.readUser();
                    List<UserInfoResponse.ExsitNameListBean> exsitNameList = userInfoResponse.getExsitNameList();
                    // Becomes 1 if any entry in the user's identity list has userTypeId 2. For
                    // example, entries with types [1, 2] give 1, and [1] gives 0.
                    int isTeacher = 0;
                    for (int i = 0; i < exsitNameList.size(); i++) {
                        if(exsitNameList.get(i).getUserTypeId() == 2){
                            isTeacher = 1;
                        }
                    }
                    // User types 3, 4 and 5 always get the teacher ranking, whatever their
                    // identity list holds.
                    if(userInfoResponse.getUserType()==3||
                            userInfoResponse.getUserType()==4||
                            userInfoResponse.getUserType()==5){
                        switchFragment(paihangTeacherFragment);
                    }else{
                        if(isTeacher==0){
                            // With no type 2 identity, the status of application type 1 is asked
                            // instead; the answer arrives later in checkApplyStatusSuccess, and
                            // the tab shows nothing new until then.
                            Map<String,Object> map = new HashMap<>();
                            map.put("applyType",1);
                            presenter.checkApplyStatus(map);
                        }else{
                            switchFragment(paihangNormalFragment);
                        }
                    }
                }else if(checkedId ==R.id.tabs_button_id_3){
                    switchFragment(danganFragment);
                }else if(checkedId ==R.id.tabs_button_id_4){
                    // Reads the field version of the user record, not the local one read for the
                    // ranking tab.
                    String isParticipateIn = userInfoResponse.getIsParticipateIn();
                    if("0".equals(isParticipateIn)||"2".equals(isParticipateIn)){
                        showFirstDialog();
                    }else{
                        long currentTimeMillis = System.currentTimeMillis();
                        Log.e("sssddd",""+currentTimeMillis);
                        // The exam only opens strictly inside the window set by
                        // getNextCheckTimeSuccess. With nextCheckTimeL = 1,000,000 the window is
                        // 1,000,001 to 4,599,999 ms. Before the first response both bounds are 0,
                        // so no time passes and the wrong-time dialog shows.
                        if(currentTimeMillis>nextCheckTimeL&&currentTimeMillis<nextCheckTimeEndL){
                            PermissionsUtil.getInstance().chekPermissions(MainTabsFragmentActivity.this, examPermissions, examPermissionsResult);
                        }else{
                            //切换回主页
                            showWrongTimeDialog();
                            switchFragment(homeFragment);
                            ((RadioButton)findViewById(R.id.tabs_button_id_0)).setChecked(true);
                        }

                    }

                }else if(checkedId ==R.id.tabs_button_id_5){
                    String isParticipateIn = userInfoResponse.getIsParticipateIn();
                    if("0".equals(isParticipateIn)||"2".equals(isParticipateIn)){
                        showFirstDialog();
                    }else{
                        // Paid users see the doctor tips fragment, while unpaid users are sent to
                        // WeChatPayActivity and the tab stays checked; onResume later moves an
                        // unpaid user back to home.
                        if(userInfoResponse.getIsPay()==1){
                            switchFragment(doctorTipsFragment);
                        }else{
                           Intent intent = new Intent(MainTabsFragmentActivity.this, WeChatPayActivity.class);
                            startActivity(intent);
                        }
                        // Set in both the paid and the unpaid case, after either the fragment
                        // switch or the payment screen launch.
                        badgeRadioButton.setBadgeNumber(-1);

                    }

                }else if(checkedId ==R.id.tabs_button_id_6){
                    String isParticipateIn = userInfoResponse.getIsParticipateIn();
                    if("0".equals(isParticipateIn)||"2".equals(isParticipateIn)){
                        showFirstDialog();
                    }else{
                        switchFragment(diagnosisFragment);

                    }
                }

            }
        });
        // Starts loading the share card data; shareInformationSuccess fills the share views when
        // it answers.
        presenter.shareInformation();
        tv_version.setText("Version F."+ MainApplication.VERSION);

        // Gives the tab listener a user record before the first onResume runs initView.
        if(userInfoResponse==null){
            userInfoResponse = UserManager.readUser();
        }
    }

    /**
     * Re-reads the user, corrects a tab selection that should not persist, updates the intro
     * overlay and refreshes the check time, because any of these may have changed while another
     * screen was on top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();

        int isPay = userInfoResponse.getIsPay();
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // The exam tab never stays selected after returning to this screen; the view goes back to
        // home.
        if(checkedRadioButtonId == R.id.tabs_button_id_4){
            switchFragment(homeFragment);
            ((RadioButton)findViewById(R.id.tabs_button_id_0)).setChecked(true);

        }else if(checkedRadioButtonId == R.id.tabs_button_id_5&&isPay==0){
                switchFragment(homeFragment);
                ((RadioButton)findViewById(R.id.tabs_button_id_0)).setChecked(true);
        }else if(checkedRadioButtonId == R.id.tabs_button_id_5&&isPay==1){
            switchFragment(doctorTipsFragment);
            badgeRadioButton.setBadgeNumber(-1);

        }

        // The intro image is shown while the stored "isfrist" value is "0", which is also the
        // default when the key has never been written.
        SharedPreferences firstInSp = getSharedPreferences("isfristin", MODE_PRIVATE);
        String isfrist = firstInSp.getString("isfrist", "0");
        if("0".equals(isfrist)){
            intro_img.setVisibility(View.VISIBLE);
        }else{
            intro_img.setVisibility(View.GONE);
        }

        // Refreshed on every resume so the exam tab's time window uses the latest value.
        presenter.getNextCheckTime();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDestroy();
    }

    /**
     * Looks up the drawer header views, reloads the user from UserManager, fills the name, avatar and class label
     * and attaches click listeners. It runs on every resume, so the listeners are set again each
     * time.
     */
    private void initView() {
        View headerView = mNavigationView.getHeaderView(0);
        //关闭侧边栏
        main_head_close = headerView.findViewById(R.id.main_head_close);
        //班级信息
        tv_grand_class = headerView.findViewById(R.id.tv_grand_class);
        //头像
        iv_headimg = headerView.findViewById(R.id.iv_headimg);
        //名字
        tv_username = headerView.findViewById(R.id.tv_username);

        //解析保存的用户信息
        userInfoResponse = UserManager.readUser();
        Log.e("aa",userInfoResponse.toString());
        String headUrl = userInfoResponse.getHeadUrl();
        String nickname = userInfoResponse.getNickname();
        String gradeName = userInfoResponse.getGradeName();
        String className = userInfoResponse.getClassName();
        tv_username.setText(nickname);
        Glide.with(this).load(headUrl).apply(RequestOptions.circleCropTransform()).placeholder(R.mipmap.logo_cricle).into(iv_headimg);

        exsitNameList = userInfoResponse.getExsitNameList();

       // The class label is set only when both grade and class names are present. Types 3 to 5 get
       // a role label: type 3 appends a suffix to grade and class, while types 4 and 5 use fixed
       // text.
       if(gradeName!=null&&className!=null){
           String classInfo;
           if(userInfoResponse.getUserType() == 3){
               classInfo = gradeName+className+"班主任";
           }else if(userInfoResponse.getUserType() == 4){
               classInfo = "校医";
           }else if(userInfoResponse.getUserType() == 5){
               classInfo = "校长";
           }else {
               classInfo = gradeName+className ;
           }
            tv_grand_class.setText(classInfo);


        }


        rela_suggest.setOnClickListener(this);
        rela_xunlian.setOnClickListener(this);
        rela_about.setOnClickListener(this);
        rela_share.setOnClickListener(this);
        rela_info.setOnClickListener(this);
        main_head_close.setOnClickListener(this);
        btn_changeuser.setOnClickListener(this);
        intro_img.setOnClickListener(this);

        // Makes rela_bottom fill the screen minus 40 dp. For example, a 1920 px screen at density
        // 3 gives 1920 - 120 = 1800 px.
        int screenHeight = ScreenUtil.getScreenHeight(getApplicationContext());

        ViewGroup.LayoutParams layoutParams = rela_bottom.getLayoutParams();
        layoutParams.height = screenHeight - ScreenUtil.dp2px(getApplicationContext(),40);
        rela_bottom.setLayoutParams(layoutParams);


    }

    /**
     * Each fragment is created exactly once here; switchFragment relies on these instances being
     * reused so that isAdded reflects earlier switches.
     */
    private void initFragment() {
        homeFragment = new HomeFragment();
        danganFragment = new DanganFragment();
        diagnosisFragment = new DiagnosisFragment();
        paihangNormalFragment = new PaihangNormalFragment();
        dongtaiFragment = new DongtaiFragment();
        paihangTeacherFragment = new PaihangTeacherFragment();
        doctorTipsFragment = new DoctorTipsFragment();
    }

    //切换分页
    private void switchFragment(Fragment fragment) {
        // On a fragment's first use it is added to the container and the current one is hidden.
        // Later uses only hide the current one and show the target, so fragments are never removed
        // or recreated.
        FragmentTransaction transaction = fm.beginTransaction();

        if(!fragment.isAdded()){//判断是否添加了到FragmentManager里面
            if(currentFragment!=null){
                transaction.hide(currentFragment);
            }
            // The fragment's class name is used as its tag in the manager.
            transaction.add(R.id.tabs_fragment_id, fragment,fragment.getClass().getName());


        }else{
            // Runs only once a fragment has been added, by which point currentFragment has been
            // set by an earlier call. If the target is already current, it is hidden and then
            // shown again in the same transaction.
            transaction.hide(currentFragment).show(fragment);
        }
        // Recorded before commit, so code that runs right after this call already sees the new
        // fragment as current, even though the transaction executes asynchronously.
        currentFragment = fragment;
        transaction.commit();
    }

    /**
     * Toggles the drawer: it closes if open and opens otherwise; the header close button uses it.
     */
    public void openDrawerLayout(){
        //点击关闭隐藏侧边栏
        if(mDrawerLayout.isDrawerOpen(mNavigationView)){
            mDrawerLayout.closeDrawer(mNavigationView);
        }else{
            mDrawerLayout.openDrawer(mNavigationView);
        }

    }

    //监听侧边栏点击事件
    @Override
    public void onClick(View view) {
        // Dispatches clicks by view id for the drawer rows, the header close button, the role
        // switch button and the intro image.
        switch (view.getId()){
            case R.id.main_head_close:
                openDrawerLayout();
                break;
            case R.id.rela_xunlian:
                startActivity(new Intent(this, UserSuggestActivity.class));
                break;
            case R.id.rela_suggest:
                startActivity(new Intent(this, UserSuggestActivity.class));
                break;
            case R.id.rela_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rela_share:
                // Sharing needs the storage permissions first; the image is built in
                // sharePermissionsResult only once they are granted.
                PermissionsUtil.getInstance().chekPermissions(this,sharePermissions,sharePermissionsResult);

                break;
            case R.id.rela_info:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.btn_changeuser:
                // Marks the next checkApplyStatus answer as belonging to the role switch, which
                // routes to RegistTeacherActivity or the pending dialog.
                checkType = 0;
                boolean isteacher = false;
                // Types 1 and 2 try to move to the first identity of type 3, 4 or 5. Any other
                // type moves back to type 2 if the list holds one, and otherwise to type 1. For
                // example, type 1 with identities [1, 4] becomes 4, and type 3 with [3, 1] becomes
                // 1.
                switch (userInfoResponse.getUserType()){
                    case 1:
                    case 2:
                        for (int i = 0; i < exsitNameList.size(); i++) {
                            if(exsitNameList.get(i).getUserTypeId()==3
                                    ||exsitNameList.get(i).getUserTypeId()==4
                                    ||exsitNameList.get(i).getUserTypeId()==5){
                                isteacher = true;
                                userInfoResponse.setUserType(exsitNameList.get(i).getUserTypeId());
                                // The new type is saved locally before the server call, so the
                                // local record changes even if updateUserType fails, and that
                                // failure is only shown as a toast.
                                UserManager.saveUser(userInfoResponse);
                                Map<String,Object> map = new HashMap<>();
                                map.put("userTypeId",exsitNameList.get(i).getUserTypeId());
                                presenter.updateUserType(map);

                                // This break leaves only the for loop, so the first matching
                                // identity wins.
                                break;
                            }
                        }
                        if(isteacher){
                            tv_teacher_tips.setVisibility(View.GONE);
                        }else{
                            // No type 3 to 5 identity was found, so the tips line is shown and the
                            // status of application type 2 is requested.
                            tv_teacher_tips.setVisibility(View.VISIBLE);
                            //判断是否申请，申请中，
                            Map<String,Object> map = new HashMap<>();
                            map.put("applyType",2);
                            presenter.checkApplyStatus(map);
                        }
                        break;
                    default:
                        boolean hasUserType2 = false;
                        for (int i = 0; i < exsitNameList.size(); i++) {
                            if(exsitNameList.get(i).getUserTypeId()==2){
                                hasUserType2 = true;
                                break;
                            }
                        }
                        if(hasUserType2){
                            userInfoResponse.setUserType(2);
                            UserManager.saveUser(userInfoResponse);
                            Map<String,Object> map = new HashMap<>();
                            map.put("userTypeId",2);
                            presenter.updateUserType(map);
                        }else{
                            userInfoResponse.setUserType(1);
                            UserManager.saveUser(userInfoResponse);
                            Map<String,Object> map = new HashMap<>();
                            map.put("userTypeId",1);
                            presenter.updateUserType(map);
                        }
                        tv_teacher_tips.setVisibility(View.VISIBLE);
                        break;

                }
                // Rebuilds the drawer label from the possibly changed user type, with the same
                // rules initView uses.
                String classInfo;
                String gradeName = userInfoResponse.getGradeName();
                String className = userInfoResponse.getClassName();
                if(userInfoResponse.getUserType() == 3){
                    classInfo = gradeName+className+"班主任";
                }else if(userInfoResponse.getUserType() == 4){
                    classInfo = "校医";
                }else if(userInfoResponse.getUserType() == 5){
                    classInfo = "校长";
                }else {
                    classInfo = gradeName+className ;
                }


                tv_grand_class.setText(classInfo);


                // Keeps an open ranking tab matched to the new role: the teacher variant after a
                // successful switch to type 3 to 5, and the normal variant otherwise.
                if(isteacher){
                    if(currentFragment==paihangNormalFragment){
                        switchFragment(paihangTeacherFragment);
                    }

                }else{
                    if(currentFragment==paihangTeacherFragment){
                        switchFragment(paihangNormalFragment);
                    }
                }



                break;
            case R.id.intro_img:
                startActivity(new Intent(this, JianceD1Activity.class));
                break;

            default:
                break;
        }
        }
    /**
     * 0 means the last checkApplyStatus came from the role switch button, and 1 means it came from
     * the ranking tab. The response is matched to whichever was set last.
     */
    int checkType = 0;
    //检测使用的权限
    String[] examPermissions = new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    //分享使用的权限
    String[] sharePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    //分享使用的权限回调
    PermissionsUtil.IPermissionsResult sharePermissionsResult = new PermissionsUtil.IPermissionsResult () {
        @Override
        public void passPermissons() {

            String filePath = ImageYaSuoUtils.saveBitmap(loadBitmapFromView(bottom_view));

            File file = new File(filePath);

            Uri imageUri = getImageContentUri(getApplicationContext(),file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType("image/*");
            Intent shareIntent = Intent.createChooser(intent,"分享");
            startActivity(shareIntent);

        }

        // A denied permission simply ends the share without any message.
        @Override
        public void forbitPermissons() {


        }
    };
    //检测使用的权限回调
    PermissionsUtil.IPermissionsResult examPermissionsResult = new PermissionsUtil.IPermissionsResult () {
        @Override
        public void passPermissons() {
                // Checks the freshly stored user: with a result flag of 1 it goes straight to
                // JianceSpeakActivity, otherwise showX1Dialog lets the user choose the next
                // screen.
                if(UserManager.readUser().getHaveResult() == 1){
                    Intent intent = new Intent(MainTabsFragmentActivity.this, JianceSpeakActivity.class);
                    startActivity(intent);
                }else{
                    showX1Dialog();
                }

        }

        @Override
        public void forbitPermissons() {

        }
    };

    /**
     * Looks for an existing MediaStore image row whose DATA column equals the file's absolute path
     * and builds its content URI from the row id. If there is no such row, a new one is inserted
     * with that path. The result is null if the query finds nothing and the insert returns null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);

        Uri uri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {//查询指定路径的图片状态
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                uri = Uri.withAppendedPath(baseUri, "" + id);
            }
            cursor.close();
        }
        // Reached both when the query returned no cursor and when the cursor had no rows.
        if (uri == null) {
            //图片未登记时插入媒体库
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }
    /**
     * Draws the ScrollView's full content, not just its visible part, onto a white ARGB_8888
     * bitmap that is as wide as the screen and as tall as its children combined.
     */
    private Bitmap loadBitmapFromView(ScrollView v) {
        int w = ScreenUtil.getScreenWidth(getApplicationContext());
        int h = 0;
//获取ScrollView内容实际高度
        for (int i = 0; i < v.getChildCount(); i++) {
            // Sums child heights because a ScrollView's own height is only its viewport. With one
            // 3000 px child the bitmap is 3000 px tall, and a total height of 0 makes createBitmap
            // throw.
            h += v.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Lays the view out at the bitmap size before drawing, so the whole content fits the
        // canvas; this changes the view's on-screen bounds until the next layout pass.
        v.layout(0, 0, w, h);
        v.draw(canvas);
        return bitmap;
    }
    /**
     * The center button starts the exam permission flow directly, without the participation and
     * time-window checks of tab 4.
     */
    @OnClick(R.id.center_btn)
    public void onCenterClick(LinearLayout linearLayout){
        PermissionsUtil.getInstance().chekPermissions(this, examPermissions, examPermissionsResult);


    }

    @Override
    public MainTabsContact.presenter onBindPresenter() {
        presenter = new MainTabsPresenter(this);
        return presenter;
    }



    /**
     * Interprets data 0 as no application made and anything else as an application in progress.
     * Both cases branch on checkType to pick the follow-up for the role switch or the ranking tab.
     */
    @Override
    public void checkApplyStatusSuccess(BaseResponse<Integer> result) {
       if(result!=null){
           int data = result.getData();
           // Role switch: with no application the user is sent to RegistTeacherActivity, otherwise
           // a single-button dialog is shown.
           if(checkType==0){
               if(data==0){//为申请不需要判断是否处于申请中
                   startActivity(new Intent(this, RegistTeacherActivity.class));
               }else{//申请中，
                   CustomDialog applyingDialog = CustomDialog.build2(this, null, R.layout.activity_dialog_3);
                   applyingDialog.setOnClickListener(R.id.activity_dialog_3_button,new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           applyingDialog.dismiss();
                       }
                   });
                   applyingDialog.show();

               }
           }else{
               // Ranking tab: data 0 offers a way to RealNameAuthActivity, and any other value
               // shows a dialog that only closes. Neither case opens the ranking fragment.
               if(data==0){
                   AlertDialog myDialog = new AlertDialog(this).builder();
                   myDialog.setGone().setTitle("温馨提示")
                           .setMsg("由于您尚未实名认证，无法查看排行榜信息，请前往确认")
                           .setNegativeButton("取消", null)
                           .setPositiveButton("前往", new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   Intent intent = new Intent(MainTabsFragmentActivity.this, RealNameAuthActivity.class);
                                   startActivity(intent);
                                   myDialog.dismiss();
                               }
                           }).show();
               }else{
                   AlertDialog myDialog = new AlertDialog(this).builder();
                   myDialog.setGone().setTitle("温馨提示")
                           .setMsg("您的实名认证正在审核中，请审核通过后再查看排行榜")
                           .setNegativeButton("取消", null)
                           .setPositiveButton("确定", new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   myDialog.dismiss();
                               }
                           }).show();
               }
           }

       }


    }

    @Override
    public void checkApplyStatusFailure(String msg) {

    }
    @Override
    public void updateUserTypeSuccess(BaseResponse<Integer> result) {
        Log.e("updateUserTypeSuccess","切换成功");

    }

    @Override
    public void updateUserTypeFailure(String msg) {
        Log.e("updateUserTypeFailure",msg);
        ToastUtil.showShortToast(msg);

    }

    /**
     * Fills the share card with the cached avatar and nickname and the SPH and increase values
     * from the response. The avatar is loaded circle-cropped with memory and disk caching off, so
     * a changed avatar at the same URL is fetched again.
     */
    @Override
    public void shareInformationSuccess(BaseResponse<ShareInfoResponse> result) {
        String headUrl = userInfoResponse.getHeadUrl();

        String nickname = userInfoResponse.getNickname();
        if(result!=null&&result.getData()!=null){
            Log.e("shareinfo",result.getData().toString());

            RequestOptions mRequestOptions = RequestOptions.circleCropTransform().
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            Glide.with(this).load(headUrl).apply(mRequestOptions).
                    placeholder(R.mipmap.logo_cricle).into(iv_headpic_share);
            tv_username_share.setText(nickname);

            // SPH values get an explicit sign and the degree suffix. For example, 150 gives
            // "+150度", -75 gives "-75度" and 0 gives "0度".
            int leftSPH = result.getData().getLeftSPH();
            int rightSPH = result.getData().getRightSPH();
            String leftSPHS = "0度";
            String rightSPHS = "0度";
            if(leftSPH>0){
                leftSPHS = "+"+leftSPH+"度";
            }else  if(leftSPH<0){
                leftSPHS = leftSPH+"度";
            }

            if(rightSPH>0){
                rightSPHS = "+"+rightSPH+"度";
            }else  if(rightSPH<0){
                rightSPHS = rightSPH+"度";
            }
            tv_leftsph_share.setText(leftSPHS);
            tv_rightSPH_share.setText(rightSPHS);

            // Positive increases get a plus sign and the red shape, and negative ones the green
            // shape. Exactly 0 hides the view, so 2.5 shows "+2.5%" in red and -1.0 shows "-1.0%"
            // in green.
            double leftIncrease = result.getData().getLeftIncrease();
            double rightIncrease = result.getData().getRightIncrease();
            String leftIncreaseS = "";
            String rightIncreaseS = "";
            if(leftIncrease>0){
                leftIncreaseS = "+"+leftIncrease+"%";
                tv_leftIncrease_share.setBackgroundResource(R.drawable.tv_red_shape);
                tv_leftIncrease_share.setVisibility(View.VISIBLE);
            }else  if(leftIncrease<0){
                leftIncreaseS = leftIncrease+"%";
                tv_leftIncrease_share.setBackgroundResource(R.drawable.tv_green_shape);
                tv_leftIncrease_share.setVisibility(View.VISIBLE);
            }else{
                tv_leftIncrease_share.setVisibility(View.GONE);
            }
            tv_leftIncrease_share.setText(leftIncreaseS);


            if(rightIncrease>0){
                rightIncreaseS = "+"+rightIncrease+"%";
                tv_rightIncrease_share.setBackgroundResource(R.drawable.tv_red_shape);
                tv_rightIncrease_share.setVisibility(View.VISIBLE);

            }else  if(rightIncrease<0){
                rightIncreaseS = rightIncrease+"%";
                tv_rightIncrease_share.setBackgroundResource(R.drawable.tv_green_shape);
                tv_rightIncrease_share.setVisibility(View.VISIBLE);

            }else{
                tv_rightIncrease_share.setVisibility(View.GONE);

            }
            tv_rightIncrease_share.setText(rightIncreaseS);

        }

    }

    @Override
    public void shareInformationFailure(String msg) {

    }

    /**
     * Shows the title and content in a dialog that either of two controls closes; a null result
     * shows nothing.
     */
    @Override
    public void getLittleKnowLedgeSuccess(GetLittleKnowledge littleKnowledge) {
        if(littleKnowledge!=null){
            String content = littleKnowledge.getContent();
            String title = littleKnowledge.getTitle();
            CustomDialog custom2Dialog = CustomDialog.build2(this, null, R.layout.activity_dialog_2);
            custom2Dialog.setTextView(R.id.fragment_dialog_tv_title,title);
            custom2Dialog.setTextView(R.id.fragment_dialog_tv_content,content);
            custom2Dialog.setOnClickListener(R.id.fragment_dialog_2_btn,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    custom2Dialog.dismiss();
                }
            });
            custom2Dialog.setOnClickListener(R.id.fragment_dialog_2_iv,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    custom2Dialog.dismiss();
                }
            });
            custom2Dialog.show();
        }
    }

    @Override
    public void getLittleKnowLedgeFailed(String msg) {
        ToastUtil.showShortToast(msg);
    }

    /**
     * Asks for participation consent before tabs 4 to 6 open. Agreeing sends request code 1,
     * refusing sends code 2 and returns to home. The choice is kept in isParticipateIn for
     * setParticipateInSuccess.
     */
    private void showFirstDialog() {
        CustomDialog custom2Dialog = CustomDialog.build2(this, null, R.layout.activity_dialog_new1);
        custom2Dialog.setTextView(R.id.activity_dialog_new1_content,"在医师指导下完成的家庭检查和干预，对孩子的近视预防和控制是有帮助的。");
        custom2Dialog.setTextView(R.id.activity_dialog_new1_button,"是，同意");
        custom2Dialog.setTextView(R.id.activity_dialog_new1_button1,"不，反对");
        custom2Dialog.setOnClickListener(R.id.activity_dialog_new1_button,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before the request, since the success callback reads it to decide
                // whether to continue into the exam permission flow.
                isParticipateIn = 1;
                    ParticipateInRequest request = new ParticipateInRequest(1);
                    presenter.setParticipateIn(request);

                custom2Dialog.dismiss();

            }
        });
        custom2Dialog.setOnClickListener(R.id.activity_dialog_new1_button1,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refusing sets the flag and moves back to the home tab before the request is
                // sent.
                isParticipateIn = 0;
                //切换回主页
                switchFragment(homeFragment);
                ((RadioButton)findViewById(R.id.tabs_button_id_0)).setChecked(true);
                ParticipateInRequest participateInRequest = new ParticipateInRequest(2);

                presenter.setParticipateIn(participateInRequest);
                custom2Dialog.dismiss();
            }
        });
        custom2Dialog.show();
    }
    /**
     * Last consent choice from showFirstDialog: 1 means agreed and 0 means refused.
     */
    private int isParticipateIn = 0;
    /**
     * Only after the server confirms does the local record become "1"; the exam permission check
     * then starts at once, so agreeing leads straight into the exam flow.
     */
    @Override
    public void setParticipateInSuccess(BaseResponse<Integer> result) {
        if(isParticipateIn==1){
            userInfoResponse.setIsParticipateIn("1");
            PermissionsUtil.getInstance().chekPermissions(MainTabsFragmentActivity.this, examPermissions, examPermissionsResult);

        }else{
            // A refusal stores "0" locally even though request code 2 was sent.
            userInfoResponse.setIsParticipateIn("0");

        }
        UserManager.saveUser(userInfoResponse);
    }

    /**
     * On failure the local flag goes back to "0", so the next tap on tabs 4 to 6 asks for consent
     * again.
     */
    @Override
    public void setParticipateInFailed(String msg) {
        userInfoResponse.setIsParticipateIn("0");

    }

    /**
     * Start and end of the exam window in epoch milliseconds; both are 0 until the first
     * successful response.
     */
    long nextCheckTimeL;
    long nextCheckTimeEndL;
    @Override
    public void getNextCheckTimeSuccess(GetNextCheckTimeResponse result) {
        if(result!=null){
            nextCheckTimeL = result.getNextCheckTimeL();
            // The window is one hour long: 60 × 60 × 1000 = 3,600,000 ms after the start.
            nextCheckTimeEndL =nextCheckTimeL + 60*60*1000;

            nextCheckTime = result.getNextCheckTime();
        }


    }

    @Override
    public void getNextCheckTimeFailed(String msg) {

    }
    /**
     * Shown when the user has no result yet. The first button opens YuJingJ4Activity when
     * effectiveStartTime is null or empty and JianceSpeakActivity otherwise; the second opens
     * YuJingConfigActivity.
     */
    private void showX1Dialog() {
        CustomDialog custom2Dialog = CustomDialog.build2(this, null, R.layout.activity_dialog_x1);
        custom2Dialog.setOnClickListener(R.id.activity_dialog_new1_button,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String effectiveStartTime = userInfoResponse.getEffectiveStartTime();
                if(effectiveStartTime==null||"".equals(effectiveStartTime)){
                    custom2Dialog.dismiss();
                    Intent intent = new Intent(MainTabsFragmentActivity.this, YuJingJ4Activity.class);
                    startActivity(intent);
                }else{
                    custom2Dialog.dismiss();
                    Intent intent = new Intent(MainTabsFragmentActivity.this, JianceSpeakActivity.class);
                    startActivity(intent);
                }


            }
    });
        custom2Dialog.setOnClickListener(R.id.activity_dialog_new1_button1,new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            custom2Dialog.dismiss();
            Intent intent = new Intent(MainTabsFragmentActivity.this, YuJingConfigActivity.class);
            startActivity(intent);
        }
    });
        custom2Dialog.show();
    }
    /**
     * Tells the user the exam tab is outside its window and shows the stored next check time text.
     */
    private void showWrongTimeDialog() {
        CustomDialog custom2Dialog = CustomDialog.build2(this, null, R.layout.activity_dialog_wrong_titme);
        custom2Dialog.setTextView(R.id.dialog_wrong_text,nextCheckTime);

        custom2Dialog.setOnClickListener(R.id.activity_dialog_new1_button,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom2Dialog.dismiss();
            }
        });
        custom2Dialog.show();
    }

}
