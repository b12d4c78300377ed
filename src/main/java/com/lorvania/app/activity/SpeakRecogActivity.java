/*
 * A voice recognition screen built on Baidu's speech EventManager for "asr". It registers itself
 * as the event listener and checks audio and phone permissions when created. Recognition starts
 * only when the retry button sends asr.start, and onEvent shows the final recognized text. Pausing
 * or destroying the screen sends asr.cancel, and destroy also unregisters the listener.
 */
package com.lorvania.app.activity;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.utils.PermissionsUtil;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeakRecogActivity extends BaseActivity implements EventListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tv_speakresult)
    TextView tv_result;
    @BindView(R.id.btn_tryagain)
    Button btn_tryagain;
    EventManager asr;
    /**
     * These permissions are passed to PermissionsUtil for checking when the screen is set up.
     */
    String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Both callbacks are empty, so the permission outcome changes nothing on this screen.
     */
    PermissionsUtil.IPermissionsResult permissionsResult = new PermissionsUtil.IPermissionsResult() {
        @Override
        public void passPermissons() {
        }

        @Override
        public void forbitPermissons() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakrecog);
        ButterKnife.bind(this);
        initTopBar();
        initView();
    }

    private void initView() {
        //初始化EventManger
        asr = EventManagerFactory.create(this, "asr");
        //注册自己的输出事件类
        asr.registerListener(this);
        //检测敏感权限
        PermissionsUtil.getInstance().chekPermissions(this, permissions, permissionsResult);
        // The retry button clears the old result before starting a new recognition.
        btn_tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_result.setText("");
                start();
            }
        });
    }

    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle("语音识别");
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // This screen has no presenter, so it returns null.
        return null;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        //解析百度识别返回的语音
        try {
            // Only "asr.partial" events are handled, and within those only a result_type of
            // "final_result" updates the view.
            if ("asr.partial".equals(name)) {
                // 识别相关的结果都在这里

                JSONObject json = new JSONObject(params);
                String result_type = json.optString("result_type");
                Log.e("sssss", result_type);
                if ("final_result".equals(result_type)) {
                    Log.e("sssss", json.optString("best_result"));
                    JSONArray array = json.optJSONArray("results_recognition");
                    // The first entry of results_recognition becomes the shown text, replacing any
                    // earlier result.
                    tv_result.setText(array.get(0).toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the text and a newline to the result view, after logging it.
     */
    private void printLog(String text) {
        Log.e("ssss", text);
        tv_result.append(text + "\n");
    }

    /**
     * 开始识别，点击“重试”按钮后调用。
     */
    public void start() {
        // The parameters are serialized to a JSON string and sent with the start event, with no
        // byte data.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        // 设置识别参数
        params.put("accept-audio-volume", false);
        //发送开始事件开始录音
        String json = new JSONObject(params).toString();
        asr.send("asr.start", json, null, 0, 0);
    }

    /**
     * 取消识别。
     */
    public void pause() {
        // Cancel takes an empty JSON object as its parameters.
        asr.send("asr.cancel", "{}", null, 0, 0);
        Log.i("ActivityMiniRecog", "On pause");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 发送取消事件
        pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消识别并卸载监听器
        asr.send("asr.cancel", "{}", null, 0, 0);
        // The listener is unregistered after the cancel has been sent.
        asr.unregisterListener(this);
    }
}
