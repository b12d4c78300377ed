/*
 * Declares the remote endpoints as a Retrofit interface that RetrofitFactory turns into one shared
 * proxy bound to BASE_URL. Every method is a POST under the NNZJService.asmx path, and every
 * result is an RxJava Observable of BaseResponse wrapped around the payload type. Request bodies
 * are either typed request beans or free-form maps, serialized by the converter configured in
 * RetrofitFactory. All calls share that factory's cookie jar, so cookies the server sets in one
 * response are sent with later calls such as checkSession.
 */
package com.lorvania.app.api;

import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.CautionResponse;
import com.lorvania.app.bean.CnstOfSchoolResponse;
import com.lorvania.app.bean.CurveAndTrendResponse;
import com.lorvania.app.bean.DynamicResponse;
import com.lorvania.app.bean.GetCurveDetailResponse;
import com.lorvania.app.bean.GetDynamicDetailResponse;
import com.lorvania.app.bean.GetGradeInfoResponse;
import com.lorvania.app.bean.GetLittleKnowledge;
import com.lorvania.app.bean.GetNextCheckTimeResponse;
import com.lorvania.app.bean.GetSystemNewsResponse;
import com.lorvania.app.bean.GetTokenResponse;
import com.lorvania.app.bean.HeightOrWeightResponse;
import com.lorvania.app.bean.NearUploadResponse;
import com.lorvania.app.bean.PictureGirdResponse;
import com.lorvania.app.bean.RankingItemResponse;
import com.lorvania.app.bean.RecordAxisResponse;
import com.lorvania.app.bean.RecordResponse;
import com.lorvania.app.bean.RecordSightResponse;
import com.lorvania.app.bean.SPHOfWeekResponse;
import com.lorvania.app.bean.SchoolResponse;
import com.lorvania.app.bean.ShareInfoResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.WeChatForAppResponse;
import com.lorvania.app.bean.request.ApplyTeacherRequest;
import com.lorvania.app.bean.request.CurveAndTrendRequest;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.bean.request.GetDynamicDetailRequest;
import com.lorvania.app.bean.request.HeightOrWeightRequest;
import com.lorvania.app.bean.request.InsertArchivesRequest;
import com.lorvania.app.bean.request.InsertRecordOfUserRequest;
import com.lorvania.app.bean.request.NearUploadRequest;
import com.lorvania.app.bean.request.ParticipateInRequest;
import com.lorvania.app.bean.request.RankingRequest;
import com.lorvania.app.bean.request.RealNameCheckRequest;
import com.lorvania.app.bean.request.SPHOfWeekRequest;
import com.lorvania.app.bean.request.SearchSchoolRequest;
import com.lorvania.app.bean.request.UpdateCheckStatusRequest;
import com.lorvania.app.bean.request.UpdateCustomInforRequest;
import com.lorvania.app.bean.request.UpdateNickNameRequest;
import com.lorvania.app.bean.request.UploadHeightRequest;
import com.lorvania.app.bean.request.UploadLinkRequest;
import com.lorvania.app.bean.request.UploadWeightRequest;
import com.lorvania.app.bean.request.UserFootPrintUploadRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestApi {

    String BASE_URL = "http://api.service.example:8090/";

    /**
     * 获取验证码
     */
    @POST("NNZJService.asmx/getVerificationCode")
    Observable<BaseResponse<Integer>> getVerificationCode(@Body Map<String, Object> body);


    /**
     * 验证验证码
     */
    @POST("NNZJService.asmx/checkVerificationCode")
    Observable<BaseResponse<UserInfoResponse>> checkVerificationCode(@Body Map<String, Object> body);

    /**
     * 设置预警值
     */
    @POST("NNZJService.asmx/setEarlyWarning")
    Observable<BaseResponse<UserInfoResponse>> setEarlyWarning(@Body EarlyWarningRequest request);

    /**
     * 查询排名
     */
    @POST("NNZJService.asmx/getRankingList")
    Observable<BaseResponse<RankingItemResponse>> getRankingList(@Body RankingRequest request);


    /**
     * 查询每周球镜度
     */
    @POST("NNZJService.asmx/getSPHOfWeek")
    Observable<BaseResponse<SPHOfWeekResponse>> getSPHOfWeek(@Body SPHOfWeekRequest request);


    /**
     * 获取token
     */
    @POST("NNZJService.asmx/getToken")
    Observable<BaseResponse<GetTokenResponse>> getToken(@Body Map<String, Object> body);

    /**
     * 获取系统消息
     */
    @POST("NNZJService.asmx/GetSystemNews")
    Observable<BaseResponse<List<GetSystemNewsResponse>>> getSystemNews();

    /**
     * 搜索学校
     */
    @POST("NNZJService.asmx/searchSchool")
    Observable<BaseResponse<SchoolResponse>> searchSchool(@Body SearchSchoolRequest request);

    /**
     * 获取微信支付参数
     */
    @POST("NNZJService.asmx/WeChatPayForApp")
    Observable<BaseResponse<WeChatForAppResponse>> getWeChatPayParams(@Body Map<String, Object> param);


    /**
     * 更新用户信息
     */
    @POST("NNZJService.asmx/UpdateCustomInfor")
    Observable<BaseResponse<UserInfoResponse>> updateCustomInfor(@Body UpdateCustomInforRequest request);

    /**
     * 获取学校所在地区
     */
    @POST("NNZJService.asmx/getCnstOfSchool")
    Observable<BaseResponse<CnstOfSchoolResponse>> getCnstOfSchool();


    /**
     * 更新是否参与
     */
    @POST("NNZJService.asmx/SetParticipateIn")
    Observable<BaseResponse<Integer>> setParticipateIn(@Body ParticipateInRequest request);

    /**
     * 插入档案
     */
    @POST("NNZJService.asmx/InsertArchives")
    Observable<BaseResponse<Integer>> insertArchives(@Body InsertArchivesRequest request);

    /**
     * 获取动态
     */
    @POST("NNZJService.asmx/GetDynamic")
    Observable<BaseResponse<List<DynamicResponse>>> getDynamic();

    /**
     * 获取动态详情
     */
    @POST("NNZJService.asmx/GetDynamicDetail")
    Observable<BaseResponse<GetDynamicDetailResponse>> getDynamicDetail(@Body GetDynamicDetailRequest request);

    /**
     * 获取档案列表
     */
    @POST("NNZJService.asmx/GetArchivesListForAPP")
    Observable<BaseResponse<List<PictureGirdResponse>>> getArchivesListForAPP();

    /**
     * 更新用户类型
     */
    @POST("NNZJService.asmx/updateUserType")
    Observable<BaseResponse<Integer>> updateUserType(@Body Map<String, Object> param);

    /**
     * 插入球镜度录入
     */
    @POST("NNZJService.asmx/InsertRecordOfUser")
    Observable<BaseResponse<Integer>> insertRecordOfUser(@Body InsertRecordOfUserRequest request);

    /**
     * 插入轴长录入
     */
    @POST("NNZJService.asmx/InsertRecordOfUserAxis")
    Observable<BaseResponse<Integer>> insertRecordOfUserAxis(@Body InsertRecordOfUserRequest request);

    /**
     * 插入视力录入
     */
    @POST("NNZJService.asmx/InsertRecordOfUserSight")
    Observable<BaseResponse<Integer>> insertRecordOfUserSight(@Body InsertRecordOfUserRequest request);


    /**
     * 获取球镜度录入列表
     */
    @POST("NNZJService.asmx/GetRecordList")
    Observable<BaseResponse<List<RecordResponse>>> getRecordList();

    /**
     * 获取视力录入列表
     */
    @POST("NNZJService.asmx/GetRecordSightList")
    Observable<BaseResponse<List<RecordSightResponse>>> getRecordSightList();

    /**
     * 获取轴长录入列表
     */
    @POST("NNZJService.asmx/GetRecordAxisList")
    Observable<BaseResponse<List<RecordAxisResponse>>> getRecordAxisList();

    /**
     * 检测当前 Session 是否过期
     */
    @POST("NNZJService.asmx/checkSession")
    Observable<BaseResponse<UserInfoResponse>> checkSession();

    /**
     * 实名认证
     */
    @POST("NNZJService.asmx/realNameCheck")
    Observable<BaseResponse<Integer>> realNameCheck(@Body RealNameCheckRequest request);

    /**
     * 上传身高
     */
    @POST("NNZJService.asmx/uploadHeight")
    Observable<BaseResponse<Integer>> uploadHeight(@Body UploadHeightRequest request);

    /**
     * 上传体重
     */
    @POST("NNZJService.asmx/uploadWeight")
    Observable<BaseResponse<Integer>> uploadWeight(@Body UploadWeightRequest request);

    /**
     * 上传关联
     */
    @POST("NNZJService.asmx/uploadLink")
    Observable<BaseResponse<Integer>> uploadLink(@Body UploadLinkRequest request);

    /**
     * 获取身高/体重列表
     */
    @POST("NNZJService.asmx/GetHeightOrWeightList")
    Observable<BaseResponse<HeightOrWeightResponse>> getHeightOrWeightList(@Body HeightOrWeightRequest request);

    /**
     *查询当前年级信息
     */
    @POST("NNZJService.asmx/GetGradeInfor")
    Observable<BaseResponse<GetGradeInfoResponse>> getGradeInfor(@Body Map<String, String> param);

    /**
     *获取下次复查时间
     */
    @POST("NNZJService.asmx/GetNextCheckTime")
    Observable<BaseResponse<GetNextCheckTimeResponse>> getNextCheckTime();

    /**
     * 获取健康用眼小知识
     */
    @POST("NNZJService.asmx/getLittleKnowledge")
    Observable<BaseResponse<GetLittleKnowledge>> getLittleKnowledge();

    /**
     * 查询曲线和变化趋势
     */
    @POST("NNZJService.asmx/GetCurveAndTrend")
    Observable<BaseResponse<CurveAndTrendResponse>> getCurveAndTrend(@Body CurveAndTrendRequest request);

    /**
     * 获取曲线详情
     */
    @POST("NNZJService.asmx/GetCurveDetail")
    Observable<BaseResponse<List<GetCurveDetailResponse>>> getCurveDetail();

    /**
     * 更新检查状态
     */
    @POST("NNZJService.asmx/updateCheckStatus")
    Observable<BaseResponse<Integer>> updateCheckStatus(@Body UpdateCheckStatusRequest request);

    /**
     * 获取注意事项内容
     */
    @POST("NNZJService.asmx/getCaution")
    Observable<BaseResponse<CautionResponse>> getCaution();

    /**
     * 更新昵称
     */
    @POST("NNZJService.asmx/updateNickName")
    Observable<BaseResponse<UserInfoResponse>> updateNickName(@Body UpdateNickNameRequest request);

    /**
     * Posts an ApplyTeacherRequest to the applyTeacher path. Like the other write endpoints here
     * it yields a BaseResponse holding an Integer, whose meaning is defined by the server rather
     * than by anything in this interface, so callers must read it against the server's contract.
     */
    @POST("NNZJService.asmx/applyTeacher")
    Observable<BaseResponse<Integer>> applyTeacher(@Body ApplyTeacherRequest request);

    /**
     * Takes no arguments, so the request carries only the empty body and the cookies from the
     * shared jar; the server works out whose data to return from the request alone, and the
     * ShareInfoResponse payload arrives inside BaseResponse like every other result.
     */
    @POST("NNZJService.asmx/shareInformation")
    Observable<BaseResponse<ShareInfoResponse>> shareInformation();

    /**
     * 注销账号
     */
    @POST("NNZJService.asmx/CancellationAccount")
    Observable<BaseResponse<Integer>> cancellationAccount();

    /**
     * 提交评估
     */
    @POST("NNZJService.asmx/custNewEvaluate")
    Observable<BaseResponse<Integer>> custEvaluate(@Body Map<String, Object> param);

    /**
     * 近距离用眼数据上传
     */
    @POST("NNZJService.asmx/nearUpload")
    Observable<BaseResponse<NearUploadResponse>> nearUpload(@Body NearUploadRequest request);

    /**
     * The body is a Map<String, Object>, so nothing on the client checks key names or value types;
     * entries are serialized as given and must match what the server expects. getGradeInfor is the
     * only map endpoint typed Map<String, String>, while the rest take Object values.
     */
    @POST("NNZJService.asmx/checkApplyStatus")
    Observable<BaseResponse<Integer>> checkApplyStatus(@Body Map<String, Object> param);

    /**
     * 用户足迹上传
     */
    @POST("NNZJService.asmx/UserFootPrintUpload")
    Observable<BaseResponse<Integer>> userFootPrintUpload(@Body UserFootPrintUploadRequest request);
}
