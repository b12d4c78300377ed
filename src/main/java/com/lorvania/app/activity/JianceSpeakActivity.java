/*
 * Guides a two-stage capture with the front camera, first the left eye and then the right eye.
 * Each stage plays an audio prompt, then listens for a spoken OK or a camera-button tap, takes a
 * picture and uploads it as Base64. stepNum and the yuYinComplate callback hold the current stage,
 * and onEvent and the camera listener both dispatch to whichever callback step 2 or step 4 last
 * installed. The left upload runs while the flow moves on to the right eye. The result of the
 * right upload ends the activity through a dialog. onPause closes the camera, cancels recognition,
 * stops audio and drops any pending step.
 */
package com.lorvania.app.activity;

import android.Manifest;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.lorvania.app.R;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.NearUploadResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.bean.request.NearUploadRequest;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.utils.ImageBase64Utils;
import com.lorvania.app.utils.PermissionsUtil;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.view.JianceSpeakAnimView;
import com.lorvania.app.base.BaseActivity;
import com.lorvania.base.dialog.CustomDialog;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.qmuiteam.qmui.widget.QMUITopBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the asr EventManager in onCreate, so recognizer events for this screen arrive in
 * onEvent on this instance.
 */
public class JianceSpeakActivity extends BaseActivity implements EventListener {
    @BindView(R.id.activity_jiance_speak_center_camera)
    CameraView camera;
    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.activity_jiance_speak_animview)
    JianceSpeakAnimView animView;
    @BindView(R.id.activity_jiance_speak_step_layout_text1)
    TextView stepTextView1;
    @BindView(R.id.activity_jiance_speak_step_layout_text2)
    TextView stepTextView2;
    @BindView(R.id.activity_jiance_speak_line0)
    View line0;
    @BindView(R.id.activity_jiance_speak_line1)
    View line1;
    @BindView(R.id.activity_jiance_speak_line2)
    View line2;
    @BindView(R.id.activity_jiance_speak_line3)
    View line3;
    @BindView(R.id.activity_jiance_speak_dot0)
    View dot0;
    @BindView(R.id.activity_jiance_speak_dot1)
    View dot1;
    @BindView(R.id.activity_jiance_speak_dot2)
    View dot2;
    @BindView(R.id.activity_jiance_speak_dot3)
    View dot3;
    @BindView(R.id.cameraButton)
    ImageButton cameraButton;
    /**
     * Voice mode flag, set to true in onCreate. When it is false, steps 1 and 3 skip their audio
     * and go straight to the capture steps, and dot0 and dot2 are hidden.
     */
    private boolean isYuYin;
    /**
     * The prompt player last started, kept so that the next prompt, onPause and onDestroy can stop
     * or release it.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Schedules the delayed move from step 2 to step 3. onPause clears every pending callback on
     * it.
     */
    private final Handler mHandler = new Handler();
    /**
     * Number of left-eye upload attempts for the current image. It is reset to 0 in the step 2
     * callback, not in sendleft, because sendleft calls itself on failure and must keep counting
     * across those calls.
     */
    private int sendlefttimes;
    /**
     * Values 1 and 3 are the audio-prompt stages and 2 and 4 are the capture stages. The camera
     * button only acts when this is 2 or 4.
     */
    private int stepNum = 0;//1 2步为左眼
    String [] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Both callbacks are empty, so granting or refusing the permissions changes nothing in this
     * class.
     */
    PermissionsUtil.IPermissionsResult permissionsResult = new PermissionsUtil.IPermissionsResult() {
        @Override
        public void passPermissons() {

        }

        @Override
        public void forbitPermissons() {
        }
    };

    /**
     * Paints all four dots grey, then paints only the given dot white. dot0 and dot2 belong to the
     * audio-prompt stages and are shown only in voice mode.
     */
    private void showDot(View showdot)
    {
        dot0.setVisibility(isYuYin?View.VISIBLE: View.GONE);
        dot2.setVisibility(isYuYin?View.VISIBLE: View.GONE);

        dot0.setBackgroundColor(Color.parseColor("#888888"));
        dot1.setBackgroundColor(Color.parseColor("#888888"));
        dot2.setBackgroundColor(Color.parseColor("#888888"));
        dot3.setBackgroundColor(Color.parseColor("#888888"));
        // Must come after the four grey calls above so that it overrides them when showdot is one
        // of those dots.
        showdot.setBackgroundColor(Color.parseColor("#ffffff"));
    }
    /**
     * Entry point of the flow, run from every onResume, so returning to the activity restarts the
     * check from the left eye. Any earlier player is stopped and released first so two prompts
     * never overlap.
     */
    final void step1WithLeftMP3()
    {
        stepNum = 1;
        stepTextView1.setText("请按语音指示操作");
        stepTextView2.setText("正在语音播报");

        // Lights only line0 and resets line1 to line3, which matters when onResume restarts the
        // flow after later lines were lit.
        line0.setBackgroundColor(Color.parseColor("#3EB3FF"));
        line1.setBackgroundColor(Color.parseColor("#5B6471"));
        line2.setBackgroundColor(Color.parseColor("#5B6471"));
        line3.setBackgroundColor(Color.parseColor("#5B6471"));

        showDot(dot0);

        if( isYuYin )
        {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
            mMediaPlayer = null;

            //播放左眼提示音频
            MediaPlayer mediaPlayer = MediaPlayer.create(JianceSpeakActivity.this, R.raw.audio1);
            mediaPlayer.setVolume(1,1);
            // Step 2, and with it listening, begins only once this prompt has finished playing.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    step2WithLeftYuyin();
                }
            });
            mMediaPlayer = mediaPlayer;
            mMediaPlayer.start();
        }
        else
        {
            step2WithLeftYuyin();
        }

    }
    /**
     * Step 2 lights line1 and dot1, installs the left-eye callback and starts listening, so either
     * a spoken OK or the camera button can trigger the capture.
     */
    private void step2WithLeftYuyin(){
        line1.setBackgroundColor(Color.parseColor("#3EB3FF"));
        showDot(dot1);
        stepTextView1.setText("说\"OK\"或手动拍照");
        stepTextView2.setText("");

        stepNum = 2;
        // Replaces any earlier callback. onEvent and onPictureTaken both call whatever object is
        // stored here, so this assignment decides how the next picture is handled.
        yuYinComplate = new YuYinComplate() {
            @Override
            void onYuYinComplate()
            {
                // Blocks the camera button so that a tap cannot start a second capture during this
                // stage.
                canCameraButtonEnable = false;
                //关闭语音
                pauseYuyin();
                //拍照
                captureImage();
                //开启动画
                animView.startAnim();

                            // Moves to the right eye after 1500 ms without waiting for the picture
                            // or its upload to finish.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    step3WithRightMP3();

                                }
                            },1500);


            }

            @Override
            void onCameraComplate(byte[] data) {
                sendlefttimes = 0;
                // The raw picture bytes are turned into Base64 text for the request body.
                String base64 = ImageBase64Utils.imageToBase64(data);
                JianceSpeakActivity.this.sendleft(base64);
            }
        };
        // startYuyin also sets canCameraButtonEnable back to true, which opens the manual path for
        // this stage.
        startYuyin();
    }
    /**
     * Uploads the left-eye image. A failed request calls itself again until sendlefttimes reaches
     * 3, so at most three requests are made per image. An error code, or the third failure, is
     * shown as a toast.
     */
    private void sendleft(String base64)
    {
        // The counter is raised before each request. Traced through three failures it goes 1, 2,
        // 3: the failures at 1 and 2 retry, and the failure at 3 shows the toast.
        sendlefttimes++;
        UserInfoResponse response = UserManager.readUser();

        // Needs a saved user with login info, because readUser and getLoginInfo are dereferenced
        // without a check.
        int custID = response.getLoginInfo().getCustID();

        //请求服务器
        RetrofitFactory.getInstance()
                .nearUpload(new NearUploadRequest(custID, NearUploadRequest.EyeTypeLeft, base64))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<NearUploadResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<NearUploadResponse> nearUploadResponseBaseResponse) {
                        // A reply that arrives with a code other than "200" is not retried; only
                        // its message is shown.
                        if (!"200".equals(nearUploadResponseBaseResponse.getErrorCode())) {
                            ToastUtil.showShortToast(nearUploadResponseBaseResponse.getErrorMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 失败后最多重试到第三次
                        if( sendlefttimes < 3 ) {
                            // Sends the same Base64 string again and leaves the counter as it is,
                            // so it keeps climbing toward the limit.
                            sendleft(base64);
                        } else {
                            ToastUtil.showShortToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Unlike step 1, any previous mMediaPlayer is not stopped here, only released, before being
     * replaced.
     */
    final void step3WithRightMP3(){
        // Lights line2 and dot2. line3 stays in the state step 1 left it in.
        line2.setBackgroundColor(Color.parseColor("#3EB3FF"));
        showDot(dot2);
        stepTextView1.setText("请按语音指示操作");
        stepTextView2.setText("正在语音播报");

        //语音
        if( isYuYin ) {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            //播放右眼提示音频
            MediaPlayer mediaPlayer = MediaPlayer.create(JianceSpeakActivity.this, R.raw.audio2);
            mediaPlayer.setVolume(1, 1);
            // As in step 1, completion of the prompt leads into listening in step 4.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    step4WithRightYuyin();
                }
            });

            mMediaPlayer = mediaPlayer;
            mMediaPlayer.start();
        }
        else
        {
            step4WithRightYuyin();
        }
    }
    /**
     * Final stage. It uses the same triggers as step 2, but the picture is uploaded as the right
     * eye, and the outcome ends the activity through a dialog.
     */
    private void step4WithRightYuyin(){
        line3.setBackgroundColor(Color.parseColor("#3EB3FF"));
        showDot(dot3);
        stepTextView1.setText("说\"OK\"或手动拍照");
        stepTextView2.setText("");

        stepNum = 4;
        yuYinComplate = new YuYinComplate() {
            @Override
            void onYuYinComplate()
            {
                // No delayed step follows here; the flow ends when the upload result arrives.
                canCameraButtonEnable = false;
                //关闭语音
                pauseYuyin();
                //拍照
                captureImage();
                //开启动画
                animView.startAnim();
            }

            @Override
            void onCameraComplate(byte[] data) {

                // Unlike the left eye, this is a single request with no retry counter.
                UserInfoResponse response = UserManager.readUser();
                int custID = response.getLoginInfo().getCustID();
                String base64 = ImageBase64Utils.imageToBase64(data);
                //请求服务器
                RetrofitFactory.getInstance()
                        .nearUpload(new NearUploadRequest(custID, NearUploadRequest.EyeTypeRight, base64))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<NearUploadResponse>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseResponse<NearUploadResponse> baseResponse) {
                                // A non-"200" code is passed to this observer's own onError so it
                                // gets the same failure dialog. The return stops the success
                                // dialog from also being built.
                                if (!"200".equals(baseResponse.getErrorCode())) {
                                    onError(new Throwable(baseResponse.getErrorMessage()));
                                    return;
                                }
                                // Success dialog. Its close and confirm buttons both dismiss it
                                // and finish the activity.
                                CustomDialog dialog = CustomDialog.build2(JianceSpeakActivity.this,null, R.layout.activity_dialog_13);
                                dialog.setOnClickListener(R.id.activity_dialog_13_closebutton, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        JianceSpeakActivity.this.finish();
                                    }
                                });
                                dialog.setOnClickListener(R.id.activity_dialog_13_confirmbtn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        JianceSpeakActivity.this.finish();
                                    }
                                });
                                dialog.show();
                            }

                            @Override
                            public void onError(Throwable e) {

                                // The failure dialog is used for both network errors and server
                                // error codes. Its one button dismisses it and finishes the
                                // activity.
                                CustomDialog dialog = CustomDialog.build2(JianceSpeakActivity.this,null, R.layout.activity_dialog_12);
                                dialog.setTextView(R.id.activity_dialog_12_text, "网络异常，检测失败， 请重新检测");
                                dialog.setOnClickListener(R.id.activity_dialog_12_confirmbtn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        JianceSpeakActivity.this.finish();
                                    }
                                });
                                dialog.show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        };
        startYuyin();
    }

    /**
     * A per-stage pair of callbacks: onYuYinComplate runs when the recognizer hears OK, and
     * onCameraComplate receives the bytes of the picture taken. Being an inner class, it can reach
     * the activity's fields and methods.
     */
    abstract class YuYinComplate
    {
        abstract void onYuYinComplate();
        abstract void onCameraComplate(byte[] data);
    }
    private YuYinComplate yuYinComplate;
    /**
     * Speech recognizer channel. Commands go out as named events with JSON parameters, and results
     * come back through onEvent.
     */
    EventManager asr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jiance_speak);

        // Must follow setContentView so the annotated views exist. After it, every @BindView field
        // is set.
        ButterKnife.bind(this);

        topBar.setTitle("开始检测");
        topBar.addLeftImageButton(R.mipmap.jiance_close, R.id.naviback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JianceSpeakActivity.this.finish();
            }
        });

        //语音模式始终开启
        UserInfoResponse response = UserManager.readUser();
        response.getIsVoice();
        isYuYin = true;

        //yuyin
        asr = EventManagerFactory.create(this, "asr");

        asr.registerListener(this); //  EventListener 中 onEvent方法

        PermissionsUtil.getInstance().chekPermissions(this,permissions,permissionsResult);

        //camera
        camera.setFacing(Facing.FRONT);
        camera.setFlash(Flash.OFF);

        // Restricts pictures to at most 1024 on each side, which also bounds the size of the
        // Base64 upload.
        SizeSelector widthSelector = SizeSelectors.maxWidth(1024);
        SizeSelector heightSelector = SizeSelectors.maxHeight(1024);
        SizeSelector sizeSelector = SizeSelectors.and(widthSelector, heightSelector);

        camera.setPictureSize(sizeSelector);
        // Passes each picture to the callback of the current stage. Before step 2 first installs
        // one, the callback is null and the picture is dropped.
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
            super.onPictureTaken(result);
                if (yuYinComplate != null) {
                    yuYinComplate.onCameraComplate(result.getData());
                }
            }
        });

        // Manual capture mirrors the voice path. The flag is checked and then cleared, so repeated
        // taps in one stage take only one picture.
        cameraButton.setOnClickListener(v->{
            if( !canCameraButtonEnable ){return;}

            if( this.stepNum == 2 )
            {
                canCameraButtonEnable = false;
                //关闭语音
                pauseYuyin();
                //拍照
                captureImage();
                //开启动画
                animView.startAnim();


                    // Same 1500 ms hand-off to step 3 as on the voice path.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            step3WithRightMP3();

                        }
                    },1500);

            }
            else if( this.stepNum == 4 )
            {
                canCameraButtonEnable = false;
                //关闭语音
                pauseYuyin();
                //拍照
                captureImage();
                //开启动画
                animView.startAnim();
            }
        });
    }

    /**
     * Returns at once; the picture arrives later in the camera listener's onPictureTaken.
     */
    public void captureImage() {
        camera.takePicture();
    }

    /**
     * Only asr.partial events whose result_type is final_result are examined. String.contains is
     * case sensitive, so a result of "ok" does not match "OK".
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {

        // Malformed event parameters only print a stack trace and are otherwise ignored.
        try {
            if ("asr.partial".equals(name)) {
                // 识别相关的结果都在这里
                JSONObject resultJson = new JSONObject(params);
                String strResultType = resultJson.optString("result_type");
                if("final_result".equals(strResultType)) {
                    Log.e("sssss",resultJson.optString("best_result"));

                    //判断ok
                    JSONArray results_recognition = resultJson.optJSONArray("results_recognition");
                    // Only the first entry of results_recognition is checked.
                    String s = results_recognition.get(0).toString();
                    if( s.contains("OK") )
                    {
                        // Null until step 2 runs, so an OK heard earlier has no effect.
                        if( yuYinComplate != null ){ yuYinComplate.onYuYinComplate(); }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables the camera button and opens a new recognition session. pauseYuyin ends the
     * session with asr.cancel.
     */
    public void startYuyin() {

        canCameraButtonEnable = true;

        Map<String, Object> yuyin_params = new LinkedHashMap<String, Object>(); // 以下参数均为选填

        yuyin_params.put("accept-audio-volume", false); // 设置检测音量变化， 音量变化在 EVENT_VOLUM
        yuyin_params.put("pid", 15362); // 设置识别语言的模型。
        yuyin_params.put("vad.endpoint-timeout", 0); //长語音模式需要设置此参数

        String json; // 可以替换成自己的json
        json = new JSONObject(yuyin_params).toString();

        // The recognizer reports back through onEvent, as registered in onCreate.
        asr.send("asr.start", json, null, 0, 0); // 传入 EventListener 中  回调onEvent
    }

    /**
     * Starts false, so taps before the first listening stage do nothing. startYuyin sets it to
     * true, and each capture sets it back to false.
     */
    private boolean canCameraButtonEnable = false;

    /**
     * Ends listening before each capture and when the activity is paused.
     */
    public void pauseYuyin() {
        asr.send("asr.cancel", "{}", null, 0, 0);
        Log.i("ActivityMiniRecog", "On pause");
    }

    @Override
    protected void onResume() {
        // The camera is opened before step 1 begins, so each return to this screen is a fresh run.
        super.onResume(); camera.open();

        step1WithLeftMP3();
    }

    @Override
    protected void onPause() {
        super.onPause();
        camera.close();
        pauseYuyin();
        // onResume starts the check again from step 1.
        if (mMediaPlayer != null) {
            // The player is stopped but not released; step 1 or onDestroy releases it.
            mMediaPlayer.stop();
        }
        // Drops a pending move to step 3 so it cannot run while the screen is paused.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Releases the last player and clears the field so that nothing uses it afterwards.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        // 必须与registerListener成对出现，否则可能造成内存泄露
        camera.destroy();
        // Cancels any running session before the listener is removed.
        asr.send("asr.cancel", "{}", null, 0, 0);
        asr.unregisterListener(this);
    }

    /**
     * No presenter is used; this activity calls RetrofitFactory directly.
     */
    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    /**
     * Clears the stored voice, glasses and early-warning settings, then sends an early-warning
     * request with cleared values. On a "200" reply it saves the returned user data with isVoice
     * taken from isYuYin, and in voice mode it also sends a second early-warning request.
     */
    public void reset()
    {
        UserInfoResponse response = UserManager.readUser();
        int custID = response.getLoginInfo().getCustID();

        response.setIsVoice(0);
        response.setIsGlasses(null);
        response.setIsStartEarlyWarning(0);
        // Saved before the request, so the cleared values stay stored even if the call fails. On
        // success, the server's data below replaces them.
        UserManager.saveUser(response);

        EarlyWarningRequest request = new EarlyWarningRequest(custID, "00:00", 0, 0, "");
        //请求服务器
        RetrofitFactory.getInstance().setEarlyWarning(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> userInfoResponse) {
                        // Only the error code "200" counts as success.
                        String errorCode = userInfoResponse.getErrorCode();
                        if( "200".equals(errorCode) )
                        {
                            // Overrides the voice flag in the returned data with the local mode
                            // before it is saved.
                            userInfoResponse.getData().setIsVoice(isYuYin ? 1:0);

                            if( isYuYin )
                            {
                                // Sent without waiting for its reply. Its success is ignored and
                                // only a failure shows a toast, so the save and the success toast
                                // below run regardless of its outcome.
                                RetrofitFactory.getInstance().setEarlyWarning(new EarlyWarningRequest(response.getLoginInfo().getCustID(), null, -1, 1, null))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(BaseResponse<UserInfoResponse> userInfoResponseBaseResponse) {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                ToastUtil.showShortToast("网络异常");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                            UserManager.saveUser(userInfoResponse.getData());
                            ToastUtil.showShortToast("重置成功");
                        }
                        else
                        {
                            ToastUtil.showShortToast(userInfoResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToast("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
