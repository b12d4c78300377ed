/*
 * Walks the school search, profile editor, teacher application and real-name check through their
 * real screens, then reads the outcome back from the server through checkSession and
 * checkApplyStatus. SearchSchoolActivity is driven in two stages: first a province and a school
 * type are picked in one list, then the search runs in a second list. The editor and the
 * application reach the same search by following the caller's startActivityForResult into a built
 * search screen. The picked school is then delivered back to the caller, so all tests that need a
 * school end up with 杭州市西湖区第一实验小学.
 */
package com.lorvania.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvania.app.Backend;
import com.lorvania.app.PickedPhoto;
import com.lorvania.app.R;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.manager.UserManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** School search, the profile editor, the teacher application and the real-name check, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class SchoolAndApplicationsTest {

    private static int next = 10;
    /**
     * Kept so the teacher test can have the server approve the application for this account.
     */
    private String phone;

    @Before
    public void setUp() {
        Backend.server();
        RetrofitFactory.clearCookies();
        // The first test here logs in as 13999002010, the next as 13999002011.
        phone = "139990020" + next++;
        Backend.login(phone);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Used wherever the same button is pressed again, as in the validation sequences below, so
     * that each press counts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();  // ButterKnife's click debounce clears on the next loop
    }

    /**
     * Rows exist only after layout. A position outside the laid-out 1920-pixel height has no
     * holder, and the click would throw on null.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks an item of the bottom sheet that is (or is about to be) shown. */
    private static void choose(String item) {
        // The sheet may appear after the click returns, so the helper waits until the latest
        // dialog is showing and contains the item before clicking it.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Backend.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item) != null);
        Backend.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
    }

    /** Province 浙江省 and type 小学, then the search step. */
    private static void toSearchStep(SearchSchoolActivity search) {
        // The first stage starts with two rows. Each stage refuses next until a row is tapped, and
        // tapping row 0 picks 浙江省 and then 小学.
        RecyclerView steps = search.findViewById(R.id.rv_frist);
        Backend.await(() -> steps.getAdapter().getItemCount() == 2);
        click(search, R.id.btn_nextstep);
        assertEquals("请先选择学校城市", ShadowToast.getTextOfLatestToast());
        tapRow(steps, 0);
        assertEquals("浙江省", text(search, R.id.tv_school_area));
        click(search, R.id.btn_nextstep);
        // Picking the province swaps the list to the three school types.
        assertEquals(3, steps.getAdapter().getItemCount());
        click(search, R.id.btn_nextstep);
        assertEquals("请先选择学校类别", ShadowToast.getTextOfLatestToast());
        tapRow(steps, 0);
        click(search, R.id.btn_nextstep);
        // The second stage, with the search box, becomes visible.
        assertEquals(View.VISIBLE, search.findViewById(R.id.linear_second).getVisibility());
    }

    private static void search(SearchSchoolActivity search, String words, int expected) {
        ((EditText) search.findViewById(R.id.et_searchcontent)).setText(words);
        click(search, R.id.iv_search);
        // The count text is the signal that the search has returned; for expected 1, the helper
        // waits for 共有1条检索结果.
        Backend.await(() -> ("共有" + expected + "条检索结果").equals(text(search, R.id.tv_resultcount)));
    }

    /** Taps the caller's school row, picks 杭州市西湖区第一实验小学 in the real search screen and hands its result back. */
    private static void pickSchool(Activity caller, int row) {
        click(caller, row);
        // Consumes the caller's request, which carries the intent the search screen is built from
        // and answered to.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        SearchSchoolActivity search = Robolectric.buildActivity(SearchSchoolActivity.class, started.intent).setup().get();
        toSearchStep(search);
        search(search, "西湖区第一", 1);
        tapRow(search.findViewById(R.id.rv_second), 0);
        assertTrue(search.isFinishing());
        // Hands the search screen's result code and intent to the caller the way onActivityResult
        // would, so the caller's school fields fill as in the app.
        shadowOf(caller).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void schoolSearchReturnsThePickedSchool() {
        SearchSchoolActivity search = Robolectric.buildActivity(SearchSchoolActivity.class).setup().get();
        toSearchStep(search);
        ((EditText) search.findViewById(R.id.et_searchcontent)).setText(" 西湖 ");
        click(search, R.id.iv_search);
        assertEquals("请输入最少4个文字", ShadowToast.getTextOfLatestToast());
        search(search, "西湖区第一", 1);
        tapRow(search.findViewById(R.id.rv_second), 0);

        Intent result = shadowOf(search).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("杭州市西湖区第一实验小学", result.getStringExtra("schoolName"));
        // The returned extras carry the school id and name, plus the type picked in the first
        // stage.
        assertEquals(1, result.getIntExtra("schoolId", 0));
        assertEquals("小学", result.getStringExtra("schoolType"));
    }

    @Test
    public void searchWithoutResultLeavesNoOldRows() {
        SearchSchoolActivity search = Robolectric.buildActivity(SearchSchoolActivity.class).setup().get();
        toSearchStep(search);
        search(search, "西湖区第一", 1);
        // A search with no hits must empty the list rather than keep the row from the previous
        // search.
        search(search, "没有这所学校", 0);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_second)).getAdapter().getItemCount());
    }

    @Test
    public void searchRefusedByTheServerShowsItsMessage() {
        SearchSchoolActivity search = Robolectric.buildActivity(SearchSchoolActivity.class).setup().get();
        toSearchStep(search);
        // Dropping the cookies mid-screen loses the session, so the server refuses the search and
        // the screen shows the server's message.
        RetrofitFactory.clearCookies();
        ((EditText) search.findViewById(R.id.et_searchcontent)).setText("西湖区第一");
        click(search, R.id.iv_search);
        Backend.await(() -> "登录信息已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileEditorSavesSexAgeCityAndPhoto() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rela_userinfo).performClick();
        EditUserInfoActivity edit = ProfileScreensTest.started(info, EditUserInfoActivity.class);

        // Grade and class both depend on a school, and class also depends on a grade, so both are
        // refused before a school is picked.
        click(edit, R.id.linear_choosegrade);
        assertEquals("请先选择学校", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.linear_chooseclass);
        assertEquals("请先选择学校和班级", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.linear_choosesex);
        choose("女");
        click(edit, R.id.linear_chooseage);
        choose("12");
        pickSchool(edit, R.id.linear_chooseschool);
        assertEquals("杭州市西湖区第一实验小学", text(edit, R.id.tv_school));
        click(edit, R.id.linear_choosegrade);
        choose("三年级");
        click(edit, R.id.linear_chooseclass);
        choose("2班");
        assertEquals("三年级", text(edit, R.id.tv_grade));
        assertEquals("2班", text(edit, R.id.tv_class));
        PickedPhoto.pick(edit, edit.findViewById(R.id.rela_choosepic));
        ((EditText) edit.findViewById(R.id.et_city)).setText("杭州");

        click(edit, R.id.edit_info_ensure);
        Backend.await(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        UserInfoResponse saved = RetrofitFactory.getInstance().checkSession().blockingFirst().getData();
        // 女 is saved as sexInput 2, and the age picked as the text 12 is saved as the number 12.
        assertEquals(2, saved.getSexInput());
        assertEquals(12, saved.getAgeInput());
        assertEquals("杭州", saved.getCity());
        assertEquals(1, saved.getSchoolId());
        assertEquals("杭州市西湖区第一实验小学", saved.getSchoolName());
        assertEquals("三年级", saved.getGradeName());
        assertEquals("2班", saved.getClassName());
        // The picked photo was uploaded, and the stored user holds the same address as the server.
        assertTrue(saved.getHeadUrl().endsWith(".jpg"));
        assertEquals(saved.getHeadUrl(), UserManager.readUser().getHeadUrl());
    }

    @Test
    public void teacherApplicationIsSubmittedWithSchoolGradeClassAndPhoto() {
        RegistTeacherActivity apply = Robolectric.buildActivity(RegistTeacherActivity.class).setup().get();
        // Next checks school, role, grade and then class, one at a time and in that order; each
        // toast names the first missing item.
        click(apply, R.id.btn_next);
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
        pickSchool(apply, R.id.linear_chooseschool);
        click(apply, R.id.btn_next);
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.linear_role);
        choose("班主任");
        click(apply, R.id.btn_next);
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        // Class is refused while no grade is chosen, even though a school is already picked.
        click(apply, R.id.linear_class);
        assertEquals("请先选择学校和班级", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.linear_nianji);
        choose("三年级");
        click(apply, R.id.btn_next);
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.linear_class);
        choose("2班");
        click(apply, R.id.btn_next);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.linear_step2).getVisibility());

        click(apply, R.id.btn_submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_username)).setText("王老师");
        click(apply, R.id.btn_submit);
        assertEquals("请上传证件照片", ShadowToast.getTextOfLatestToast());
        PickedPhoto.pick(apply, apply.findViewById(R.id.iv_choosePic));
        click(apply, R.id.btn_submit);
        // The third step appears only once the server has accepted the submission, so the test
        // waits for it.
        Backend.await(() -> apply.findViewById(R.id.rela_step3).getVisibility() == View.VISIBLE);

        // After submitting, the status for applyType 2 reads 1. Approval by phone for type 2 then
        // sets user type 3 on entry 1 of exsitNameList, along with the chosen school, grade and
        // class.
        assertEquals(1, (int) RetrofitFactory.getInstance().checkApplyStatus(Collections.singletonMap("applyType", 2))
                .blockingFirst().getData());
        assertTrue(Backend.server().approveApplication(phone, 2));
        UserInfoResponse teacher = RetrofitFactory.getInstance().checkSession().blockingFirst().getData();
        assertEquals(3, teacher.getExsitNameList().get(1).getUserTypeId());
        assertEquals("三年级", teacher.getGradeName());
        assertEquals("2班", teacher.getClassName());
        assertEquals("杭州市西湖区第一实验小学", teacher.getSchoolName());
    }

    @Test
    public void realNameCheckIsSubmittedAndThenUnderReview() {
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();

        String[] missing = {"请输入姓名", "请输入身份证号", "请选择所在城市", "请选择正面身份证照片"};
        int[] fields = {R.id.activity_realnameauth_name, R.id.activity_realnameauth_peoplecode, R.id.activity_realnameauth_city};
        String[] values = {"张三", "330106201501011234", "杭州"};
        // Each pass submits and expects the toast for the first missing field, then fills it: pass
        // 0 fills the name, 1 the id number and 2 the city. Pass 3, past the three fields, only
        // expects the front-photo toast.
        for (int i = 0; i < missing.length; i++) {
            click(auth, R.id.btn_submit);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                ((EditText) auth.findViewById(fields[i])).setText(values[i]);
            }
        }
        PickedPhoto.pick(auth, auth.findViewById(R.id.activity_realnameauth_zheng_image));
        click(auth, R.id.btn_submit);
        assertEquals("请选择反面身份证照片", ShadowToast.getTextOfLatestToast());
        PickedPhoto.pick(auth, auth.findViewById(R.id.activity_realnameauth_fan_image));
        click(auth, R.id.btn_submit);
        // The screen finishes only after the server accepts the submission, so the test waits for
        // it.
        Backend.await(auth::isFinishing);
        assertEquals("实名认证提交成功", ShadowToast.getTextOfLatestToast());

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Opening the real-name row again now only tells the user that the check is under review.
        info.findViewById(R.id.rela_realname).performClick();
        Backend.await(() -> "您的实名认证正在审核中".equals(ShadowToast.getTextOfLatestToast()));
    }
}
