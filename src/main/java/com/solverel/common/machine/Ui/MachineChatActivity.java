/*
 * Runs a chat screen between the user and an assistant: typed text, grid picks and press-to-talk
 * dictation become "me" entries in list, each one is posted to a chat API, and the reply is added
 * as a "you" entry and spoken aloud when the VOICE_FLAG preference is on. Dictation flows from the
 * touch listener through voiceControl to mRecoListener, where printResult joins partial results
 * into str and onResult appends the text and calls getMessage. MyAdapter renders list and must be
 * notified after every append. getMessage reads the last list entry, so a message must be added
 * before it is called. Tapping a reply that carries a type passes its dataId to the EventDelegate.
 */
package com.solverel.common.machine.Ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.Api;
import com.solverel.ApiService;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.machine.JsonParser;
import com.solverel.common.machine.Manager.ViewManager;
import com.solverel.common.machine.entity.MachineChatEntity;
import com.solverel.common.machine.entity.MachineMessageEntity;
import com.solverel.common.machine.support.DelegateSupportFactory;
import com.solverel.common.machine.support.EventDelegate;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all chat state in fields shared by the listeners, so the UI callbacks, the network
 * callback and the speech callbacks all mutate the same list, adapter and flags.
 */
public class MachineChatActivity extends BasePresenterActivity {
    protected final String TAG = this.getClass().getSimpleName();
    private ListView listView;
    private ImageView iv_yuyin;
    private InputMethodManager imm;
    private EditText et_message;
    private Button bt_press_speek;
    /**
     * Only the first two names are read: initRead picks index 1 when the machine sex is "0" and
     * index 0 otherwise.
     */
    private String[] voices = new String[]{"xiaoyan", "xiaofeng", "xiaoqi", "vinn", "vils", "aisjiuxu", "aisxping",
            "aisjying", "aisbabyxu", "aisjinger", "yefang", "aisduck", "aisxmeng", "aismengchun", "ziqi", "aisduoxu",
            "xiaoxin", "xiaowanzi"};
    //科大讯飞在线语音朗读合成
    private SpeechSynthesizer mTts;
    /**
     * Created in onCreate before the list item listener can fire; it receives the dataId of tapped
     * replies.
     */
    private EventDelegate mSupportDelegate;
    //科大讯飞语音转字符
    private SpeechRecognizer mIat;
    /**
     * Keyed by the "sn" field of each dictation result; the insertion order of the LinkedHashMap
     * is what makes the joined text follow arrival order.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Reassigned to a fresh instance before every append, so entries already in list are never
     * overwritten by later messages.
     */
    private MachineMessageEntity messageEntity;
    private MyAdapter adapter;
    /**
     * Backing data for MyAdapter; index 0 is always the greeting added in onCreate, and new
     * entries are only appended at the end.
     */
    List<MachineMessageEntity> list = new ArrayList<>();
    /**
     * Built by showPop; shown on press and dismissed on release of the talk button, and it hosts
     * the seven volume bars.
     */
    private Dialog dialog;
    private ImageView iv_mics_one, iv_mics_two, iv_mics_three, iv_mics_four, iv_mics_five, iv_mics_six,
            iv_mics_seven;
    private Vibrator mVibrator;
    /**
     * True while the press-to-talk button replaces the text field; the voice and grid toggles keep
     * it in step with that visibility.
     */
    private boolean speekFlag = false;
    /**
     * Latest joined dictation text, rebuilt by printResult and sent by onResult on the last result.
     */
    private String str;
    //一键控制按钮
    private LinearLayout ll_voice_control;
    private ImageView iv_voic_control;
    private ArrayList<String> faceStr;
    /**
     * Each code point is above 65535, so Character.toChars yields a surrogate pair and each grid
     * label is a two-char string; for example 128513 becomes a String of length 2.
     */
    private int[] face = {128513, 128514, 128515, 128516, 128517, 128518, 128521, 128522, 128523, 128524, 128525,
            128527, 128530, 128531, 128532, 128534, 128536, 128538, 128540, 128541, 128542, 128544, 128545, 128546,
            128547, 128548, 128549, 128552, 128553, 128554, 128555, 128557, 128560, 128561, 128562, 128563, 128565,
            128567, 128568, 128569, 128570, 128571, 128572, 128573, 128574, 128575, 128576, 128581, 128582, 128583,
            128584, 128585, 128586, 128587, 128588, 128589, 128590, 128591};
    /**
     * Mirrors whether gv_face is visible, so the grid button knows whether to open or close it.
     */
    private boolean emojiOpen = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_chat);
        // Converts the code points once up front so MyGvAdapter and the grid click handler share
        // the same ready-made strings.
        faceStr = new ArrayList<>();
        for (int i = 0; i < face.length; i++) {
            faceStr.add(getEmojiStringByUnicode(face[i]));
        }
        // The greeting is added to list before the adapter exists, so the first layout already
        // shows it and initRead can later speak list.get(0).
        messageEntity = new MachineMessageEntity();
        messageEntity.message = "你好，主人，我是您的私人助理" +
                FastData.getMachineName() +
                "，有什么我可以效劳？";
        messageEntity.from = ("you");
        list.add(messageEntity);
        // The vibrator is fetched here because the talk button's ACTION_DOWN buzzes for 50 ms.
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        getSystemService(VIBRATOR_SERVICE);
        // Must run before any press of the talk button: it creates dialog and the mic bar views
        // that the touch listener and onVolumeChanged use.
        showPop();
        // Creates the recognizer that voiceControl starts; the short-press path in the touch
        // listener destroys and rebuilds it through this same method.
        initVoice();
        listView = (ListView) findViewById(R.id.listView);
        iv_yuyin = (ImageView) findViewById(R.id.iv_yuyin);
        bt_press_speek = (Button) findViewById(R.id.bt_press_speek);
        ImageView iv_fasong = (ImageView) findViewById(R.id.iv_fasong);
        ImageView iv_face = (ImageView) findViewById(R.id.iv_face);
        iv_voic_control = (ImageView) findViewById(R.id.iv_voic_control);
        et_message = (EditText) findViewById(R.id.et_message);
        GridView gv_face = (GridView) findViewById(R.id.gv_face);
        gv_face.setAdapter(new MyGvAdapter());
        LinearLayout ll_finish = (LinearLayout) findViewById(R.id.ll_finish);
        ll_voice_control = (LinearLayout) findViewById(R.id.ll_voice_control);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Tapping or focusing the text field closes the grid so the keyboard and grid are never
        // both open.
        et_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gv_face.setVisibility(View.GONE);
                emojiOpen = false;
            }
        });
        et_message.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    gv_face.setVisibility(View.GONE);
                    emojiOpen = false;
                }
            }
        });
        // Hides the keyboard first, then toggles the grid; opening it also leaves voice mode so
        // the text field that receives grid picks is visible.
        iv_face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }

                if (emojiOpen) {
                    gv_face.setVisibility(View.GONE);
                    emojiOpen = false;
                } else {
                    gv_face.setVisibility(View.VISIBLE);
                    emojiOpen = true;
                    if (speekFlag) {
                        iv_yuyin.setImageResource(R.mipmap.icon_yuyin);
                        bt_press_speek.setVisibility(View.GONE);
                        et_message.setVisibility(View.VISIBLE);
                        speekFlag = false;
                    }
                }
            }
        });
        // Flips the stored VOICE_FLAG (default true) and the icon together; switching it off also
        // destroys mTts, which stops any reply being spoken now. Switching it on only affects
        // later replies.
        ll_voice_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean voiceOpen = (boolean) SharedPreferencesUtil.getData(MachineChatActivity.this,
                        SharedPreferencesCommon.VOICE_FLAG, true);
                if (voiceOpen){
                    iv_voic_control.setImageResource(R.mipmap.icon_voice_close);
                    SharedPreferencesUtil.saveData(MachineChatActivity.this,SharedPreferencesCommon.VOICE_FLAG,false);
                    if (mTts != null){
                        mTts.destroy();
                    }
                }else {
                    iv_voic_control.setImageResource(R.mipmap.icon_voice_open);
                    SharedPreferencesUtil.saveData(MachineChatActivity.this,SharedPreferencesCommon.VOICE_FLAG,true);
                }
            }
        });
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Switches between text entry and the press-to-talk button; entering voice mode empties
        // the text field and closes the grid.
        iv_yuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speekFlag) {
                    iv_yuyin.setImageResource(R.mipmap.icon_yuyin);
                    bt_press_speek.setVisibility(View.GONE);
                    et_message.setVisibility(View.VISIBLE);
                    speekFlag = false;
                } else {
                    iv_yuyin.setImageResource(R.mipmap.icon_character);
                    et_message.setVisibility(View.GONE);
                    et_message.setText("");
                    bt_press_speek.setVisibility(View.VISIBLE);
                    speekFlag = true;
                    if (emojiOpen){
                        gv_face.setVisibility(View.GONE);
                        emojiOpen = false;
                    }
                }
            }
        });
        // timeOne and timeTwo live in this listener instance, so a press's duration is measured
        // between its own ACTION_DOWN and ACTION_UP.
        bt_press_speek.setOnTouchListener(new View.OnTouchListener() {
            long timeOne;
            long timeTwo;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下设置颜色
                        mVibrator.vibrate(50);
                        timeOne = System.currentTimeMillis();
                        bt_press_speek.setText("松开 结束");
                        dialog.show();
                        bt_press_speek.setBackgroundResource(R.drawable.bg_press_speek_press);
                        // Clears earlier dictation fragments and starts listening, with results
                        // arriving in mRecoListener.
                        voiceControl();
                        Log.i("test", "ACTION_DOWN");
                        break;

                    case MotionEvent.ACTION_UP:
                        // 松开设置颜色
                        timeTwo = System.currentTimeMillis();
                        bt_press_speek.setText("按住 说话");
                        dialog.dismiss();
                        bt_press_speek.setBackgroundResource(R.drawable.bg_machine_chat_edittext);
                        Log.i("test", "ACTION_UP");
                        Log.i("test", (timeTwo - timeOne) + "时间差");
                        // A press under 500 ms counts as too short: the recognizer is destroyed
                        // and a new one is created, so nothing from that press reaches onResult.
                        // For example, a press from t=1000 to t=1300 gives 300 and is dropped.
                        if ((timeTwo - timeOne) < 500) {
                            mIat.destroy();
                            initVoice();
                            Toast.makeText(MachineChatActivity.this, "按键时间太短", Toast.LENGTH_SHORT).show();

                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs.
                return false;
            }
        });
        iv_fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast; no entry is added and no request is sent.
                if (TextUtils.isEmpty(et_message.getText().toString())) {
                    Toast.makeText(MachineChatActivity.this, "请输入内容(语音或者文字)", Toast.LENGTH_SHORT).show();
                } else {
                    messageEntity = new MachineMessageEntity();
                    messageEntity.message = et_message.getText().toString();
                    messageEntity.from = ("me");
                    // The entry is appended before getMessage because getMessage sends whatever is
                    // last in list.
                    list.add(messageEntity);
                    adapter.notifyDataSetChanged();
                    listView.setSelection(adapter.getCount() - 1);
                    getMessage();
                }


            }
        });
        mSupportDelegate = DelegateSupportFactory.createDelegate();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only replies with a non-empty type react to taps; the greeting, user messages
                // and fallback replies have none.
                if (!TextUtils.isEmpty(list.get(i).type)) {
                    switch (list.get(i).type) {
                        case "1":
                            mSupportDelegate.searchSupply(MachineChatActivity.this, list.get(i).dataId);
                            break;
                        case "2":
                            mSupportDelegate.searchAccessory(MachineChatActivity.this, list.get(i).dataId);
                            break;
                        case "3":
                            mSupportDelegate.openStore(MachineChatActivity.this, list.get(i).dataId, "");
                            break;
                        case "4":
                            mSupportDelegate.openAccessoriesInfo(MachineChatActivity.this, list.get(i).dataId);
                            break;
                        case "5":
                            mSupportDelegate.searchGoods(MachineChatActivity.this, list.get(i).dataId);
                            break;
                        case "6":
                            // For type "6" the dataId holds two comma-separated values; the first
                            // two parts become the two ids passed to openProductDetail. For
                            // example "12,34" gives "12" and "34".
                            String[] str = list.get(i).dataId.split(",");
                            mSupportDelegate.openProductDetail(MachineChatActivity.this, str[0], str[1], "", "");
                            break;

                    }

                }

            }
        });
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        // Scrolls to the last row so the newest message is in view; the same call follows each
        // later append.
        listView.setSelection(adapter.getCount() - 1);
        boolean voiceFlag = (boolean) SharedPreferencesUtil.getData(MachineChatActivity.this,
                SharedPreferencesCommon.VOICE_FLAG, true);
        // Speaks the greeting on entry only when the stored VOICE_FLAG is on, which is the default
        // when nothing is saved.
        if (voiceFlag) {
            initRead(list.get(0).message);
        }
        gv_face.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Appends the picked string to the trimmed text and moves the caret to the end, so
                // trailing spaces typed before the pick are dropped.
                et_message.setText(et_message.getText().toString().trim() + faceStr.get(i));
                et_message.setSelection(et_message.getText().toString().trim().length());
            }
        });

        // Sets the toggle icon from the stored flag so it matches the state the click handler will
        // flip.
        boolean voiceOpen = (boolean) SharedPreferencesUtil.getData(MachineChatActivity.this,
                SharedPreferencesCommon.VOICE_FLAG, true);

        if (voiceOpen){
            iv_voic_control.setImageResource(R.mipmap.icon_voice_open);
        }else {
            iv_voic_control.setImageResource(R.mipmap.icon_voice_close);
        }

    }
    /**
     * Works for code points above the BMP because Character.toChars returns two chars for them.
     */
    private String getEmojiStringByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    /**
     * Posts the last list entry as "content" with the store id and appends the reply
     * asynchronously. It is used for typed and dictated messages alike.
     */
    private void getMessage() {
        //提交列表中最后一条消息
        ApiService api = Api.createApiServiceForMachineJson();
        Map<String, String> map = new HashMap<>();
        // Reads the last entry, so callers must append the user's message first.
        map.put("content", list.get(list.size() - 1).message);
        map.put("storeId", FastData.getStoreId());
        api.getMachineMessage(map).enqueue(new Callback<JSONObject>() {
            // The reply is always added as a "you" entry unless the body is null or a JSON read
            // error throws; every non-success path, parse error or non-100000 code gives the same
            // fallback text, spoken when VOICE_FLAG is on.
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() == null) {
                    return;
                } else {
                    Log.i("test", "onResponse");
                    JSONObject object = response.body();
                    Log.i("test", "object:" + object.toString());
                    try {
                        // getBoolean throws if "success" is missing, and the outer catch then
                        // swallows it, so no reply is added.
                        boolean statue = object.getBoolean("success");
                        if (statue) {
                            Log.i("test", object.toString());
                            try {
                                Gson gson = new Gson();
                                MachineChatEntity entity = gson.fromJson
                                        (object.toString(), MachineChatEntity.class);
                                // A missing result object falls through to the fallback reply
                                // below.
                                if (entity.result != null) {
                                    messageEntity = new MachineMessageEntity();

                                    //只处理返回码为100000的应答
                                    if ("100000".equals(entity.result.data.code)) {
                                        messageEntity.message = entity.result.data.text;
                                        messageEntity.dataId = entity.result.data.dataId;
                                        messageEntity.code = entity.result.data.code;
                                        messageEntity.type = entity.result.data.type;
                                        boolean voiceFlag = (boolean) SharedPreferencesUtil.getData(MachineChatActivity.this,
                                                SharedPreferencesCommon.VOICE_FLAG, true);
                                        if (voiceFlag) {
                                            initRead(entity.result.data.text);
                                        }
                                    } else {
                                        messageEntity.message = "我听不懂你在说什么";
                                        boolean voiceFlag = (boolean) SharedPreferencesUtil.getData(MachineChatActivity.this,
                                                SharedPreferencesCommon.VOICE_FLAG, true);
                                        if (voiceFlag) {
                                            initRead("我听不懂你在说什么");
                                        }
                                    }
                                } else {
                                    //数据没有找到的情况
                                    messageEntity = new MachineMessageEntity();
                                    messageEntity.message = "我听不懂你在说什么";
                                    boolean voiceFlag = (boolean) SharedPreferencesUtil.getData(MachineChatActivity.this,
                                            SharedPreferencesCommon.VOICE_FLAG, true);
                                    if (voiceFlag) {
                                        initRead("我听不懂你在说什么");
                                    }
                                }

                                // Shared tail for the success and fallback branches: mark as
                                // assistant, append, refresh and scroll.
                                messageEntity.from = ("you");
                                list.add(messageEntity);
                                adapter.notifyDataSetChanged();
                                listView.setSelection(adapter.getCount() - 1);


                            } catch (Exception e) {
                                messageEntity = new MachineMessageEntity();
                                messageEntity.message = "我听不懂你在说什么";
                                messageEntity.from = ("you");
                                list.add(messageEntity);
                                adapter.notifyDataSetChanged();
                                listView.setSelection(adapter.getCount() - 1);
                                boolean voiceFlag = (boolean) SharedPreferencesUtil.getData(MachineChatActivity.this,
                                        SharedPreferencesCommon.VOICE_FLAG, true);
                                if (voiceFlag) {
                                    initRead("我听不懂你在说什么");

                                }

                            }
                        } else {
                            // success false shows a toast as well as the fallback reply.
                            Toast.makeText(MachineChatActivity.this,
                                    "错误", Toast.LENGTH_SHORT).show();
                            messageEntity = new MachineMessageEntity();
                            messageEntity.message = "我听不懂你在说什么";
                            messageEntity.from = ("you");
                            list.add(messageEntity);
                            adapter.notifyDataSetChanged();
                            listView.setSelection(adapter.getCount() - 1);
                            boolean voiceFlag = (boolean) SharedPreferencesUtil.getData(MachineChatActivity.this,
                                    SharedPreferencesCommon.VOICE_FLAG, true);
                            if (voiceFlag) {
                                initRead("我听不懂你在说什么");
                            }


                        }
                    } catch (Exception e) {
                    }


                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.i("test", "onFailure");
            }
        });

        // Runs right after enqueue, before any response, so the field is cleared as soon as the
        // request is queued.
        et_message.setText("");

    }

    /**
     * Configures dictation for Mandarin Chinese in the "iat" domain; recreated after a short
     * press, so every setting must stay in this method.
     */
    private void initVoice() {
        //语音转字符
        mIat = SpeechRecognizer.createRecognizer(MachineChatActivity.this, null);
        mIat.setParameter("domain", "iat");            //应用领域
        mIat.setParameter("language", "zh_cn");        //语言
        mIat.setParameter("accent", "mandarin");     //方言
    }

    /**
     * Builds a new synthesizer on each call and starts speaking at once; the voice depends on the
     * machine sex, and speed and volume are fixed values on the SDK's parameter scale.
     */
    private void initRead(String speechString) {
        // 使用SpeechSynthesizer进行初始化合成无UI合成对象
        mTts = SpeechSynthesizer.createSynthesizer(MachineChatActivity.this, null);
        // 设置发音人
        String voiceStatue = FastData.getMachineSex();
        if (voiceStatue.equals("0")) {
            mTts.setParameter("voice_name", voices[1]);//设置发音人
        } else {
            mTts.setParameter("voice_name", voices[0]);//设置发音人
        }
        // 设置语速
        mTts.setParameter("speed", "50");
        // 设置音量
        mTts.setParameter("volume", "80");
        //设置云端
        mTts.setParameter("engine_type", "cloud");
        // 设置合成音频保存路径
        mTts.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");
        mTts.startSpeaking(speechString, mSynListener);

    }

    /**
     * All callbacks are empty; speaking runs without any UI feedback or completion handling.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //会话结束回调接口
        public void onCompleted(SpeechError error) {
        }

        //缓冲进度回调
        public void onBufferProgress(int arg0, int arg1, int arg2, String info) {
        }

        //开始播放
        public void onSpeakBegin() {
        }

        //暂停播放
        public void onSpeakPaused() {
        }

        //播放进度回调
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        //恢复播放回调接口
        public void onSpeakResumed() {
        }

        //会话事件回调接口
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }

    };

    /**
     * Drives the dictation session: volume updates animate the bars in dialog, each result is
     * merged into str, and the last one becomes a user message.
     */
    private RecognizerListener mRecoListener = new RecognizerListener() {
        //听写结果回调接口，多次返回的结果在printResult中累加
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d("Result:", results.getResultString());

            // Runs for every partial result, so str always holds all text received so far this
            // session.
            printResult(results);
            // Only the final result creates the message, which keeps one chat row per press.
            if (isLast) {
                messageEntity = new MachineMessageEntity();
                messageEntity.message = str;
                messageEntity.from = ("me");
                list.add(messageEntity);
                adapter.notifyDataSetChanged();
                listView.setSelection(adapter.getCount() - 1);

                getMessage();
            }
        }

        //出错回调接口
        public void onError(SpeechError error) {
            // A recognizer error only shows a toast; no message is added.
            Toast.makeText(MachineChatActivity.this, "出错了", Toast.LENGTH_SHORT).show();
        }

        //开始录音
        public void onBeginOfSpeech() {
        }

        //volume音量值0~30，data音频数据
        public void onVolumeChanged(int volume, byte[] data) {
            // Maps the 0–30 volume scale to one to seven visible bars in steps of about four; for
            // example volume 18 falls in 17–20 and shows bars one to five. Values outside 0–30
            // leave the bars as they were.
            if (volume >= 25 && volume <= 30) {
                iv_mics_seven.setVisibility(View.VISIBLE);
                iv_mics_six.setVisibility(View.VISIBLE);
                iv_mics_five.setVisibility(View.VISIBLE);
                iv_mics_four.setVisibility(View.VISIBLE);
                iv_mics_three.setVisibility(View.VISIBLE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 21 && volume <= 24) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.VISIBLE);
                iv_mics_five.setVisibility(View.VISIBLE);
                iv_mics_four.setVisibility(View.VISIBLE);
                iv_mics_three.setVisibility(View.VISIBLE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 17 && volume <= 20) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.GONE);
                iv_mics_five.setVisibility(View.VISIBLE);
                iv_mics_four.setVisibility(View.VISIBLE);
                iv_mics_three.setVisibility(View.VISIBLE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 13 && volume <= 16) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.GONE);
                iv_mics_five.setVisibility(View.GONE);
                iv_mics_four.setVisibility(View.VISIBLE);
                iv_mics_three.setVisibility(View.VISIBLE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 9 && volume <= 12) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.GONE);
                iv_mics_five.setVisibility(View.GONE);
                iv_mics_four.setVisibility(View.GONE);
                iv_mics_three.setVisibility(View.VISIBLE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 5 && volume <= 8) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.GONE);
                iv_mics_five.setVisibility(View.GONE);
                iv_mics_four.setVisibility(View.GONE);
                iv_mics_three.setVisibility(View.GONE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 0 && volume <= 4) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.GONE);
                iv_mics_five.setVisibility(View.GONE);
                iv_mics_four.setVisibility(View.GONE);
                iv_mics_three.setVisibility(View.GONE);
                iv_mics_two.setVisibility(View.GONE);
                iv_mics_one.setVisibility(View.VISIBLE);
            }
        }

        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        // The recognized text is sent from onResult once the last result has arrived.
        public void onEndOfSpeech() {
        }
    };

    /**
     * Clearing first stops fragments from the previous press leaking into this session's text.
     */
    private void voiceControl() {
        mIatResults.clear();
        mIat.startListening(mRecoListener);
    }

    /**
     * Parses the text from one result and stores it under its sn, then rebuilds str from every
     * stored fragment in insertion order. For example sn "1" giving "A" then sn "2" giving "B"
     * yields "AB"; a repeated sn replaces its text but keeps its place.
     */
    private void printResult(RecognizerResult result) {
        String text = JsonParser.parseIatResult(result.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            // If the JSON cannot be parsed, sn stays null and the fragment is stored under a null
            // key, which the map accepts.
            JSONObject resultJson = new JSONObject(result.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }


        str = resultBuffer.toString();
    }

    /**
     * Inflates the volume dialog and keeps references to its seven bars for onVolumeChanged; the
     * dialog uses a custom style and is only shown while the talk button is held.
     */
    private void showPop() {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dialog_speek, null);
        view.setGravity(Gravity.CENTER);
        iv_mics_seven = (ImageView) view.findViewById(R.id.iv_mics_seven);
        iv_mics_six = (ImageView) view.findViewById(R.id.iv_mics_six);
        iv_mics_five = (ImageView) view.findViewById(R.id.iv_mics_five);
        iv_mics_four = (ImageView) view.findViewById(R.id.iv_mics_four);
        iv_mics_three = (ImageView) view.findViewById(R.id.iv_mics_three);
        iv_mics_two = (ImageView) view.findViewById(R.id.iv_mics_two);
        iv_mics_one = (ImageView) view.findViewById(R.id.iv_mics_one);
        dialog = new Dialog(MachineChatActivity.this, R.style.MyDialogStyle);
        dialog.getWindow().setContentView(view);


    }

    /**
     * Caches the row views of item_machine_chat_all so recycled rows skip findViewById.
     */
    public class ViewHolder {
        LinearLayout ll_one;
        LinearLayout ll_two;
        TextView tv_message_you;
        ImageView iv_machine_head;
        ImageView iv_head_me;
        TextView tv_message_me;
    }


    /**
     * Renders list with one layout per row, hiding the assistant or the user half according to the
     * entry's from value.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            String from = list.get(i).from;

            ViewHolder holder;
            // A recycled row reuses its holder from the tag; a new row is inflated and tagged
            // once.
            if (view == null) {
                inflater = LayoutInflater.from(MachineChatActivity.this);
                view = inflater.inflate(R.layout.item_machine_chat_all, viewGroup, false);
                holder = new ViewHolder();
                holder.ll_one = (LinearLayout) view.findViewById(R.id.ll_one);
                holder.ll_two = (LinearLayout) view.findViewById(R.id.ll_two);
                holder.tv_message_you = (TextView) view.findViewById(R.id.tv_message_you);
                holder.iv_machine_head = (ImageView) view.findViewById(R.id.iv_machine_head);
                holder.iv_head_me = (ImageView) view.findViewById(R.id.iv_head_me);
                holder.tv_message_me = (TextView) view.findViewById(R.id.tv_message_me);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Entries whose from is neither "you" nor "me" keep whatever halves the recycled row
            // last showed.
            switch (from) {
                case "you":
                    holder.ll_two.setVisibility(View.GONE);
                    holder.ll_one.setVisibility(View.VISIBLE);
                    // Without a stored photo path the machine avatar falls back to a built-in
                    // image chosen by sex, "0" giving the man image.
                    if (TextUtils.isEmpty(FastData.getMachinePhotoPath())) {
                        if (FastData.getMachineSex().equals("0")) {
                            holder.iv_machine_head.setImageResource(R.mipmap.machine_head_man_small);
                        } else {
                            holder.iv_machine_head.setImageResource(R.drawable.ninja);
                        }
                    } else {
                        Glide.with(MachineChatActivity.this)
                                .load("https://f.example/" + FastData.getMachinePhotoPath())
                                .into(holder.iv_machine_head);
                    }

                    holder.tv_message_you.setText(list.get(i).message);
                    // Tapping the assistant's avatar opens MachineDetailActivity; errors from the
                    // click stream are only logged.
                    RxView.clicks(holder.iv_machine_head)
                            .subscribe( t -> {
                                Intent intent = new Intent(MachineChatActivity.this, MachineDetailActivity.class);
                                startActivity(intent);
                            }, throwable -> {
                                Log.e(TAG, "error", throwable);
                            });
                    break;
                case "me":
                    holder.ll_one.setVisibility(View.GONE);
                    holder.ll_two.setVisibility(View.VISIBLE);
                    holder.tv_message_me.setText(list.get(i).message);
                    // The user avatar loads from the stored STOREPATH value and shows a built-in
                    // image if loading fails.
                    Glide.with(MachineChatActivity.this)
                            .load(SharedPreferencesUtil.getData(MachineChatActivity.this, SharedPreferencesCommon.STOREPATH, ""))
                            .error(R.mipmap.aaaaa_r)
                            .into(holder.iv_head_me);
                    break;
            }

            return view;
        }
    }

    /**
     * Stops and releases any reply being spoken when the screen leaves the foreground; a later
     * reply builds a new synthesizer in initRead.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mTts != null) {
            mTts.destroy();
        }
    }

    /**
     * Sets the app-wide showMachineBoolean flag and brings the floating ball back before releasing
     * the recognizer.
     */
    @Override
    protected void onDestroy() {
        SolveRelApp.showMachineBoolean = true;
        ViewManager instance = ViewManager.getInstance(this);
        ViewManager.floatBall.init();
        instance.showFloatBall();
        if (mIat != null) {
            mIat.destroy();
        }
        super.onDestroy();
    }

    /**
     * Supplies the strings in faceStr to the grid, one text cell per string, in the same order as
     * face.
     */
    private class MyGvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return faceStr.size();
        }

        @Override
        public Object getItem(int i) {
            return faceStr.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each cell is inflated fresh and not recycled, which keeps the label tied to position
            // i.
            view = LayoutInflater.from(MachineChatActivity.this).inflate(R.layout.item_gv_face,null);
            TextView tv_face = (TextView) view.findViewById(R.id.tv_face);
            tv_face.setText(faceStr.get(i));
            return view;
        }
    }
}
