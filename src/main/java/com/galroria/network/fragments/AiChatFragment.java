/*
 * Runs an AI chat screen that holds both a list of past sessions and a live chat view in one
 * layout, switching between them through chatRootLayout and historyRootLayout. Typed text, or
 * speech recorded while the user holds the voice button, goes to a WebSocket client. Replies
 * stream back through WsListener, which posts view changes to the handler and routes reply audio
 * URLs to the selected speakers: over MQTT or an HTTP command for networked devices, or through a
 * MediaPlayer per device key for Bluetooth and the phone speaker. Shared state includes chatlist,
 * llmlist, mCurentRole, currentChatSessionId and mainService's selected-device list.
 * connectWebsocket does nothing until a role exists and llmAdapter.selectIndex points into
 * llmlist.
 */
package com.galroria.network.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.ReChargeActivity;
import com.galroria.network.adapters.AiChatAdapter;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.adapters.HistoryAiChatAdapter;
import com.galroria.network.adapters.LLMAdapter;
import com.galroria.network.adapters.SelectAiPlatfromAdapter;
import com.galroria.network.adapters.SelectDeviceAdapter;
import com.galroria.network.beans.AILLMBean;
import com.galroria.network.beans.AiAudioDataBean;
import com.galroria.network.beans.AiChatBean;
import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.AiMusicResultBean;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.MaskDialog;
import com.galroria.network.databinding.FragmentAiChatBinding;
import com.galroria.network.events.AiChatEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.AiWebSocketClient;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.OkHttp3Util;
import com.galroria.network.utils.OpusAudioPlayer;
import com.galroria.network.utils.PermissionExplainDialog;
import com.galroria.network.utils.SoftKeyBoardListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.SelectSWDeviceBean;
import io.flutter.adapter.Utils;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.concentus.OpusDecoder;
import org.concentus.OpusException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * isChatIsFirstPage sets where the back buttons lead. When it is true, back from the chat page
 * leaves the fragment and back from the history page returns to chat. When it is false, back from
 * chat opens the history page and back from history leaves the fragment.
 */
public class AiChatFragment extends BaseFragment<FragmentAiChatBinding> {
    /**
     * Socket callbacks can arrive off the main thread, so every view change below goes through
     * handler.post. Each raw event is also rebroadcast on EventBus as an AiChatEvent so other
     * screens can follow the same connection.
     */
    public class WsListener extends WebSocketListener {
        private WsListener() {
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Log.e("WebSocketClient", "onClosed:" + reason);
            EventBus.getDefault().post(new AiChatEvent("ononClosed", reason));
        }

        /**
         * A failure marks the socket as broken and arms the reconnect runnable after 2000 ms.
         * removeCallbacks runs first, so several failures in a row leave one pending reconnect
         * instead of a stack of them.
         */
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            Log.e("WebSocketClient", "onFailure:" + t.getMessage());
            EventBus.getDefault().post(new AiChatEvent("onFailure", t.getMessage()));
            isSocketBreak = true;
            handler.removeCallbacks(reconnect);
            handler.postDelayed(reconnect, 2000);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString byteString) {
            super.onMessage(webSocket, byteString);
            Log.e("WebSocketClient", "onMessageByte:" + byteString.size());
            EventBus.getDefault().post(new AiChatEvent("onMessageByteString", byteString));
        }

        /**
         * Messages are JSON objects dispatched on "type". "session" stores the server's session
         * id, "tts" carries the assistant reply in several states, and "stt" carries recognized
         * user speech. getString throws when a key is missing, and the outer catch logs it, so a
         * message without "type" or "state" has no effect on the UI.
         */
        @Override
        public void onMessage(WebSocket webSocket, String message) {
            Log.e("test", "WebSocketClientonMessage:" + message);
            EventBus.getDefault().post(new AiChatEvent("onMessage", message));
            try {
                JSONObject messageJson = new JSONObject(message);
                String type = messageJson.getString("type");
                if (type.equals("session")) {
                    // The stored id is reused by connectWebsocket and by the voice upload in
                    // closeAudioFile, so later turns continue this session.
                    currentChatSessionId = messageJson.getString("sessionId");
                } else if (type.equals("tts")) {
                    String state = messageJson.getString("state");
                    // "start" opens a new empty assistant bubble that the following sentence_start
                    // texts are appended to. The per-device audio queues are cleared so this
                    // reply's audio URLs start fresh lists in playTextAudioUrl. Because this
                    // append and the later appends all go through the same handler in arrival
                    // order, the bubble exists before any text is added to it.
                    if (state.equals("start")) {
                        if (type.equals("tts")) {
                            handler.post(() -> {
                                chatlist.add(new AiChatBean.DataDTO.ListDTO("", "assistant"));
                                binding.recylerView.setVisibility(View.VISIBLE);
                                binding.noDataLayout.setVisibility(View.GONE);
                                aiChatAdapter.notifyDataSetChanged();
                                goToBottom();
                            });
                            clearAllSelectedAiDevicesAudioUrl();
                        }
                        Log.e("WebSocketClient", "onMessagestart:" + state);
                    } else if (state.equals("stop")) {
                        Log.e("WebSocketClient", "onMessagestop:" + message);
                        // The end of a reply turns auto-scroll back on. A "stop" message without
                        // textAudioUrl throws at getString and is dropped by the outer catch.
                        needScrollToBottom = true;
                        String textAudioUrl = messageJson.getString("textAudioUrl");
                        if (!TextUtils.isEmpty(textAudioUrl)) {
                            playTextAudioUrl(textAudioUrl);
                        }
                    } else if (state.equals("sentence_start")) {
                        String text = messageJson.getString("text");
                        // The sentence audio URL is optional, so the inner try keeps a missing key
                        // from aborting the text append.
                        String sentenceAudioUrl = "";
                        try {
                            sentenceAudioUrl = messageJson.getString("textAudioUrl");
                        } catch (Exception ignored) {
                        }
                        if (type.equals("tts")) {
                            // An exact match on this fixed reply text appends it to the bubble and
                            // opens the top-up dialog. The recharge button first leaves the chat
                            // through backBtn and then opens ReChargeActivity with a scene
                            // transition.
                            if (text.equals("抱歉！余额不足！")) {
                                handler.post(() -> {
                                    AiChatBean.DataDTO.ListDTO lastItem = chatlist.get(chatlist.size() - 1);
                                    lastItem.setMessage(lastItem.getMessage() + text);
                                    aiChatAdapter.notifyDataSetChanged();
                                    goToBottom();
                                    new AlertDialog.Builder(mainService.mainActivity)
                                            .setTitle(getString(R.string.no_money_tip))
                                            .setNegativeButton(getString(R.string.neglect), (dialogInterface, which) -> dialogInterface.dismiss())
                                            .setPositiveButton(getString(R.string.recharege), (dialogInterface, which) -> {
                                                dialogInterface.dismiss();
                                                binding.backBtn.performClick();
                                                startActivity(new Intent(getActivity(), ReChargeActivity.class),
                                                        ActivityOptions.makeSceneTransitionAnimation(mainService.mainActivity).toBundle());
                                            }).create().show();
                                });
                            } else if (text.startsWith("{\"code\":")) {
                                handler.post(() -> playAiMusic(text.replaceAll("\\\\", "")));
                            } else {
                                // Ordinary sentence text is appended to the last bubble, which is
                                // the one opened by "start". Its audio, when given, is queued or
                                // played on the selected devices.
                                handler.post(() -> {
                                    AiChatBean.DataDTO.ListDTO lastItem = chatlist.get(chatlist.size() - 1);
                                    lastItem.setMessage(lastItem.getMessage() + text);
                                    aiChatAdapter.notifyDataSetChanged();
                                    goToBottom();
                                });
                                if (!TextUtils.isEmpty(sentenceAudioUrl)) {
                                    playTextAudioUrl(sentenceAudioUrl);
                                }
                            }
                        }
                        Log.e("WebSocketClient", "onMessagesentence_start:" + text);
                    } else if (state.trim().equals("insufficient_balance")) {
                        String balanceText = messageJson.getString("text");
                        Log.e("WebSocketClient", "onMessageinsufficient_balance:" + balanceText);
                        handler.post(() -> {
                            AiChatBean.DataDTO.ListDTO lastItem = chatlist.get(chatlist.size() - 1);
                            lastItem.setMessage(lastItem.getMessage() + balanceText);
                            aiChatAdapter.notifyDataSetChanged();
                            goToBottom();
                            List<String> nameList = mainService.mainActivity.fragmentNameList;
                            if (!nameList.get(nameList.size() - 1).equals("VoiceTalkFragment")) {
                                new AlertDialog.Builder(mainService.mainActivity)
                                        .setTitle(getString(R.string.no_money_tip))
                                        .setNegativeButton(getString(R.string.neglect), (dialogInterface, which) -> dialogInterface.dismiss())
                                        .setPositiveButton(getString(R.string.recharege), (dialogInterface, which) -> {
                                            dialogInterface.dismiss();
                                            binding.backBtn.performClick();
                                            startActivity(new Intent(getActivity(), ReChargeActivity.class),
                                                    ActivityOptions.makeSceneTransitionAnimation(mainService.mainActivity).toBundle());
                                        }).create().show();
                            }
                        });
                    } else if (state.trim().equals("stt_close")) {
                        String closeText = messageJson.getString("text");
                        handler.post(() -> {
                            AiChatBean.DataDTO.ListDTO lastItem = chatlist.get(chatlist.size() - 1);
                            lastItem.setMessage(lastItem.getMessage() + closeText);
                            aiChatAdapter.notifyDataSetChanged();
                            goToBottom();
                        });
                    }
                    Log.e("WebSocketClient", "onMessagestate:" + state);
                } else if (type.equals("stt")) {
                    // Recognized user speech. While VoiceTalkFragment is on top, the text goes to
                    // sendTextMessage with onlyDisplay true, which adds the bubble itself and
                    // sends nothing. Otherwise a user bubble is added here unless the last message
                    // already has the same text. For example, two identical "hello" results in a
                    // row give one bubble.
                    String sttText = messageJson.getString("text");
                    Log.e("WebSocketClient", "onMessagestatestt:" + sttText);
                    List<String> list = mainService.mainActivity.fragmentNameList;
                    if (list.get(list.size() - 1).equals("VoiceTalkFragment")) {
                        sendTextMessage(sttText, true);
                        return;
                    }
                    if (chatlist.size() == 0 || !chatlist.get(chatlist.size() - 1).getMessage().equals(sttText)) {
                        handler.post(() -> {
                            chatlist.add(new AiChatBean.DataDTO.ListDTO(sttText, "user"));
                            binding.recylerView.setVisibility(View.VISIBLE);
                            binding.noDataLayout.setVisibility(View.GONE);
                            aiChatAdapter.notifyDataSetChanged();
                            binding.edtTalk.setText("");
                            goToBottom();
                            hintKbTwo();
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("WebSocketClient", "WebSocketClientonMessageERRO:" + e.getMessage());
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Clearing currentChatSessionId lets the next "session" message supply the id. The
            // client is posted on EventBus so other screens can pick up the live connection.
            // isSocketBreak is cleared, which stops the reconnect loop on its next run. One ping
            // is scheduled 50000 ms later, and it is not rescheduled here.
            super.onOpen(webSocket, response);
            Log.e("WebSocketClient", "onOpen:");
            currentChatSessionId = "";
            EventBus.getDefault().post(wsClient);
            isSocketBreak = false;
            handler.postDelayed(() -> wsClient.sendPing(), 50000);
        }
    }

    /**
     * Recording format shared by AudioRecord and the WAV header: 16-bit PCM, mono, 16000 samples
     * per second, which gives 32000 bytes per second of audio.
     */
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int SAMPLE_RATE = 16000;
    AiChatAdapter aiChatAdapter;
    private OpusAudioPlayer audioPlayer;
    AudioTrack audioTrack;
    /**
     * Session id sent to AiWebSocketClient and with the voice upload. It is empty when no session
     * has been opened or after the user switches platforms.
     */
    String currentChatSessionId;
    Dialog dialog;
    HistoryAiChatAdapter historyAiChatAdapter;
    LLMAdapter llmAdapter;
    /**
     * Recording state. The recording thread writes mAudioFile through mFileOutputStream, and
     * mTotalBytesWritten counts PCM bytes after the 44-byte header so updateWavHeader can write
     * the real sizes.
     */
    File mAudioFile;
    AudioRecord mAudioRecord;
    int mBufferSize;
    AiRole.DataDTO mCurentRole;
    FileOutputStream mFileOutputStream;
    int mTotalBytesWritten;
    AlertDialog selectAuthDialog;
    Dialog selectDefaultAiPlatformDialog;
    AiWebSocketClient wsClient;
    /**
     * Backing list of aiChatAdapter. Its last element is the bubble that streamed text is appended
     * to, so the appending code reads chatlist.get(size - 1) and depends on a bubble having been
     * added first.
     */
    List<AiChatBean.DataDTO.ListDTO> chatlist = new ArrayList<>();
    List<AILLMBean.DataDTO> llmlist = new ArrayList<>();
    List<AiChatHistoryBean.DataDTO.ListDTO> historyAiChatBeanList = new ArrayList<>();
    /**
     * One MediaPlayer per device key, where the key is a Bluetooth address or "LOCAL_SPEAKER".
     * startLocalOrBluetoothTextAudioPlayback releases the old player for a key before it stores a
     * new one, so a key maps to at most one player.
     */
    private final Map<String, MediaPlayer> localTextAudioPlayerMap = new HashMap<>();
    /**
     * Keys whose players were paused when a push-to-talk press began. Cancelling resumes only
     * these, so players the user had already paused stay paused.
     */
    private final Set<String> pausedByVoiceInputLocalTextAudioDeviceKeySet = new HashSet<>();
    /**
     * Set by a long press on a history row. While it is set, the list's touch interceptor takes
     * MOVE events so the list does not scroll under the menu mask.
     */
    boolean isLongClick = false;
    /**
     * One-based page index for queryMessagePre, which returns 20 rows per page. Refresh resets it
     * to 1 and load-more increments it.
     */
    int historyDataPage = 1;
    /**
     * Tracks whether the finger is inside the send zone. closeAudioFile reads it to choose between
     * uploading and deleting the recording, and finishRecordingInternal resets it afterwards.
     */
    boolean needSendVoice = false;
    boolean isChatIsFirstPage = true;
    /**
     * The watchdog reschedules itself only while this is true. onDestroy clears it to end the
     * loop.
     */
    boolean isRunwatchDog = true;
    /**
     * Set by onFailure and cleared by onOpen. The reconnect runnable keeps retrying while it stays
     * true.
     */
    boolean isSocketBreak = false;
    /**
     * volatile because the permission callback and the recording thread read these flags while the
     * touch handler writes them on the main thread.
     */
    private volatile boolean isVoiceInputPressing = false;
    private volatile boolean isRecording = false;

    /**
     * Every 4000 ms, rebuilds mainService's selected-device list from the JSON that the device
     * dialog saved in SharedPreferences. Each saved uuid is matched against
     * DeviceFragment.uiDeivceList by networked-device uuid (only devices with a non-empty name
     * count), by Bluetooth address, or by the "LOCAL_SPEAKER" token, so devices that are offline
     * drop out. When nothing is saved, the current list is left as it is.
     */
    Runnable watchdog = new Runnable() {
        @Override
        public void run() {
            if (isRunwatchDog) {
                String deviceListJson = sharedPreferences.getString("chatingAiSelectedUiDeviceList", "");
                if (!TextUtils.isEmpty(deviceListJson)) {
                    List<SelectSWDeviceBean> dataList = gson.fromJson(deviceListJson, new TypeToken<List<SelectSWDeviceBean>>() {
                    }.getType());
                    if (dataList != null && dataList.size() != 0) {
                        mainService.chatingAiSelectedUiDeviceList.clear();
                        for (SelectSWDeviceBean selectSWDeviceBean : dataList) {
                            for (UIDeivce uiDeivceTemp : DeviceFragment.uiDeivceList) {
                                if (uiDeivceTemp.getSwDevice() != null) {
                                    if (!TextUtils.isEmpty(uiDeivceTemp.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName()) && uiDeivceTemp.getSwDevice().getUuid().equals(selectSWDeviceBean.getUuid())) {
                                        mainService.chatingAiSelectedUiDeviceList.add(uiDeivceTemp);
                                    }
                                } else if (uiDeivceTemp.getBluetoothDevice() != null) {
                                    if (uiDeivceTemp.getBluetoothDevice().getAddress().equals(selectSWDeviceBean.getUuid())) {
                                        mainService.chatingAiSelectedUiDeviceList.add(uiDeivceTemp);
                                    }
                                } else if (uiDeivceTemp.isLocalSpeaker() && "LOCAL_SPEAKER".equals(selectSWDeviceBean.getUuid())) {
                                    mainService.chatingAiSelectedUiDeviceList.add(uiDeivceTemp);
                                }
                            }
                        }
                    }
                }
                if (mainService.chatingAiSelectedUiDeviceList.size() == 0) {
                    binding.aiSubTv.setText(getString(R.string.no_device_now));
                    mainService.chatingAiSelectedUiDeviceList.clear();
                } else {
                    // Joins device names with commas and skips empty ones. For example, names "A",
                    // "" and "B" produce "A,B". An empty name comes from a Bluetooth device when
                    // the connect permission is missing.
                    String deviceNames = "";
                    for (UIDeivce uiDeivce : mainService.chatingAiSelectedUiDeviceList) {
                        String currentDeviceName = getAiSelectedDeviceName(uiDeivce);
                        if (!TextUtils.isEmpty(currentDeviceName)) {
                            if (!TextUtils.isEmpty(deviceNames)) {
                                currentDeviceName = deviceNames + "," + currentDeviceName;
                            }
                            deviceNames = currentDeviceName;
                        }
                    }
                    binding.aiSubTv.setText(deviceNames);
                }
                handler.postDelayed(watchdog, 4000);
            }
        }
    };
    Dialog selectAiDeviceDialog = null;
    boolean isSelectAllDevice = false;
    boolean doPing = false;
    /**
     * Replaces the client with a new connection every 2000 ms while the socket stays broken. It
     * stops when onOpen clears isSocketBreak, or when wsClient is null. That happens if
     * connectWebsocket returned early without building a client, because the field was nulled just
     * before the call.
     */
    Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            if (!isSocketBreak || wsClient == null) {
                return;
            }
            wsClient.disconnect();
            wsClient = null;
            connectWebsocket();
            EventBus.getDefault().post(new AiChatEvent("reconnect", "reconnect " + isSocketBreak));
            handler.postDelayed(reconnect, 2000);
        }
    };
    /**
     * Turned off while the user has dragged up through the chat. goToBottom does nothing until
     * scrolling back to the end or tapping goBottomBtn turns it on again.
     */
    boolean needScrollToBottom = true;
    long lastSendAudioMessageTime = 0;

    /**
     * Used after a successful recognition. It forgets the paused keys without restarting their
     * players, so the earlier reply audio stays paused while the new question is answered.
     */
    private void clearVoiceInputPausedLocalTextAudioState() {
        pausedByVoiceInputLocalTextAudioDeviceKeySet.clear();
    }

    /**
     * Runs on the recording thread through finishRecordingInternal and shares its lock. The header
     * is patched before the stream closes, so the sizes match the bytes written. Without a send,
     * the file is deleted. With a send, the WAV file and session id are posted for recognition,
     * and the recognized text is shown as a user bubble with onlyDisplay true, so nothing is sent
     * over the socket from here.
     */
    private synchronized void closeAudioFile() {
        if (mFileOutputStream == null) return;
        try {
            if (needSendVoice) {
                updateWavHeader();
            }
            mFileOutputStream.close();
            mFileOutputStream = null;
            if (!needSendVoice) {
                if (mAudioFile != null && mAudioFile.exists()) {
                    mAudioFile.delete();
                }
                return;
            }
            // The loading dialog is shown before the file check, and each exit path below hides it
            // again.
            mainService.mainActivity.showLoadingDialog(getString(R.string.loading));
            if (mAudioFile == null || !mAudioFile.exists()) {
                mainService.mainActivity.hideLoadingDialog();
                finalizePausedLocalTextAudioAfterVoiceRecognition(false);
                return;
            }
            OkHttp3Util.doPostWavFile("https://server.example/ai/app/api/realtimeRecognize", mAudioFile, currentChatSessionId, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThreadIfAttached(() -> {
                        mainService.mainActivity.hideLoadingDialog();
                        finalizePausedLocalTextAudioAfterVoiceRecognition(false);
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String responseText = response.body().string();
                        // The recognized text comes from the "data" field. A body that is not
                        // JSON, or that lacks that field, goes to the catch, which resumes the
                        // paused reply audio.
                        JSONObject recognizeOjb = new JSONObject(responseText);
                        String recognizeText = recognizeOjb.getString("data");
                        runOnUiThreadIfAttached(() -> {
                            finalizePausedLocalTextAudioAfterVoiceRecognition(true);
                            sendTextMessage(recognizeText, true);
                        });
                    } catch (Exception e) {
                        runOnUiThreadIfAttached(() -> {
                            mainService.mainActivity.hideLoadingDialog();
                            finalizePausedLocalTextAudioAfterVoiceRecognition(false);
                        });
                    } finally {
                        // Hides the loading dialog on every response path, including success,
                        // which does not hide it itself.
                        runOnUiThreadIfAttached(() -> mainService.mainActivity.hideLoadingDialog());
                    }
                }
            });
        } catch (IOException e) {
        }
    }

    /**
     * synchronized because the reconnect runnable, EventBus events and model clicks can all call
     * it. The old client is disconnected first so only one socket feeds WsListener. The last
     * argument is "1" when no output device is selected and "2" otherwise, the same flag that
     * sendMessage sends.
     */
    private synchronized void connectWebsocket() {
        if (mCurentRole == null || llmAdapter == null || llmAdapter.selectIndex < 0 || llmAdapter.selectIndex >= llmlist.size()) {
            return;
        }
        if (wsClient != null) {
            wsClient.disconnect();
            wsClient = null;
        }
        wsClient = new AiWebSocketClient(mCurentRole.getRoleId(), llmlist.get(llmAdapter.selectIndex).getConfigId(), currentChatSessionId, mainService.chatingAiSelectedUiDeviceList.size() == 0 ? "1" : "2");
        wsClient.connect("wss://server.example/ws/audio-ai/v1/", new WsListener());
    }

    /**
     * Network callbacks arrive after the request finishes. When the fragment has been detached by
     * then, getActivity is null and the UI work is dropped.
     */
    private void runOnUiThreadIfAttached(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    /**
     * Pushes AiChatFragment when MainFragment is the top entry, then removes repeated names and
     * keeps the first position of each. For example, [MainFragment, AiChatFragment, X,
     * AiChatFragment] becomes [MainFragment, AiChatFragment, X].
     */
    private void correctFragmentNameList() {
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("AiChatFragment");
        }
        // 去重
        LinkedHashSet<String> nameSet = new LinkedHashSet<>(((MainActivity) getActivity()).fragmentNameList);
        List<String> list = new ArrayList<>(nameSet);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(list);
    }

    /**
     * position is the row index captured when the menu opened. When the server answers with code
     * "200", that row is removed. An emptied list reloads page 1, since later pages may still hold
     * rows.
     */
    private void deleteHistoryAiChat(int position) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        try {
            JSONObject supportJson = new JSONObject();
            supportJson.put("messagePreId", historyAiChatBeanList.get(position).getMessagePreId());
            OkHttp3Util.doPost("https://server.example/ai/app/api/deleteMessagePreById", supportJson.toString(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThreadIfAttached(() -> mainService.mainActivity.hideLoadingDialog());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String responseText = response.body().string();
                        JSONObject resultJson = new JSONObject(responseText);
                        String code = resultJson.getString("code");
                        if (code.equals("200")) {
                            runOnUiThreadIfAttached(() -> {
                                mainService.mainActivity.hideLoadingDialog();
                                historyAiChatBeanList.remove(position);
                                historyAiChatAdapter.notifyDataSetChanged();
                                if (historyAiChatBeanList.size() == 0) {
                                    historyDataPage = 1;
                                    getHistoryDatas();
                                }
                            });
                        } else {
                            handler.post(() -> mainService.mainActivity.hideLoadingDialog());
                        }
                    } catch (Exception e) {
                        handler.post(() -> mainService.mainActivity.hideLoadingDialog());
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Removes this fragment and its name, restores the main layout, and posts
     * updateMainAiHistoryList so the main screen reloads its list. The argument is passed to
     * showSmallMusicBar as the caller's tag: 4 from chat back and 7 from history back.
     */
    private void exitAiChatToMain(int showSmallMusicBarType) {
        UIApplication.isCanShowSlideBar = true;
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("AiChatFragment");
        mainService.mainActivity.setShowBottomLayout();
        ((MainActivity) getActivity()).showMainContentLayout(true);
        ((MainActivity) getActivity()).showSlidingBar(4);
        ((MainActivity) getActivity()).showSmallMusicBar(true, false, showSmallMusicBarType);
        EventBus.getDefault().post("updateMainAiHistoryList");
    }

    /**
     * Posted to the handler so it runs on the main thread even when called from a network
     * callback. A recognized upload drops the paused keys. Otherwise the paused players resume.
     */
    private void finalizePausedLocalTextAudioAfterVoiceRecognition(boolean recognized) {
        handler.post(() -> {
            if (recognized) {
                clearVoiceInputPausedLocalTextAudioState();
                return;
            }
            resumePausedLocalTextAudioAfterVoiceInputCancel();
        });
    }

    /**
     * stop is called only while the recorder is recording, and an IllegalStateException from it is
     * ignored so release still runs. closeAudioFile then uploads or deletes the file. In finally,
     * mAudioRecord is cleared when it is the recorder passed in, or when none was passed.
     * isRecording and needSendVoice are reset so the next press starts clean.
     */
    private synchronized void finishRecordingInternal(@Nullable AudioRecord audioRecord) {
        try {
            AudioRecord recordToRelease = audioRecord != null ? audioRecord : mAudioRecord;
            if (recordToRelease != null) {
                try {
                    if (recordToRelease.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        recordToRelease.stop();
                    }
                } catch (IllegalStateException e) {
                }
                recordToRelease.release();
            }
            closeAudioFile();
        } catch (Exception e) {
        } finally {
            if (mAudioRecord == audioRecord) {
                mAudioRecord = null;
            } else if (audioRecord == null) {
                mAudioRecord = null;
            }
            isRecording = false;
            needSendVoice = false;
        }
    }

    /**
     * The send decision is read before any state changes. Stopping only flips isRecording, and the
     * recording thread then calls closeAudioFile, which reads needSendVoice. Leaving needSendVoice
     * true keeps the upload. Clearing it makes the file be deleted, and the reply audio paused at
     * press time resumes. Without the record permission no recording was started, so there is
     * nothing to stop.
     */
    private void finishVoiceInputGesture(boolean cancelled) {
        final boolean shouldSend = !cancelled && needSendVoice;
        isVoiceInputPressing = false;
        restoreVoiceInputIdleUi();
        if (XXPermissions.isGrantedPermission(mainService.mainActivity, PermissionLists.getRecordAudioPermission())) {
            requestStopRecording();
        }
        if (!shouldSend) {
            needSendVoice = false;
            // 录音开始前由 pauseLocalTextAudioForVoiceInput() 暂停的播放器，这里恢复播放
            resumePausedLocalTextAudioAfterVoiceInputCancel();
            return;
        }
        needSendVoice = true;
    }

    /**
     * When the last item is laid out, scrolls by the distance its bottom, plus the bottom padding,
     * lies below the visible area. For example, with bottom 1500, height 1200, padding 40 and a
     * scrollY of 0, it scrolls by 340. When that view is not laid out, it jumps to the last
     * position instead. The jump button is hidden in both cases.
     */
    private void forceScrollToBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recylerView.getLayoutManager();
        if (layoutManager == null) return;

        int lastItem = aiChatAdapter.getItemCount() - 1;
        View lastChild = layoutManager.findViewByPosition(lastItem);
        if (lastChild != null) {
            int bottom = lastChild.getBottom() - binding.recylerView.getHeight();
            bottom += binding.recylerView.getPaddingBottom();
            if (bottom > binding.recylerView.getScrollY()) {
                binding.recylerView.scrollBy(0, bottom - binding.recylerView.getScrollY());
            }
        } else {
            binding.recylerView.scrollToPosition(lastItem);
        }
        binding.goBottomBtn.setVisibility(View.GONE);
    }

    /**
     * Without a role, there are no models to load, so only the history list is fetched. With a
     * role, the model list height is updated and the models for the role's model name are
     * requested. AiChatLlmListCallback handles the response.
     */
    private void getAiLLMS() {
        if (mCurentRole == null) {
            getHistoryDatas();
            return;
        }
        updateModelListHeightByRole();
        OkHttp3Util.doGet("https://server.example/ai/app/api/getChatListByName?modelName=" + mCurentRole.getModelName(), new AiChatLlmListCallback(this));
    }

    /**
     * Returns "" for a Bluetooth device when BLUETOOTH_CONNECT is not granted, because getName
     * needs that permission. The watchdog and the device dialog skip such empty names.
     */
    private String getAiSelectedDeviceName(UIDeivce uiDeivce) {
        if (uiDeivce == null) return getString(R.string.no_device_now);
        if (uiDeivce.getSwDevice() != null) {
            return uiDeivce.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName();
        }
        if (uiDeivce.getBluetoothDevice() != null) {
            if (ContextCompat.checkSelfPermission(mainService.mainActivity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            return uiDeivce.getBluetoothDevice().getName();
        }
        if (uiDeivce.isLocalSpeaker()) {
            return getString(R.string.phone_speaker);
        }
        return "";
    }

    private void getChatDatas(String sessionId, String modelName) {
        // The id is stored before the request, so the socket opened after getAiLLMS joins this
        // session. Up to 2000 items are fetched. On success, the chat list is replaced and the
        // chat page is shown. Every failure path still calls getAiLLMS, so model loading and
        // socket setup go ahead with an empty chat.
        currentChatSessionId = sessionId;
        try {
            JSONObject supportJson = new JSONObject();
            supportJson.put("deviceId", ((MainActivity) getActivity()).mainService.userInfoResponeBean.getData().getId());
            supportJson.put("sessionId", sessionId);
            OkHttp3Util.doPost("https://server.example/ai/app/api/getChatItemBySessionId?start=1&limit=2000", supportJson.toString(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThreadIfAttached(() -> {
                        getAiLLMS();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String responseText = response.body().string();
                        AiChatBean aiChatBean = gson.fromJson(responseText, AiChatBean.class);
                        if (aiChatBean.isSuccess()) {
                            runOnUiThreadIfAttached(() -> {
                                chatlist.clear();
                                chatlist.addAll(aiChatBean.getData().getList());
                                binding.chatRootLayout.setVisibility(View.VISIBLE);
                                binding.historyRootLayout.setVisibility(View.GONE);
                                binding.createNewChatBtn.setVisibility(mCurentRole == null ? View.GONE : View.VISIBLE);
                                aiChatAdapter.notifyDataSetChanged();
                                binding.recylerView.scrollToPosition(aiChatAdapter.getItemCount() - 1);
                                setTitleUiByModelName(modelName);
                                UIApplication.isCanShowSlideBar = false;
                                ((MainActivity) getActivity()).hideSlidingBar(14);
                                goToBottom();
                                getAiLLMS();
                            });
                        } else {
                            runOnUiThreadIfAttached(() -> {
                                getAiLLMS();
                            });
                        }
                    } catch (Exception e) {
                        runOnUiThreadIfAttached(() -> {
                            getAiLLMS();
                        });
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Builds the query from the user id, the role id when a role is set, and the uuid of the first
     * selected device when deviceBtn is hidden (onServiceConnected hides it when exactly one
     * device is selected). Page 1 replaces the list. Later pages append and notify only the new
     * range. For example, 40 rows plus 20 new ones notify an insert at 40 with a count of 20. Each
     * path stops the refresh and load-more animations.
     */
    private void getHistoryDatas() {
        String url = "https://server.example/ai/app/api/queryMessagePre?start=" + historyDataPage + "&limit=20";
        try {
            JSONObject supportJson = new JSONObject();
            supportJson.put("deviceId", ((MainActivity) getActivity()).mainService.userInfoResponeBean.getData().getId());
            if (mCurentRole != null) {
                supportJson.put("roleId", mCurentRole.getRoleId());
            }
            if (binding.deviceBtn.getVisibility() == View.GONE) {
                if (((MainActivity) getActivity()).mainService.chatingAiSelectedUiDeviceList.get(0).getSwDevice() != null) {
                    supportJson.put("uuid", mainService.chatingAiSelectedUiDeviceList.get(0).getSwDevice().getUuid());

                }
                // When a device has both a Bluetooth device and a networked device, this later put
                // replaces the uuid with the Bluetooth address.
                if (((MainActivity) getActivity()).mainService.chatingAiSelectedUiDeviceList.get(0).getBluetoothDevice() != null) {
                    supportJson.put("uuid", ((MainActivity) getActivity()).mainService.chatingAiSelectedUiDeviceList.get(0).getBluetoothDevice().getAddress());
                }
            }
            OkHttp3Util.doPost(url, supportJson.toString(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThreadIfAttached(() -> {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0f);
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String responseText = response.body().string();
                        AiChatHistoryBean aiChatLidtBean = gson.fromJson(responseText, AiChatHistoryBean.class);
                        if (aiChatLidtBean.isSuccess()) {
                            runOnUiThreadIfAttached(() -> {
                                binding.refreshLayout.finishRefresh();
                                binding.refreshLayout.finishLoadMore();
                                binding.hearderView.cancelAnimation();
                                binding.hearderView.setProgress(0f);
                                if (historyDataPage == 1) {
                                    historyAiChatBeanList.clear();
                                    historyAiChatBeanList.addAll(aiChatLidtBean.getData().getList());
                                    historyAiChatAdapter.notifyDataSetChanged();
                                } else {
                                    historyAiChatBeanList.addAll(aiChatLidtBean.getData().getList());
                                    historyAiChatAdapter.notifyItemRangeInserted(historyAiChatBeanList.size() - aiChatLidtBean.getData().getList().size(), aiChatLidtBean.getData().getList().size());
                                }
                            });
                        } else {
                            runOnUiThreadIfAttached(() -> {
                                binding.refreshLayout.finishRefresh();
                                binding.refreshLayout.finishLoadMore();
                                binding.hearderView.cancelAnimation();
                                binding.hearderView.setProgress(0f);
                            });
                        }
                    } catch (Exception e) {
                        runOnUiThreadIfAttached(() -> {
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            binding.hearderView.cancelAnimation();
                            binding.hearderView.setProgress(0f);
                        });
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building the request also stops the animations, so the
            // pull-to-refresh header does not spin forever.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            binding.hearderView.cancelAnimation();
            binding.hearderView.setProgress(0f);
        }
    }

    // Steps the callback classes (AiChatLlmListCallback, _15, _18) run on the fragment.
    static void connectSocket(AiChatFragment fragment) {
        fragment.connectWebsocket();
    }

    static void onLlmListLoaded(AiChatFragment fragment) {
        fragment.updateModelListHeightByRole();
    }

    static void onUserMessageSent(AiChatFragment fragment) {
        fragment.goToBottom();
        fragment.hintKbTwo();
    }

    static void onAudioUploadFinished(AiChatFragment fragment, boolean recognized) {
        // Goes through finalizePausedLocalTextAudioAfterVoiceRecognition, which posts to the
        // handler, so callers on network threads get main-thread handling.
        fragment.finalizePausedLocalTextAudioAfterVoiceRecognition(recognized);
    }

    /**
     * Linear search of PlatformFragment.musicDataList for the first entry whose model name
     * matches. Entries with empty names are skipped. Returns "" when nothing matches.
     */
    public static String getLogoUrlByModelName(String modelName) {
        for (GetAuthenticationResultBean.DataDTO.ListDTO listDTO : PlatformFragment.musicDataList) {
            if (!TextUtils.isEmpty(listDTO.getModelName())) {
                if (listDTO.getModelName().equals(modelName)) {
                    return listDTO.getLogoUrl();
                }
            }
        }
        return "";
    }

    /**
     * Resolves a saved uuid to the device currently in DeviceFragment.uiDeivceList, by
     * networked-device uuid, Bluetooth address or the "LOCAL_SPEAKER" token. Returns null when
     * that device is not in the list.
     */
    public static UIDeivce getSelectedUiDevice(String uuid) {
        for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
            if ((uiDeivce.getSwDevice() != null && uiDeivce.getSwDevice().getUuid().equals(uuid)) || (uiDeivce.getBluetoothDevice() != null && uiDeivce.getBluetoothDevice().getAddress().equals(uuid)) || (uiDeivce.isLocalSpeaker() && "LOCAL_SPEAKER".equals(uuid))) {
                return uiDeivce;
            }
        }
        return null;
    }

    /**
     * Same search as getLogoUrlByModelName, returning the terrace name that setTitleUiByModelName
     * shows.
     */
    public static String getTerraceNameByModelName(String modelName) {
        for (GetAuthenticationResultBean.DataDTO.ListDTO listDTO : PlatformFragment.musicDataList) {
            if (!TextUtils.isEmpty(listDTO.getModelName())) {
                if (listDTO.getModelName().equals(modelName)) {
                    return listDTO.getTerraceName();
                }
            }
        }
        return "";
    }

    /**
     * Same search, returning the terrace type used by the auth dialog and by
     * uploadPlatformUseTimes.
     */
    public static String getTerraceTypeByModelName(String modelName) {
        for (GetAuthenticationResultBean.DataDTO.ListDTO listDTO : PlatformFragment.musicDataList) {
            if (!TextUtils.isEmpty(listDTO.getModelName())) {
                if (listDTO.getModelName().equals(modelName)) {
                    return listDTO.getTerraceType();
                }
            }
        }
        return "";
    }

    /**
     * The 300 ms delay lets the adapter lay out the newly added row, so forceScrollToBottom can
     * measure the real last child.
     */
    private void goToBottom() {
        if (needScrollToBottom)
            binding.recylerView.postDelayed(() -> forceScrollToBottom(), 300);
    }

    private void handleMenuItemClick(int menuId, int position) {
        // action0 renames the chat through an EditText filled with the current title. action1 asks
        // for confirmation and deletes it. Other menu ids do nothing.
        if (menuId != R.id.action0_btn) {
            if (menuId != R.id.action1_btn) {
                return;
            }
            new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.delete_chat_history)).setNegativeButton(R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss()).setPositiveButton(R.string.delete, (dialogInterface, which) -> {
                dialogInterface.dismiss();
                deleteHistoryAiChat(position);
            }).create().show();
            return;
        }
        final EditText editText = new EditText(mainService.mainActivity);
        editText.setText(historyAiChatBeanList.get(position).getMessage());
        editText.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16), MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16));
        new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.edit_chat_name)).setView(editText).setNegativeButton(R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss()).setPositiveButton(R.string.finish, (dialogInterface, which) -> {
            dialogInterface.dismiss();
            renameHistoryAiChat(position, editText.getText().toString());
        }).create().show();
        editText.requestFocus();
    }

    private void hintKbTwo() {
        // Hides the soft keyboard only when some view has focus and a window token. Otherwise it
        // returns quietly.
        InputMethodManager inputMethodManager = (InputMethodManager) mainService.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mainService.mainActivity == null || !inputMethodManager.isActive() || mainService.mainActivity.getCurrentFocus() == null || mainService.mainActivity.getCurrentFocus().getWindowToken() == null)
            return;

        inputMethodManager.hideSoftInputFromWindow(mainService.mainActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Starts a new recording file named with the current millis in the app's external music
     * folder. mTotalBytesWritten is reset first. A 44-byte header with a zero data length is
     * written as a placeholder, and updateWavHeader fills in the real sizes when recording stops.
     */
    private void initAudioFile() {
        try {
            mTotalBytesWritten = 0;
            final File musicDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);

            if (musicDir != null && !musicDir.exists()) {
                musicDir.mkdirs();
            }

            long currentTime = System.currentTimeMillis();
            String fileName = "audio_recording_" + currentTime + ".wav";

            mAudioFile = new File(musicDir, fileName);
            mFileOutputStream = new FileOutputStream(mAudioFile);

            writeWavHeader(0);

        } catch (IOException e) {

        }
    }

    private void initAudioTrack() {
        if(audioPlayer==null){
            audioPlayer = new OpusAudioPlayer();
            audioPlayer.start();
        }
    }

    private void initViews() {
        // Fixes fragmentNameList first, because several handlers below check its last entry. The
        // initial load is then chosen: a session id passed in loads that chat, otherwise the
        // models load directly. The platform use report is sent only when a role exists.
        correctFragmentNameList();
        binding.backBtn.setOnClickListener(v -> onBackClick(v));
        binding.goBottomBtn.setOnClickListener(v -> scrollToBottomOnClick(v));
        binding.changeBtn.setOnClickListener(v -> onTenClickChange(v));
        binding.phoneBtn.setOnClickListener(v -> onVoiceTalkClick(v));
        binding.deviceBtn.setOnClickListener(v -> showSelectAiDeviceFromClick(v));
        binding.voiceBtn.setOnClickListener(v -> showVoiceInputLayout(v));
        binding.textBtn.setOnClickListener(v -> showTextInputLayout(v));
        // Consuming the long press stops it from firing any other action on the push-to-talk area.
        // The touch listener below handles the whole gesture.
        binding.voiceInputLayout.setOnLongClickListener(v -> true);
        // Push-to-talk state machine. DOWN pauses reply audio, shows the recording card and
        // requests the mic permission. MOVE re-checks the send zone. UP finishes and sends when
        // still inside the zone. CANCEL finishes without sending. All other actions are consumed.
        binding.voiceInputLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View down, MotionEvent motionEvent) {
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked != MotionEvent.ACTION_MOVE) {
                            if (actionMasked != MotionEvent.ACTION_CANCEL) {
                                return true;
                            }
                            finishVoiceInputGesture(true);
                            return true;
                        }
                        if (isInVoiceInputHotZone(motionEvent, down)) {
                            updateVoiceInputGestureUi(true);
                            return true;
                        }
                        updateVoiceInputGestureUi(false);
                        return true;
                    }
                    finishVoiceInputGesture(false);
                    return true;
                }
                isVoiceInputPressing = true;
                // 按住说话开始前先暂停当前文字音频播放
                pauseLocalTextAudioForVoiceInput();
                showVoiceInputRecordingUi();
                IPermission[] permissions = {PermissionLists.getRecordAudioPermission()};
                PermissionExplainDialog.checkAndRequestWithPermissionName(mainService.mainActivity, permissions,
                        R.string.permission_name_record_audio,
                        R.string.permission_usage_voice_talk, new OnPermissionCallback() {
                            @Override
                            public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                                if (!denied.isEmpty()) {
                                    XXPermissions.isDoNotAskAgainPermissions(getActivity(), denied);
                                    finishVoiceInputGesture(true);
                                    return;
                                }
                                // The permission prompt can outlast the press. When the finger has
                                // already lifted, recording is not started.
                                if (!isVoiceInputPressing) {
                                    return;
                                }
                                startRecording();
                            }
                        });
                mainService.mainActivity.showSmallMusicBar(false, false, 5);
                return true;
            }
        });
        handler.postDelayed(() -> initSoftKeyBoardListener(), 310);
        binding.edtTalk.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Swaps the voice button for the send button while the input has text, and back when
            // it is empty.
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    binding.voiceBtn.setVisibility(View.VISIBLE);
                    binding.sendBtn.setVisibility(View.GONE);
                } else {
                    binding.voiceBtn.setVisibility(View.GONE);
                    binding.sendBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.edtTalk.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends with the selected model's config id and then adds the user bubble. This
                // needs a loaded model list, and it ignores blank input.
                if (llmlist.size() != 0 && !TextUtils.isEmpty(binding.edtTalk.getText().toString().trim())) {
                    sendMessage(binding.edtTalk.getText().toString(), "" + llmlist.get(llmAdapter.selectIndex).getConfigId());
                    chatlist.add(new AiChatBean.DataDTO.ListDTO(binding.edtTalk.getText().toString(), "user"));
                    binding.recylerView.setVisibility(View.VISIBLE);
                    binding.noDataLayout.setVisibility(View.GONE);
                    aiChatAdapter.notifyDataSetChanged();
                    binding.edtTalk.setText("");
                    goToBottom();
                    hintKbTwo();
                }
                return true;
            }
        });
        binding.sendBtn.setOnClickListener(v -> sendTextFromInput(v));
        binding.recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        aiChatAdapter = new AiChatAdapter((MainActivity) getActivity(), R.layout.ai_chat_item_view, chatlist);
        binding.recylerView.setAdapter(aiChatAdapter);
        aiChatAdapter.setOnItemClickListener((adapter, view, position) -> ClickUtils.isFastClick());
        binding.recylerView.setOnTouchListener((view, motionEvent) -> onChatListTouch(motionEvent));
        // Reaching the end of the chat list hides the jump button and turns auto-scroll back on.
        binding.recylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!binding.recylerView.canScrollVertically(1)) {
                    binding.goBottomBtn.setVisibility(View.GONE);
                    needScrollToBottom = true;
                }
            }
        });
        binding.llmRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        llmAdapter = new LLMAdapter(R.layout.llm_item_view, llmlist);
        binding.llmRecyclerview.setAdapter(llmAdapter);
        llmAdapter.setOnItemClickListener((adapter, view, position) -> onLlmItemClick(position));
        binding.refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh reloads page 1 with the header animation. Load-more below fetches the
        // next page.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                historyDataPage = 1;
                binding.hearderView.playAnimation();
                getHistoryDatas();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            historyDataPage++;
            getHistoryDatas();
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.historyRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        historyAiChatAdapter = new HistoryAiChatAdapter(R.layout.history_ai_chat_item_view, historyAiChatBeanList);
        binding.historyRecyclerview.setAdapter(historyAiChatAdapter);
        historyAiChatAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(position));
        historyAiChatAdapter.setOnItemLongClickListener((adapter, view, position) -> onHistoryItemLongClick(view, position));
        binding.historyRecyclerview.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            }

            // After a long press has opened the menu, MOVE events are intercepted and then dropped
            // by the empty onTouchEvent, so the list does not scroll. DOWN, UP and CANCEL clear
            // the flag, so the next gesture behaves normally.
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action != MotionEvent.ACTION_MOVE) {
                            if (action == MotionEvent.ACTION_CANCEL) {
                                //MotionEvent.ACTION_CANCEL
                                isLongClick = false;
                            }
                        } else if (isLongClick) {
                            return true;
                        }
                    } else {
                        //MotionEvent.ACTION_UP
                        isLongClick = false;
                    }
                } else {
                    //MotionEvent.ACTION_DOWN
                    isLongClick = false;
                }
                return false;
            }
        });
        binding.historyBackBtn.setOnClickListener(v -> onHistoryBack(v));

        binding.historyBtn.setOnClickListener(v -> showHistoryPage(v));

        binding.createNewChatBtn.setOnClickListener(v -> onCreateNewChat(v));
        binding.createNewChatBtn.setVisibility(mCurentRole == null ? View.GONE : View.VISIBLE);
        // A session id passed in the arguments is loaded with the role's model name, so
        // mCurentRole is expected here whenever a session id is given.
        if (!TextUtils.isEmpty(currentChatSessionId)) {
            getChatDatas(currentChatSessionId, mCurentRole.getModelName());
        } else {
            getAiLLMS();
        }
        if (mCurentRole != null) {
            uploadPlatformUseTimes();
        }
    }

    private void onBackClick(View view) {
        // From the first page, back leaves the chat. Otherwise, the history page opens and the
        // role is dropped, so the history query and the new-chat button no longer depend on that
        // role.
        if (isChatIsFirstPage) {
            exitAiChatToMain(4);
            return;
        }
        binding.chatRootLayout.setVisibility(View.GONE);
        if (!isChatIsFirstPage) {
            mCurentRole = null;
        }
        binding.historyRootLayout.setVisibility(View.VISIBLE);
        UIApplication.isCanShowSlideBar = false;
        ((MainActivity) getActivity()).hideSlidingBar(14);
    }

    private void scrollToBottomOnClick(View view) {
        needScrollToBottom = true;
        goToBottom();
    }

    private void onTenClickChange(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        showSelectChatingAiPlatformDialog();
    }

    /**
     * Opens voice talk with the role's image and the current socket client. While devices are
     * selected, a hint toast shows until a counter in SharedPreferences that starts at 3 runs out.
     * For example, 3 shows the toast and stores 2, and after the third time the stored 0 stops it.
     */
    private void onVoiceTalkClick(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        mainService.mainActivity.startVoiceTalk(mCurentRole.getImg(), wsClient);
        int toastTimes = sharedPreferences.getInt("external_model_toast_times", 3);
        if (toastTimes > 0 && mainService.chatingAiSelectedUiDeviceList.size() != 0) {
            mainService.mainActivity.showToast(getString(R.string.external_model_toast));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            toastTimes--;
            editor.putInt("external_model_toast_times", toastTimes).apply();
        }
    }

    private void showSelectAiDeviceFromClick(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        showSelectAiDeviceDialog(mCurentRole.getRoleName(), mCurentRole.getImg());
    }

    private void showVoiceInputLayout(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        binding.voiceInputLayout.setVisibility(View.VISIBLE);
        binding.textInputLayout.setVisibility(View.GONE);
    }

    private void showTextInputLayout(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        binding.voiceInputLayout.setVisibility(View.GONE);
        binding.textInputLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the spacer view keybordView to the keyboard's height, which pushes the input bar above
     * the keyboard, and back to 0 when the keyboard hides.
     */
    private void initSoftKeyBoardListener() {
        mainService.mainActivity.softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.keybordView.getLayoutParams();
                layoutParams.height = height;
                binding.keybordView.setLayoutParams(layoutParams);
                mainService.mainActivity.showSmallMusicBar(false, false, 6);
                goToBottom();
            }

            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.keybordView.getLayoutParams();
                layoutParams.height = 0;
                binding.keybordView.setLayoutParams(layoutParams);
            }
        });
        binding.edtTalk.setVisibility(View.VISIBLE);
    }

    private void sendTextFromInput(View view) {
        sendTextMessage(binding.edtTalk.getText().toString(), false);
    }

    /**
     * Dragging while more content is below turns auto-scroll off and shows the jump button.
     * Lifting at the end turns it back on. Returning false leaves the normal scrolling to the
     * RecyclerView.
     */
    private boolean onChatListTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_UP) {
            if (!binding.recylerView.canScrollVertically(1)) {
                binding.goBottomBtn.setVisibility(View.GONE);
                needScrollToBottom = true;
            }
        } else if (action == MotionEvent.ACTION_MOVE && binding.recylerView.canScrollVertically(1)) {
            needScrollToBottom = false;
            binding.goBottomBtn.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Stores the new model on the role and reconnects, because the config id is fixed when
     * AiWebSocketClient is constructed.
     */
    private void onLlmItemClick(int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        llmAdapter.selectIndex = position;
        mCurentRole.setModelId(llmlist.get(position).getConfigId());
        llmAdapter.notifyDataSetChanged();
        if (llmlist.size() != 0) {
            connectWebsocket();
        }
    }

    /**
     * When the row's provider platform has been added, the role is rebuilt from the history row
     * (created when none exists), isChatIsFirstPage is cleared so back returns to history, and the
     * session is loaded. Otherwise the auth dialog for that platform's terrace type opens, and its
     * action posts "uploadOthers:" with the type.
     */
    private void onHistoryItemClick(int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        AiChatHistoryBean.DataDTO.ListDTO historyItem = historyAiChatBeanList.get(position);
        if (MainAiRoleFragment.getHasAiPlatformAddedByProvider(historyItem.getProvider())) {
            binding.chatRootLayout.setVisibility(View.VISIBLE);
            binding.historyRootLayout.setVisibility(View.GONE);
            UIApplication.isCanShowSlideBar = true;
            mainService.mainActivity.showSlidingBar(2);
            ((MainActivity) getActivity()).showSmallMusicBar(false, false, 89);
            isChatIsFirstPage = false;
            mainService.chatingAiTerraceName = historyItem.getMessage();
            if (mCurentRole == null) {
                mCurentRole = new AiRole.DataDTO();
            }
            mCurentRole.setRoleId(historyItem.getRoleId());
            mCurentRole.setModelId(historyItem.getModelId());
            mCurentRole.setModelName(historyItem.getProvider());
            mCurentRole.setImg(historyItem.getImg());
            mCurentRole.setRoleName(historyItem.getRoleName());
            mCurentRole.setRoleType(historyItem.getRoleType());
            getChatDatas(historyItem.getSessionId(), historyItem.getProvider());
            return;
        }
        String terraceType = getTerraceTypeByModelName(historyItem.getProvider());
        mainService.mainActivity.showAuthDialog(2, terraceType, v -> EventBus.getDefault().post("uploadOthers:" + terraceType));
    }

    /**
     * Besides opening the menu mask, this asks the parent not to intercept, so the ongoing gesture
     * stays with the history list while isLongClick swallows its moves.
     */
    private boolean onHistoryItemLongClick(View view, int position) {
        showMaskDialog(view, position);
        isLongClick = true;
        binding.historyRecyclerview.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void onHistoryBack(View view) {
        if (isChatIsFirstPage) {
            binding.chatRootLayout.setVisibility(View.VISIBLE);
            binding.historyRootLayout.setVisibility(View.GONE);
            UIApplication.isCanShowSlideBar = true;
            mainService.mainActivity.showSlidingBar(3);
            ((MainActivity) getActivity()).showSmallMusicBar(false, false, 88);
            return;
        }
        exitAiChatToMain(7);
    }

    /**
     * Opening history from the chat sets isChatIsFirstPage, so back from history returns to this
     * chat rather than leaving the fragment.
     */
    private void showHistoryPage(View view) {
        binding.chatRootLayout.setVisibility(View.GONE);
        binding.historyRootLayout.setVisibility(View.VISIBLE);
        UIApplication.isCanShowSlideBar = false;
        ((MainActivity) getActivity()).hideSlidingBar(12);
        historyDataPage = 1;
        isChatIsFirstPage = true;
        binding.createNewChatBtn.setVisibility(mCurentRole != null ? View.VISIBLE : View.GONE);
        getHistoryDatas();
    }

    /**
     * A role without a model name has no platform yet, so a default platform is chosen first.
     * Otherwise this fragment is replaced by a new chat for the same role with an empty session
     * id.
     */
    private void onCreateNewChat(View view) {
        if (TextUtils.isEmpty(mCurentRole.getModelName())) {
            showSelectDefaultAiPlatformDialog();
            return;
        }
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.goDeepSeekChatFragment(mCurentRole, "");
    }

    /**
     * Walks the nullable chain to the Bluetooth music player. Any exception is logged and reported
     * as not playing.
     */
    private boolean isBleMusicCurrentlyPlaying() {
        try {
            if (mainService != null && mainService.mainActivity != null && mainService.mainActivity.blePlayMusicAdapter != null && mainService.mainActivity.blePlayMusicAdapter.player != null) {
                return mainService.mainActivity.blePlayMusicAdapter.player.isPlaying();
            }
        } catch (Exception e) {
            Log.e("AiChatFragment", "isBleMusicCurrentlyPlaying failed:" + e.getMessage());
        }
        return false;
    }

    /**
     * Uses the recording card's on-screen bounds when it is visible, otherwise the touched view.
     * When no visible rect can be measured, the finger counts as inside, so the press is not
     * cancelled by a layout state.
     */
    private boolean isInVoiceInputHotZone(@NonNull MotionEvent motionEvent, @NonNull View touchTarget) {
        View target = binding.voiceInputingLayout.getVisibility() == View.VISIBLE ? binding.voiceInputingLayout : touchTarget;
        Rect bounds = new Rect();
        if (!target.getGlobalVisibleRect(bounds) || bounds.isEmpty()) {
            return true;
        }
        return bounds.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    private byte[] opusToPcm(byte[] opusData) {
        if (opusData == null || opusData.length == 0) {
            Log.w("TAG", "opusToPcm: empty input data");
            return new byte[0];
        }
        try {
            OpusDecoder decoder = new OpusDecoder(SAMPLE_RATE, 1);
            short[] pcmSamples = new short[11520];
            Log.d("TAG", "Decoding Opus data: " + opusData.length + " bytes");
            int sampleCount = decoder.decode(opusData, 0, opusData.length, pcmSamples, 0, 11520, false);
            if (sampleCount <= 0) {
                Log.e("TAG", "Decode returned invalid sample count: " + sampleCount);
                return new byte[0];
            }
            int byteCount = sampleCount * 2;
            byte[] pcmData = new byte[byteCount];
            // 16位小端序
            for (int i = 0; i < sampleCount; i++) {
                short sample = pcmSamples[i];
                pcmData[i * 2] = (byte) (sample & 0xff);
                pcmData[i * 2 + 1] = (byte) ((sample >> 8) & 0xff);
            }
            Log.d("TAG", "Successfully decoded " + sampleCount + " samples to " + byteCount + " bytes PCM");
            return pcmData;
        } catch (OpusException e) {
            Log.e("TAG", "Opus decoding error: " + e.getMessage() + ", data length: " + opusData.length);
            if (opusData.length > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < Math.min(opusData.length, 16); i++) {
                    builder.append(String.format("%02X ", opusData[i]));
                }
                Log.e("TAG", "First bytes of corrupted data: " + builder.toString());
            }
            return new byte[0];
        }
    }

    /**
     * Pauses each text-audio player that is playing and records its key for a later resume. The
     * loop runs over a copy of the entries, and a player in an invalid state is logged and
     * skipped.
     */
    private void pauseLocalTextAudioForVoiceInput() {
        pausedByVoiceInputLocalTextAudioDeviceKeySet.clear();
        for (Map.Entry<String, MediaPlayer> entry : new ArrayList<>(localTextAudioPlayerMap.entrySet())) {
            MediaPlayer player = entry.getValue();
            if (player == null) {
                continue;
            }
            try {
                if (player.isPlaying()) {
                    player.pause();
                    pausedByVoiceInputLocalTextAudioDeviceKeySet.add(entry.getKey());
                }
            } catch (IllegalStateException e) {
                LogUtils.e("AiChatFragment", "pause local text audio for voice input failed:" + e.getMessage());
            }
        }
    }

    /**
     * Runs on the main thread and chooses a branch by the code text found in the JSON. For
     * example, {"code":200,"data":...} takes the success branch, which plays the song when it is
     * playable and has a URL. Without a playable URL, "type,song-singer" and the unsupported-play
     * text are appended instead. Each of the other listed codes appends the auth prompt and opens
     * a different authorization path. Any other code appends the server's message, and a parse
     * error appends the parse-failure text.
     */
    private void playAiMusic(String result) {
        Log.e("test", "WebSocketClientonMessageplayAiMusic:" + result);
        try {
            if (result.contains(":200,")) {
                AiMusicResultBean aiMusicResultBean = gson.fromJson(result, AiMusicResultBean.class);
                Log.e("test", "WebSocketClientonMessageplayAiMusic01:" + aiMusicResultBean.getData().getPlayable());
                if (aiMusicResultBean.getData().getPlayable().equals("0") || TextUtils.isEmpty(aiMusicResultBean.getData().getSong_play_url())) {
                    List<AiChatBean.DataDTO.ListDTO> list = chatlist;
                    list.get(list.size() - 1).setMessage(chatlist.get(chatlist.size() - 1).getMessage() + aiMusicResultBean.getData().getTypeName() + "," + aiMusicResultBean.getData().getSong_name() + "-" + aiMusicResultBean.getData().getSinger_name() + "," + getString(R.string.unsupport_play_now));
                    aiChatAdapter.notifyDataSetChanged();
                    goToBottom();
                    return;
                }
                Log.e("test", "WebSocketClientonMessageplayAiMusic02:" + aiMusicResultBean.getData().getVip());
                MusicDataBean.DataBean aiMusicDataBean = new MusicDataBean.DataBean();
                aiMusicDataBean.setId(aiMusicResultBean.getData().getSong_id());
                aiMusicDataBean.setCoverUrl(aiMusicResultBean.getData().getAlbum_pic_500x500());
                aiMusicDataBean.setName(aiMusicResultBean.getData().getSong_name());
                aiMusicDataBean.setArtist(aiMusicResultBean.getData().getSinger_name());
                // Uses the trial URL when there is no full URL. Otherwise gePlayUrlByLevel picks
                // among the standard, hq and sq URLs. The trial flag is set when a trial URL
                // exists and the full URL is empty or equals it.
                aiMusicDataBean.setPlayUrl(TextUtils.isEmpty(aiMusicResultBean.getData().getSong_play_url()) ? aiMusicResultBean.getData().getTry_30s_url() : MyToolsUtil.gePlayUrlByLevel(mainService.mainActivity, aiMusicResultBean.getData().getSong_play_url(), aiMusicResultBean.getData().getSong_play_url_standard(), aiMusicResultBean.getData().getSong_play_url_hq(), aiMusicResultBean.getData().getSong_play_url_sq()));
                aiMusicDataBean.setTrialUrl(!TextUtils.isEmpty(aiMusicResultBean.getData().getTry_30s_url()) && (TextUtils.isEmpty(aiMusicResultBean.getData().getSong_play_url()) || aiMusicResultBean.getData().getSong_play_url().equals(aiMusicResultBean.getData().getTry_30s_url())));
                aiMusicDataBean.setMusicType(aiMusicResultBean.getData().getTypeName());
                aiMusicDataBean.setFmTypeCode(aiMusicResultBean.getData().getTypeName());
                aiMusicDataBean.setVip(aiMusicResultBean.getData().getVip().equals("1"));
                aiMusicDataBean.setDataType("music");
                aiMusicDataBean.setUploadType("0");
                aiMusicDataBean.setUnload_terrace_type(aiMusicResultBean.getData().getTerraceType() + "");
                aiMusicDataBean.setCollected(TextUtils.isEmpty(aiMusicResultBean.getData().getHot()) ? false : aiMusicResultBean.getData().getHot().equals("1"));
                ArrayList<MusicDataBean.DataBean> aiMusicDataList = new ArrayList<>();
                aiMusicDataList.add(aiMusicDataBean);
                // The last argument is true while VoiceTalkFragment is on top, and in that case
                // the small music bar is not shown below either.
                mainService.mainActivity.playOneMusic(aiMusicDataBean, aiMusicDataList, 0, mainService.mainActivity.fragmentNameList.get(mainService.mainActivity.fragmentNameList.size() - 1).equals("VoiceTalkFragment"));
                List<AiChatBean.DataDTO.ListDTO> messages = chatlist;
                messages.get(messages.size() - 1).setMessage(chatlist.get(chatlist.size() - 1).getMessage() + aiMusicDataBean.getName() + (TextUtils.isEmpty(aiMusicDataBean.getArtist()) ? "" : "-" + aiMusicDataBean.getArtist()));
                aiChatAdapter.notifyDataSetChanged();
                goToBottom();
                if (!mainService.mainActivity.fragmentNameList.get(mainService.mainActivity.fragmentNameList.size() - 1).equals("VoiceTalkFragment")) {
                    mainService.mainActivity.showSmallMusicBar(false, true, 8);
                }
            } else if (result.contains(":50017,")) {
                List<AiChatBean.DataDTO.ListDTO> messages = chatlist;
                messages.get(messages.size() - 1).setMessage(chatlist.get(chatlist.size() - 1).getMessage() + getString(R.string.if_go_auth_dialog_msg));
                aiChatAdapter.notifyDataSetChanged();
                goToBottom();
                showSelectAuthDialog(mainService);
            } else if (result.contains(":50006,")) {
                List<AiChatBean.DataDTO.ListDTO> messages = chatlist;
                messages.get(messages.size() - 1).setMessage(chatlist.get(chatlist.size() - 1).getMessage() + getString(R.string.if_go_auth_dialog_msg));
                aiChatAdapter.notifyDataSetChanged();
                goToBottom();
                mainService.mainActivity.showAuthDialog(1, "1", v -> EventBus.getDefault().postSticky("bindQQMusic"));
            } else if (result.contains(":50016,")) {
                List<AiChatBean.DataDTO.ListDTO> messages = chatlist;
                messages.get(messages.size() - 1).setMessage(chatlist.get(chatlist.size() - 1).getMessage() + getString(R.string.if_go_auth_dialog_msg));
                aiChatAdapter.notifyDataSetChanged();
                goToBottom();
                mainService.mainActivity.showAuthDialog(1, "3", v -> PlatformFragment.bindWyy(mainService.mainActivity));
            } else if (result.contains(":50018,")) {
                List<AiChatBean.DataDTO.ListDTO> messages = chatlist;
                messages.get(messages.size() - 1).setMessage(chatlist.get(chatlist.size() - 1).getMessage() + getString(R.string.if_go_auth_dialog_msg));
                aiChatAdapter.notifyDataSetChanged();
                goToBottom();
                mainService.mainActivity.showAuthDialog(1, "4", v -> EventBus.getDefault().postSticky("bindKugou"));
            } else {
                ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                List<AiChatBean.DataDTO.ListDTO> messages = chatlist;
                messages.get(messages.size() - 1).setMessage(chatlist.get(chatlist.size() - 1).getMessage() + resopneBean.getMessage());
                aiChatAdapter.notifyDataSetChanged();
                goToBottom();
            }
        } catch (Exception e) {
            LogUtils.e("playAiMusice:" + e.getMessage());
            AiChatBean.DataDTO.ListDTO lastItem = chatlist.get(chatlist.size() - 1);
            lastItem.setMessage(lastItem.getMessage() + getString(R.string.song_data_parse_wrong));
            aiChatAdapter.notifyDataSetChanged();
            goToBottom();
        }
    }

    /**
     * Same request pattern as delete. On code "200", the row's title is updated in place. The
     * loading dialog is hidden on every path.
     */
    private void renameHistoryAiChat(int position, String newName) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        try {
            JSONObject supportJson = new JSONObject();
            supportJson.put("sessionId", historyAiChatBeanList.get(position).getSessionId());
            supportJson.put("message", newName);
            OkHttp3Util.doPost("https://server.example/ai/app/api/updatePre", supportJson.toString(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThreadIfAttached(() -> mainService.mainActivity.hideLoadingDialog());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String responseText = response.body().string();
                        LogUtils.e("updatePre", responseText);
                        JSONObject resultJson = new JSONObject(responseText);
                        String code = resultJson.getString("code");
                        if (code.equals("200")) {
                            runOnUiThreadIfAttached(() -> {
                                mainService.mainActivity.hideLoadingDialog();
                                historyAiChatBeanList.get(position).setMessage(newName);
                                historyAiChatAdapter.notifyDataSetChanged();
                            });
                        } else {
                            handler.post(() -> mainService.mainActivity.hideLoadingDialog());
                        }
                    } catch (Exception e) {
                        handler.post(() -> mainService.mainActivity.hideLoadingDialog());
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Only flips the flag. The recording thread sees it after its current read, leaves the loop,
     * and releases the recorder and file in its finally block.
     */
    private void requestStopRecording() {
        isRecording = false;
    }

    private void restoreVoiceInputIdleUi() {
        binding.voiceInputLayout.setVisibility(View.VISIBLE);
        binding.voiceInputingLayout.setVisibility(View.GONE);
        binding.llmRecyclerview.setVisibility(View.VISIBLE);
        binding.voiceTipTv.setVisibility(View.GONE);
    }

    /**
     * playOrPause toggles, so it is called only when the player is not already playing. Otherwise
     * it would pause the music it is meant to resume.
     */
    private void resumeBleMusicIfPaused() {
        if (mainService != null && mainService.mainActivity != null && mainService.mainActivity.blePlayMusicAdapter != null && mainService.mainActivity.blePlayMusicAdapter.player != null) {
            try {
                if (!mainService.mainActivity.blePlayMusicAdapter.player.isPlaying()) {
                    mainService.mainActivity.blePlayMusicAdapter.playOrPause();
                }
            } catch (Exception e) {
                Log.e("AiChatFragment", "resumeBleMusicIfPaused failed:" + e.getMessage());
            }
        }
    }

    /**
     * Restarts the players recorded at press time. Keys whose player has been released since then
     * are skipped, because stopAndReleaseLocalTextAudioPlayer removes them from the map.
     */
    private void resumePausedLocalTextAudioAfterVoiceInputCancel() {
        for (String targetDeviceKey : new ArrayList<>(pausedByVoiceInputLocalTextAudioDeviceKeySet)) {
            MediaPlayer mediaPlayer = localTextAudioPlayerMap.get(targetDeviceKey);
            if (mediaPlayer == null) {
                continue;
            }
            try {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            } catch (IllegalStateException e) {
                LogUtils.e("AiChatFragment", "resume local text audio after voice input cancel failed:" + e.getMessage());
            }
        }
        pausedByVoiceInputLocalTextAudioDeviceKeySet.clear();
    }

    /**
     * The model strip is shown only for a role whose shared value is not 1.
     */
    private boolean shouldDisplayModelList() {
        return mCurentRole != null && mCurentRole.getShared() != 1;
    }

    private void showMaskDialog(View view, int position) {
        MaskDialog.Builder maskBuilder = new MaskDialog.Builder(mainService.mainActivity).setTransparentRect(view).setMenuLayout(R.layout.edit_ai_history_popu_bg).setMenuGravity(Gravity.BOTTOM).setMenuMargin(20).setCancelable(true).setOnMenuItemClickListener(menuId -> handleMenuItemClick(menuId, position));
        maskBuilder.show();
    }

    /**
     * The dialog field blocks a second copy while one is open, and the dismiss listener clears it.
     * The list holds platforms with platformId 2 and isShow 1, and the entry matching the role's
     * model name is preselected. Finish clears the session, switches the model, logo and title,
     * reports the use, empties the chat and reloads models for the new platform.
     */
    private void showSelectChatingAiPlatformDialog() {
        if (dialog != null) return;
        getActivity().runOnUiThread(() -> {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_ai_platfrom, null);
            dialog = new Dialog(getActivity());
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.create();
            ArrayList<GetAuthenticationResultBean.DataDTO.ListDTO> aiPlatformList = new ArrayList<>();
            for (int i = 0; i < PlatformFragment.musicDataList.size(); i++) {
                GetAuthenticationResultBean.DataDTO.ListDTO listDTO = PlatformFragment.musicDataList.get(i);
                if (listDTO.getPlatformId() == 2 && listDTO.getIsShow() == 1) {
                    aiPlatformList.add(listDTO);
                }
            }
            int selectedIndex = 0;
            for (int i = 0; i < aiPlatformList.size(); i++) {
                if (aiPlatformList.get(i).getModelName().equals(mCurentRole.getModelName())) {
                    selectedIndex = i;
                }
            }
            dialog.findViewById(android.R.id.content);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            SelectAiPlatfromAdapter platformAdapter = new SelectAiPlatfromAdapter(mainService, getActivity(), R.layout.select_platform_list_item, aiPlatformList);
            platformAdapter.selectedIndex = selectedIndex;
            recyclerView.setAdapter(platformAdapter);
            platformAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                platformAdapter.selectedIndex = position;
                platformAdapter.notifyDataSetChanged();
            });
            contentView.findViewById(R.id.finish_tv).setOnClickListener(v -> {
                if (aiPlatformList.size() != 0) {
                    currentChatSessionId = "";
                    mCurentRole.setModelName(aiPlatformList.get(platformAdapter.selectedIndex).getModelName());
                    mCurentRole.setImg(getLogoUrlByModelName(mCurentRole.getModelName()));
                    setTitleUiByModelName(getTerraceNameByModelName(mCurentRole.getModelName()));
                    uploadPlatformUseTimes();
                    binding.chatRootLayout.setVisibility(View.VISIBLE);
                    binding.historyRootLayout.setVisibility(View.GONE);
                    UIApplication.isCanShowSlideBar = true;
                    mainService.mainActivity.showSlidingBar(5);
                    ((MainActivity) getActivity()).showSmallMusicBar(false, false, 90);
                    chatlist.clear();
                    binding.recylerView.setVisibility(View.GONE);
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                    aiChatAdapter.notifyDataSetChanged();
                    getAiLLMS();
                }
                dialog.dismiss();
            });
            dialog.setOnDismissListener(dialogInterface -> dialog = null);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(mainService.mainActivity.getDrawable(com.galroria.network.R.drawable.dialog_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            int maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics());
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Up to five rows wrap their content. More rows cap the window at 500 dp, converted to
            // pixels for this screen.
            attributes.height = aiPlatformList.size() <= 5 ? ViewGroup.LayoutParams.WRAP_CONTENT : maxHeight;
            window.setAttributes(attributes);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
        });
    }

    /**
     * Same list as the platform dialog, but the preselected entry is the one flagged prefsAi 1.
     * Finish replaces this fragment with a new chat under the chosen model name.
     */
    private void showSelectDefaultAiPlatformDialog() {
        if (selectDefaultAiPlatformDialog != null) return;
        getActivity().runOnUiThread(() -> {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_ai_platfrom, null);
            selectDefaultAiPlatformDialog = new Dialog(getActivity());
            selectDefaultAiPlatformDialog.setContentView(contentView);
            selectDefaultAiPlatformDialog.setCancelable(true);
            selectDefaultAiPlatformDialog.create();
            ArrayList<GetAuthenticationResultBean.DataDTO.ListDTO> aiPlatformList = new ArrayList<>();
            for (int i = 0; i < PlatformFragment.musicDataList.size(); i++) {
                GetAuthenticationResultBean.DataDTO.ListDTO listDTO = PlatformFragment.musicDataList.get(i);
                if (listDTO.getPlatformId() == 2 && listDTO.getIsShow() == 1) {
                    aiPlatformList.add(listDTO);
                }
            }
            int selectedIndex = 0;
            for (int i = 0; i < aiPlatformList.size(); i++) {
                GetAuthenticationResultBean.DataDTO.ListDTO listDTO = aiPlatformList.get(i);
                if (listDTO.getPrefsAi() == 1 && listDTO.getIsShow() == 1) {
                    selectedIndex = i;
                }
            }
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            SelectAiPlatfromAdapter platformAdapter = new SelectAiPlatfromAdapter(mainService, getActivity(), R.layout.select_platform_list_item, aiPlatformList);
            platformAdapter.selectedIndex = selectedIndex;
            recyclerView.setAdapter(platformAdapter);
            platformAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                platformAdapter.selectedIndex = position;
                platformAdapter.notifyDataSetChanged();
            });
            contentView.findViewById(R.id.finish_tv).setOnClickListener(v -> {
                if (aiPlatformList.size() != 0 && platformAdapter.selectedIndex != -1) {
                    mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
                    mCurentRole.setModelName(aiPlatformList.get(platformAdapter.selectedIndex).getModelName());
                    mainService.mainActivity.goDeepSeekChatFragment(mCurentRole, "");
                }
                selectDefaultAiPlatformDialog.dismiss();
            });
            selectDefaultAiPlatformDialog.setOnDismissListener(dialogInterface -> selectDefaultAiPlatformDialog = null);
            selectDefaultAiPlatformDialog.setCanceledOnTouchOutside(true);
            selectDefaultAiPlatformDialog.setCancelable(true);
            selectDefaultAiPlatformDialog.show();
            Window window = selectDefaultAiPlatformDialog.getWindow();
            window.setBackgroundDrawable(mainService.mainActivity.getDrawable(com.galroria.network.R.drawable.dialog_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            int maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics());
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = aiPlatformList.size() <= 5 ? ViewGroup.LayoutParams.WRAP_CONTENT : maxHeight;
            window.setAttributes(attributes);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
        });
    }

    /**
     * A new press starts in the send state, so a quick tap-and-release without moving still sends.
     */
    private void showVoiceInputRecordingUi() {
        binding.voiceInputLayout.setVisibility(View.GONE);
        binding.voiceInputingLayout.setVisibility(View.VISIBLE);
        binding.llmRecyclerview.setVisibility(View.GONE);
        binding.voiceTipTv.setVisibility(View.VISIBLE);
        updateVoiceInputGestureUi(true);
    }

    /**
     * Plays one reply sentence on a Bluetooth device or the phone speaker. The map entry for the
     * key records whether music was playing before: an existing entry's isPlaying() is reused,
     * otherwise the Bluetooth player is checked. Music is paused, any earlier player for the key
     * is released, and the new one starts once prepared. Completion, an error or a start failure
     * releases the player, removes the entry and resumes music only when it had been playing.
     */
    private void startLocalOrBluetoothTextAudioPlayback(String targetDeviceKey, String textAudioUrl) {
        if (TextUtils.isEmpty(targetDeviceKey) || TextUtils.isEmpty(textAudioUrl) || chatlist.isEmpty()) {
            return;
        }

        ArrayList<String> directAudioUrlList = new ArrayList<>();
        directAudioUrlList.add(textAudioUrl);

        // 播放前先记录当前是否在播放
        boolean isCurrentPlaying = false;
        if (mainService.audioUrlListMap.containsKey(targetDeviceKey)) {
            isCurrentPlaying = mainService.audioUrlListMap.get(targetDeviceKey).isPlaying();
        } else {
            isCurrentPlaying = isBleMusicCurrentlyPlaying();
        }
        final boolean wasPlayingBeforeLocalTextAudio = isCurrentPlaying;
        String currentMusicName = chatlist.get(chatlist.size() - 1).getMessage();

        mainService.audioUrlListMap.put(targetDeviceKey, new AiAudioDataBean(0, 0, wasPlayingBeforeLocalTextAudio, directAudioUrlList, currentMusicName));
        try {
            if (wasPlayingBeforeLocalTextAudio && isBleMusicCurrentlyPlaying()) {
                mainService.mainActivity.blePlayMusicAdapter.playOrPause();
            }
            stopAndReleaseLocalTextAudioPlayer(targetDeviceKey);

            MediaPlayer mediaPlayer = new MediaPlayer();
            localTextAudioPlayerMap.put(targetDeviceKey, mediaPlayer);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(textAudioUrl);
            mediaPlayer.setOnPreparedListener(mp -> mp.start());
            mediaPlayer.setOnCompletionListener(mp -> {
                stopAndReleaseLocalTextAudioPlayer(targetDeviceKey);
                mainService.audioUrlListMap.remove(targetDeviceKey);
                // 播放结束后恢复之前的状态
                if (wasPlayingBeforeLocalTextAudio) {
                    resumeBleMusicIfPaused();
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                LogUtils.e("AiChatFragment", "local text audio onError what=" + what + " extra=" + extra);
                stopAndReleaseLocalTextAudioPlayer(targetDeviceKey);
                mainService.audioUrlListMap.remove(targetDeviceKey);
                if (wasPlayingBeforeLocalTextAudio) {
                    resumeBleMusicIfPaused();
                }
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stopAndReleaseLocalTextAudioPlayer(targetDeviceKey);
            mainService.audioUrlListMap.remove(targetDeviceKey);
            // 播放失败时恢复之前的状态
            if (wasPlayingBeforeLocalTextAudio) {
                resumeBleMusicIfPaused();
            }
            Log.e("AiChatFragment", "start local text audio failed:" + e.getMessage());
        }
    }

    /**
     * Iterates over a copy of the keys because each release removes its key from the map.
     */
    private void stopAndReleaseAllLocalTextAudioPlayers() {
        for (String targetDeviceKey : new ArrayList<>(localTextAudioPlayerMap.keySet())) {
            stopAndReleaseLocalTextAudioPlayer(targetDeviceKey);
        }
    }

    /**
     * The key leaves both the map and the paused set before the player is stopped, so a later
     * resume cannot touch a released player. release runs in finally even when stop fails.
     */
    private void stopAndReleaseLocalTextAudioPlayer(String targetDeviceKey) {
        MediaPlayer mediaPlayer = localTextAudioPlayerMap.remove(targetDeviceKey);
        pausedByVoiceInputLocalTextAudioDeviceKeySet.remove(targetDeviceKey);
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            LogUtils.e("AiChatFragment", "stop local text audio failed:" + e.getMessage());
        } finally {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                Log.e("AiChatFragment", "release local text audio failed:" + e.getMessage());
            }
        }
    }

    /**
     * Collapses the strip with a height of 0 rather than GONE. restoreVoiceInputIdleUi makes it
     * VISIBLE after each press, and the zero height keeps it hidden for roles that have no model
     * list.
     */
    private void updateModelListHeightByRole() {
        if (binding == null || binding.llmRecyclerview == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = binding.llmRecyclerview.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.height = shouldDisplayModelList() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        binding.llmRecyclerview.setLayoutParams(layoutParams);
    }

    /**
     * needSendVoice follows the finger, so the zone the finger is in at release decides whether
     * the recording is sent. The card, the waveform and the tip switch between the send colours
     * and texts and the cancel ones.
     */
    private void updateVoiceInputGestureUi(boolean isInHotZone) {
        needSendVoice = isInHotZone;
        String backgroundColor = isInHotZone ? "#1F70FD" : "#FA2E29";
        String tipColor = isInHotZone ? "#888888" : "#FA2E29";
        binding.voiceInputingLayout.setCardBackgroundColor(Color.parseColor(backgroundColor));
        binding.waveformView.setBackgroundColor(Color.parseColor(backgroundColor));
        binding.voiceTipTv.setTextColor(Color.parseColor(tipColor));
        binding.voiceTipTv.setText(getString(isInHotZone ? R.string.release_to_send_top_top_cancel : R.string.release_to_cancel));
    }

    /**
     * Rewrites the whole header with the real sizes. RandomAccessFile writes numbers big-endian,
     * so each value is byte-reversed to little-endian. For example, one second of audio is 32000
     * bytes, giving a RIFF size of 32036, a byte rate of 32000, a block align of 2 and a data size
     * of 32000. With nothing recorded, the zero placeholder is kept.
     */
    private void updateWavHeader() {
        if (mAudioFile == null || !mAudioFile.exists() || mTotalBytesWritten <= 0)
            return;
        // 使用 try-with-resources 确保 RandomAccessFile 总是被关闭
        try (RandomAccessFile file = new RandomAccessFile(mAudioFile, "rw")) {
            int fileStructureLength = 36 + mTotalBytesWritten;
            int byteRate = SAMPLE_RATE * 1 * 16 / 8;
            short blockAlign = (short) (1 * 16 / 8);
            file.seek(0);
            file.writeBytes("RIFF");
            file.writeInt(Integer.reverseBytes(fileStructureLength));
            file.writeBytes("WAVE");
            file.writeBytes("fmt ");
            file.writeInt(Integer.reverseBytes(16));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeShort(Short.reverseBytes((short) 1)); // 明确指定为 short
            file.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            file.writeInt(Integer.reverseBytes(byteRate));
            file.writeShort(Short.reverseBytes(blockAlign));
            file.writeShort(Short.reverseBytes((short) 16));
            file.writeBytes("data");
            file.writeInt(Integer.reverseBytes(mTotalBytesWritten));
        } catch (IOException e) {

        }
    }

    /**
     * Reports the role and model in use as JSON. The response code goes to
     * MainActivity.handleNetRequestErro, and failures are ignored. This needs mCurentRole to be
     * set.
     */
    private void uploadPlatformUseTimes() {
        HashMap<String, Object> parram = new HashMap<>();
        parram.put("platformId", "2");
        parram.put("terraceType", AiChatFragment.getTerraceTypeByModelName(mCurentRole.getModelName()));
        parram.put("img", mCurentRole.getImg());
        parram.put("roleName", mCurentRole.getRoleName());
        parram.put("roleType", mCurentRole.getRoleType());
        parram.put("modelName", mCurentRole.getModelName());
        parram.put("roleDesc", mCurentRole.getRoleDesc());
        parram.put("roleId", mCurentRole.getRoleId());
        parram.put("shared", mCurentRole.getShared());
        parram.put("voiceId", mCurentRole.getVoiceId());
        parram.put("voiceName", mCurentRole.getVoiceName());
        LogUtils.e("test", "params:" + new Gson().toJson(parram));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).usePlatform(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(parram))
        ), new ModelListener() {
            @Override
            public void onSuccess(String resopne) {
                ResopneBean resopneBean = gson.fromJson(resopne, ResopneBean.class);
                MainActivity.handleNetRequestErro((MainActivity) getActivity(), resopneBean.getCode(), false);
                resopneBean.isSuccess();
            }

            @Override
            public void onFailed(String erro) {
            }
        });
    }

    /**
     * The count grows only after a successful write, so the header sizes match the bytes actually
     * in the file.
     */
    private void writeAudioDataToFile(byte[] data, int length) {
        if (mFileOutputStream == null) return;
        try {
            mFileOutputStream.write(data, 0, length);
            mTotalBytesWritten += length;
        } catch (IOException e) {
        }
    }

    /**
     * Builds the 44-byte header by hand. With a dataLength of 0, as used at the start of
     * recording, the RIFF size is 36 and the data size is 0.
     */
    private void writeWavHeader(int dataLength) {
        int channels = 1; // 单声道
        int bitsPerSample = 16; // 16位采样
        int sampleRate = SAMPLE_RATE;

        // 计算WAV头部所需参数
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        short blockAlign = (short) (channels * bitsPerSample / 8);
        int totalDataLen = dataLength + 36; // 头部44字节 - 8字节（不包含RIFF和大小字段）

        byte[] header = new byte[44];

        // RIFF头部（4字节）
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';

        // 总文件大小（4字节，小端序）
        header[4] = (byte) (totalDataLen & 0xff);
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);

        // WAVE格式（4字节）
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';

        // fmt子块（4字节）
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';

        // fmt子块大小（4字节，小端序，固定16）
        header[16] = 16;
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;

        // 音频格式（PCM=1，2字节，小端序）
        header[20] = 1;
        header[21] = 0;

        // 声道数（2字节，小端序）
        header[22] = (byte) channels;
        header[23] = 0;

        // 采样率（4字节，小端序）
        header[24] = (byte) (sampleRate & 0xff);
        header[25] = (byte) ((sampleRate >> 8) & 0xff);
        header[26] = (byte) ((sampleRate >> 16) & 0xff);
        header[27] = (byte) ((sampleRate >> 24) & 0xff);

        // 字节率（4字节，小端序）
        header[28] = (byte) (byteRate & 0xff);
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);

        // 块对齐（2字节，小端序）
        header[32] = (byte) (blockAlign & 0xff);
        header[33] = (byte) ((blockAlign >> 8) & 0xff);

        // 采样位数（2字节，小端序）
        header[34] = (byte) (bitsPerSample & 0xff);
        header[35] = 0;

        // data子块（4字节）
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';

        // 数据子块大小（4字节，小端序）
        header[40] = (byte) (dataLength & 0xff);
        header[41] = (byte) ((dataLength >> 8) & 0xff);
        header[42] = (byte) ((dataLength >> 16) & 0xff);
        header[43] = (byte) ((dataLength >> 24) & 0xff);

        // 写入WAV头部
        try {
            mFileOutputStream.write(header, 0, header.length);
        } catch (IOException e) {
        }
    }

    /**
     * Clears the queued audio URLs for every device key, so each new reply builds fresh lists in
     * playTextAudioUrl.
     */
    public void clearAllSelectedAiDevicesAudioUrl() {
        mainService.audioUrlListMap.clear();
    }

    /**
     * Prefers the role name and falls back to the model name. Returns "" without a role.
     */
    public String getTitle() {
        if (mCurentRole != null) {
            if (TextUtils.isEmpty(mCurentRole.getRoleName())) {
                return mCurentRole.getModelName();
            } else {
                return mCurentRole.getRoleName();
            }
        } else {
            return "";
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        // The back event carries this class's name, so only this fragment reacts. It clicks the
        // visible page's back button, so the same page rules apply. Requests to connect and Wi-Fi
        // reconnection both rebuild the socket.
        if (event.equals("onBackPressed" + getClass().getName())) {
            if (binding.historyRootLayout.getVisibility() == View.VISIBLE) {
                binding.historyBackBtn.performClick();
            } else {
                binding.backBtn.performClick();
            }
        } else if (event.equals("connectWebsocket")) {
            connectWebsocket();
        } else if (event.equals("WIFI_CONNECTED")) {
            connectWebsocket();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_ai_chat, container);
        // The arguments must be present. The role JSON is optional, and without a role the history
        // page opens first. initViews runs after the arguments are read because it uses both the
        // session id and the role.
        currentChatSessionId = getArguments().getString("sessionId");
        String aiRoleJson = getArguments().getString("aiRole");
        if (!TextUtils.isEmpty(aiRoleJson)) {
            mCurentRole = gson.fromJson(aiRoleJson, AiRole.DataDTO.class);
        }
        isChatIsFirstPage = getArguments().getBoolean("isChatIsFirstPage", true);
        if (mCurentRole == null) {// 进入的是历史聊天列表
            binding.chatRootLayout.setVisibility(View.GONE);
            binding.historyRootLayout.setVisibility(View.VISIBLE);
            UIApplication.isCanShowSlideBar = false;
            ((MainActivity) getActivity()).hideSlidingBar(13);
        }
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        LogUtils.e("aichatfragment", "onDestroy");
        // Stops the watchdog loop, the socket and every player. A recording in progress is told to
        // stop, and the other screens are told to refresh the balance and, when messages exist,
        // the role list.
        isRunwatchDog = false;
        mainService.chatingAiTerraceName = "";
        doPing = false;
        if (wsClient != null) {
            wsClient.disconnect();
        }
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
        }
        if(audioPlayer!=null){
            audioPlayer.stop();
        }
        stopAndReleaseAllLocalTextAudioPlayers();
        mainService.mainActivity.softKeyBoardListener.clearListener();
        isVoiceInputPressing = false;
        requestStopRecording();
        EventBus.getDefault().post("update_acountMoney");
        if (chatlist.size() != 0) {
            EventBus.getDefault().post("updateAiRoleList");
        }
        mainService.mainActivity.fragmentNameList.remove("AiChatFragment");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The selected-device list lives on mainService, so it is cleared here so the next chat
        // does not inherit it.
        mainService.chatingAiSelectedUiDeviceList.clear();
        UIApplication.isCanShowSlideBar = true;
        EventBus.getDefault().post("aiChatFragmentOnDestory");
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainService == null || mainService.mainActivity == null) {
            return;
        }
        mainService.mainActivity.setHideBottomLayout();
        goToBottom();
    }

    @Override
    public void onServiceConnected() {
        // Exactly one preselected device fixes the output, so the device and change buttons are
        // hidden. Otherwise the watchdog keeps the selection and its label current. The title uses
        // the saved terrace name when one is set, else getTitle.
        if (mainService.chatingAiSelectedUiDeviceList.size() == 1) {
            binding.deviceBtn.setVisibility(View.GONE);
            binding.changeBtn.setVisibility(View.GONE);
            binding.aiSubTv.setText(getAiSelectedDeviceName(mainService.chatingAiSelectedUiDeviceList.get(0)));
        } else {
            handler.post(watchdog);
        }
        setTitleUiByModelName(mainService.chatingAiTerraceName.equals("") ? getTitle() : mainService.chatingAiTerraceName);
    }

    /**
     * Sends one reply audio URL to each selected output, unless VoiceTalkFragment is on top. A
     * networked device gets the URL appended to its queue in audioUrlListMap, along with its play
     * position, list index and play state, so playback can resume later. Only the first URL of a
     * queue (size 1) is sent to the device at once. Bluetooth and the phone speaker play each URL
     * on the main thread by key.
     */
    public void playTextAudioUrl(String audioUrl) {
        Log.e("test", "httpplaystart:" + mainService.chatingAiSelectedUiDeviceList.size());
        List<String> fragmentNameList = mainService.mainActivity.fragmentNameList;
        if (fragmentNameList.get(fragmentNameList.size() - 1).equals("VoiceTalkFragment")) {
            return;
        }
        for (UIDeivce uiDeivce : mainService.chatingAiSelectedUiDeviceList) {
            if (uiDeivce.getSwDevice() != null) {
                List<String> list = mainService.audioUrlListMap.containsKey(uiDeivce.getSwDevice().getUuid()) ? mainService.audioUrlListMap.get(uiDeivce.getSwDevice().getUuid()).getAudioUrlList() : new ArrayList<>();
                list.add(audioUrl);
                Log.e("test", "httpplaystart1:" + list.size() + " PlayStatusBean:" + gson.toJson(uiDeivce.getSwDevice().getPlayStatusBean()));
                int currentPosition = (uiDeivce.getSwDevice().getPlayStatusBean() == null || uiDeivce.getSwDevice().getPlayStatusBean().getCurpos() == null) ? 0 : Integer.parseInt(uiDeivce.getSwDevice().getPlayStatusBean().getCurpos());
                int totalLength = (uiDeivce.getSwDevice().getPlayStatusBean() == null || uiDeivce.getSwDevice().getPlayStatusBean().getTotlen() == null) ? 0 : Integer.parseInt(uiDeivce.getSwDevice().getPlayStatusBean().getTotlen());

                // The position is taken as a ratio in ten-thousandths and scaled by the track time
                // from Utils.getIntTime. For example, curpos 30 and totlen 120 give 2500 before
                // scaling.
                long intTime = (long) ((currentPosition * 10000.0f) / totalLength) * Utils.getIntTime("00:" + Utils.getStringTime2(totalLength)) / 10000;
                Log.e("test", "httpplaystart2:" + list.size());
                mainService.audioUrlListMap.put(uiDeivce.getSwDevice().getUuid(), new AiAudioDataBean(intTime, Integer.parseInt((uiDeivce.getSwDevice().getPlayStatusBean() == null || uiDeivce.getSwDevice().getPlayStatusBean().getPlicurr() == null) ? "0" : uiDeivce.getSwDevice().getPlayStatusBean().getPlicurr()), uiDeivce.getSwDevice().getPlayStatusBean() != null && uiDeivce.getSwDevice().getPlayStatusBean().getStatus().equals("play"), list, chatlist.get(chatlist.size() - 1).getMessage()));
                if (list.size() == 1) {
                    Log.e("test", "httpplaystart3:");
                    if (uiDeivce.getSwDevice() != null) {
                        if (DeviceFragment.isMg100(uiDeivce.getSwDevice())) {
                            chatlist.get(chatlist.size() - 1).getMessage();
                        }
                        // Devices in MQTT mode get the play command through SWDeviceManager.
                        // Others get an HTTP GET to httpapi.asp on the device's host with the URL
                        // encoded.
                        if (uiDeivce.getSwDevice().isMqttMode()) {
                            Log.e("test", "httpplaystart4:");
                            try {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("Httpcmd", "setPlayerCmd:play:" + audioUrl);
                                SWDeviceManager.getInstance().publishMessageToDeviceWithData(uiDeivce.getSwDevice().getUuid(), "deviceinfo", "setPlayerCmd", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                                    @Override
                                    public void onRespone(String respone) {
                                        super.onRespone(respone);
                                        if (respone.equals("success")) {
                                            Log.e("test", "httpplays:" + respone);
                                        } else {
                                            Log.e("test", "httpplayf:" + respone);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Log.e("test", "httpplayf:" + e.getMessage());
                            }
                        } else {
                            String playUrl = "http://" + SWDeviceUtils.getNewDeviceHttpHost(uiDeivce.getSwDevice().getIp()) + "/httpapi.asp?command=setPlayerCmd:play:" + encodeQueryValue(audioUrl);
                            Log.e("test", "httpplay:" + playUrl);
                            OkHttp3Util.doGet(playUrl, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException iOException) {
                                    Log.e("test", "httpplayf:" + iOException.getMessage());
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    if (response == null) {
                                        onFailure(call, new EOFException());
                                        return;
                                    }
                                    Log.e("test", "httpplays:" + response.body().string());
                                }
                            });
                        }
                    }
                }
            } else if (uiDeivce.getBluetoothDevice() != null || uiDeivce.isLocalSpeaker()) {
                String targetDeviceKey = uiDeivce.isLocalSpeaker() ? "LOCAL_SPEAKER" : uiDeivce.getBluetoothDevice().getAddress();
                handler.post(() -> startLocalOrBluetoothTextAudioPlayback(targetDeviceKey, audioUrl));
            }
        }
    }

    /**
     * UTF-8 is supported on every Java platform, so the empty fallback is not expected. For
     * example, "a b&c" becomes "a+b%26c".
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Does nothing while no client exists. The device flag is "1" with no output selected and "2"
     * otherwise.
     */
    public synchronized void sendMessage(String msg, String llmConfigId) {
        if (wsClient != null) {
            wsClient.sendMessage(msg, llmConfigId, mainService.chatingAiSelectedUiDeviceList.size() == 0 ? "1" : "2");
        }
    }

    /**
     * Ignores blank text and does nothing before the model list has loaded. The bubble is skipped
     * when it repeats the last message. With onlyDisplay true, nothing is sent over the socket.
     */
    public void sendTextMessage(String message, boolean onlyDisplay) {
        if (llmlist.size() == 0 || TextUtils.isEmpty(message.trim())) {
            return;
        }
        if (chatlist.size() == 0 || !chatlist.get(chatlist.size() - 1).getMessage().equals(message)) {
            handler.post(() -> {
                chatlist.add(new AiChatBean.DataDTO.ListDTO(message, "user"));
                binding.recylerView.setVisibility(View.VISIBLE);
                binding.noDataLayout.setVisibility(View.GONE);
                aiChatAdapter.notifyDataSetChanged();
                binding.edtTalk.setText("");
                goToBottom();
                hintKbTwo();
            });
        }
        if (!onlyDisplay) {
            sendMessage(message, "" + llmlist.get(llmAdapter.selectIndex).getConfigId());
        }
    }

    /**
     * Stores the terrace name on mainService for the other screens. With a role, the logo, the
     * empty-state image, the greeting and the role name are shown. Without one, the terrace name
     * is shown as the title.
     */
    public void setTitleUiByModelName(String terraceName) {
        mainService.chatingAiTerraceName = terraceName;
        updateModelListHeightByRole();
        if (mCurentRole != null) {
            mainService.chatingAiLogoUrl = mCurentRole.getImg();
            Glide.with(mainService.mainActivity).load(MyToolsUtil.getAliyunMp4VideoThumbnail(mCurentRole.getImg(), 260, 149)).into(binding.logo);
            Glide.with(mainService.mainActivity).load(MyToolsUtil.getAliyunMp4VideoThumbnail(mCurentRole.getImg(), 260, 149)).into(binding.noDataImg);
            binding.noDataTv.setText(UIApplication.instance.getString(R.string.role_hello_tip, mCurentRole.getRoleType(), mCurentRole.getRoleName()));
            binding.aiNameTv.setText(mCurentRole.getRoleName());
        } else {
            binding.aiNameTv.setText(mainService.chatingAiTerraceName);
        }
    }

    /**
     * Lists selectable outputs: named, usable networked devices of type WIFI, named Bluetooth
     * devices (skipped without BLUETOOTH_CONNECT), and the phone speaker. Each is marked when it
     * is already selected. With nothing to list, a toast is shown instead of the dialog. More than
     * 10 rows fix the list at 600 dp. Finish rebuilds the selection, shows the names and saves the
     * JSON that the watchdog reads.
     */
    public void showSelectAiDeviceDialog(String title, String imageUrl) {
        getActivity().runOnUiThread(() -> {
            ArrayList<SelectSWDeviceBean> deviceList = new ArrayList<>();
            for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                if (uiDeivce.getTypeName().equals("WIFI") && uiDeivce.getSwDevice() != null && !TextUtils.isEmpty(uiDeivce.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName())) {
                    if (!DeviceAdapter.isUnUseableDevice(uiDeivce)) {
                        boolean selected = false;
                        for (UIDeivce selectedUiDeivce : mainService.chatingAiSelectedUiDeviceList) {
                            if (selectedUiDeivce != null && selectedUiDeivce.getSwDevice() != null && selectedUiDeivce.getSwDevice().getUuid().equals(uiDeivce.getSwDevice().getUuid())) {
                                selected = true;
                            }
                        }
                        deviceList.add(new SelectSWDeviceBean(uiDeivce.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid(),
                                uiDeivce.getSwDevice().getUuid(),
                                uiDeivce.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName(),
                                uiDeivce.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getApcli0(),
                                uiDeivce.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, selected));
                    }
                } else if (uiDeivce.getTypeName().equals(getString(R.string.bluetooth)) && uiDeivce.getBluetoothDevice() != null && !TextUtils.isEmpty(uiDeivce.getBluetoothDevice().getName())) {
                    boolean selected = false;
                    for (UIDeivce selectedUiDeivce : mainService.chatingAiSelectedUiDeviceList) {
                        if (selectedUiDeivce.getBluetoothDevice() != null && selectedUiDeivce.getBluetoothDevice().getAddress().equals(uiDeivce.getBluetoothDevice().getAddress())) {
                            selected = true;
                        }
                    }
                    if (ContextCompat.checkSelfPermission(mainService.mainActivity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        continue;
                    }
                    deviceList.add(new SelectSWDeviceBean("", uiDeivce.getBluetoothDevice().getAddress(),
                            uiDeivce.getBluetoothDevice().getName(), uiDeivce.getBluetoothDevice().getAddress(),
                            uiDeivce.getBluetoothDevice().getAddress(), false, selected));
                } else if (uiDeivce.isLocalSpeaker()) {
                    boolean selected = false;
                    for (UIDeivce selectedUiDeivce : mainService.chatingAiSelectedUiDeviceList) {
                        if (selectedUiDeivce != null && selectedUiDeivce.isLocalSpeaker()) {
                            selected = true;
                        }
                    }
                    deviceList.add(new SelectSWDeviceBean("", "LOCAL_SPEAKER", getString(R.string.phone_speaker), "", "", false, selected));
                }
            }
            if (deviceList.size() == 0) {
                mainService.mainActivity.showToast(getString(R.string.no_device_selectable));
                return;
            }
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_ai_device, null);
            selectAiDeviceDialog = new Dialog(getActivity());
            selectAiDeviceDialog.setContentView(contentView);
            selectAiDeviceDialog.setCancelable(true);
            selectAiDeviceDialog.create();
            TextView nameTv = (TextView) contentView.findViewById(R.id.song_name_tv);
            TextView artistTv = (TextView) contentView.findViewById(R.id.artist_tv);
            ImageView coverImg = (ImageView) contentView.findViewById(R.id.cover_img);
            nameTv.setText(title);
            artistTv.setText("");
            Glide.with(getActivity()).load(MyToolsUtil.getAliyunMp4VideoThumbnail(imageUrl, 260, 149)).centerCrop().into(coverImg);
            RecyclerView deviceRecyclerView = (RecyclerView) contentView.findViewById(R.id.ai_recyclerview);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) deviceRecyclerView.getLayoutParams();
            if (deviceList.size() > 10) {
                layoutParams.height = SmartUtil.dp2px(600);
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            deviceRecyclerView.setLayoutParams(layoutParams);
            deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            SelectDeviceAdapter deviceAdapter = new SelectDeviceAdapter(mainService, getActivity(), R.layout.select_device_list_item, deviceList, true);
            deviceRecyclerView.setAdapter(deviceAdapter);
            ImageView selectAllImg = (ImageView) contentView.findViewById(R.id.select_all_checkbox_img);
            deviceAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                SelectSWDeviceBean clickedBean = deviceList.get(position);
                clickedBean.setSelected(!deviceList.get(position).isSelected());
                // The select-all box is checked only when every row ends up selected after this
                // toggle.
                boolean allSelected = true;
                for (SelectSWDeviceBean bean : deviceList) {
                    if (!bean.isSelected()) {
                        allSelected = false;
                    }
                }
                if (allSelected) {
                    isSelectAllDevice = allSelected;
                    selectAllImg.setImageResource(R.drawable.check_h);
                } else {
                    isSelectAllDevice = allSelected;
                    selectAllImg.setImageResource(R.drawable.check_df);
                }
                deviceAdapter.notifyItemChanged(position);
            });
            // The select-all state starts unchecked at each opening, so the first tap selects
            // every row.
            isSelectAllDevice = false;
            contentView.findViewById(R.id.select_all_layout).setOnClickListener(v -> {
                if (isSelectAllDevice) {
                    isSelectAllDevice = false;
                    selectAllImg.setImageResource(R.drawable.check_df);
                } else {
                    isSelectAllDevice = true;
                    selectAllImg.setImageResource(R.drawable.check_h);
                }
                for (SelectSWDeviceBean bean : deviceList) {
                    bean.setSelected(isSelectAllDevice);
                }
                deviceAdapter.notifyDataSetChanged();
            });
            contentView.findViewById(R.id.finish_tv).setOnClickListener(v -> {
                if (deviceList.size() != 0) {
                    ArrayList<SelectSWDeviceBean> selectedList = new ArrayList<>();
                    for (SelectSWDeviceBean bean : deviceList) {
                        if (bean.isSelected()) {
                            selectedList.add(bean);
                        }
                    }
                    if (selectedList.size() == 0) {
                        binding.aiSubTv.setText(getString(R.string.no_device_now));
                        mainService.chatingAiSelectedUiDeviceList.clear();
                    } else {
                        mainService.chatingAiSelectedUiDeviceList.clear();
                        String deviceNames = "";
                        for (SelectSWDeviceBean bean : selectedList) {
                            mainService.chatingAiSelectedUiDeviceList.add(getSelectedUiDevice(bean.getUuid()));
                            if (deviceNames.equals("")) {
                                deviceNames = bean.getLpDeviceName();
                                continue;
                            }
                            deviceNames = deviceNames + "," + bean.getLpDeviceName();
                        }
                        binding.aiSubTv.setText(deviceNames);
                    }
                    sharedPreferences.edit().putString("chatingAiSelectedUiDeviceList", gson.toJson(selectedList)).apply();
                    if (selectAiDeviceDialog != null) {
                        selectAiDeviceDialog.dismiss();
                    }
                }
            });
            selectAiDeviceDialog.setOnDismissListener(dialogInterface -> selectAiDeviceDialog = null);
            selectAiDeviceDialog.setCanceledOnTouchOutside(true);
            selectAiDeviceDialog.setCancelable(true);
            selectAiDeviceDialog.show();
            Window window = selectAiDeviceDialog.getWindow();
            window.setBackgroundDrawable(mainService.mainActivity.getDrawable(com.galroria.network.R.drawable.dialog_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
        });
    }

    /**
     * Offers two account bindings and a link to the platform page. That link first leaves the chat
     * through backBtn and then switches to platform tab 0. The window width is the screen width
     * minus 84 dp.
     */
    public void showSelectAuthDialog(MainService mainService) {
        View contentView = LayoutInflater.from(mainService.mainActivity).inflate(R.layout.view_select_auth, (ViewGroup) null);
        contentView.findViewById(R.id.qq_action).setOnClickListener(v -> {
            EventBus.getDefault().postSticky("bindQQMusic");
            selectAuthDialog.dismiss();
        });
        contentView.findViewById(R.id.wyy_action).setOnClickListener(v -> {
            PlatformFragment.bindWyy(mainService.mainActivity);
            selectAuthDialog.dismiss();
        });
        contentView.findViewById(R.id.more_tv).setOnClickListener(v -> {
            selectAuthDialog.dismiss();
            binding.backBtn.performClick();
            mainService.mainActivity.switchToPlatform(0);
        });
        AlertDialog authDialog = new AlertDialog.Builder(mainService.mainActivity).setView(contentView).create();
        this.selectAuthDialog = authDialog;
        authDialog.setOnDismissListener(dialogInterface -> selectAuthDialog = null);
        this.selectAuthDialog.setCanceledOnTouchOutside(true);
        this.selectAuthDialog.show();
        Window window = this.selectAuthDialog.getWindow();
        window.setBackgroundDrawable(mainService.mainActivity.getDrawable(R.drawable.dialog_select_playlist_bg));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = MyToolsUtil.getScreenSize(mainService.mainActivity).x - MyToolsUtil.dip2px(mainService.mainActivity, 84);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
    }

    /**
     * The isRecording check blocks a second thread while one is recording. The file is opened
     * before the permission check, and the finally block still runs finishRecordingInternal when
     * permission is missing, so that file is closed and, with no send pending, deleted. The buffer
     * is twice the minimum size. For example, a minimum of 1280 gives 2560 bytes, 80 ms at 32000
     * bytes per second. Reads continue until isRecording clears or the recorder reports an error.
     */
    public void startRecording() {
        if (isRecording) return;
        isRecording = true;
        new Thread(() -> {
            AudioRecord audioRecord = null;
            try {
                initAudioFile();
                mBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT) * 2;
                if (ContextCompat.checkSelfPermission(mainService.mainActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, mBufferSize);
                mAudioRecord = audioRecord;
                audioRecord.startRecording();
                byte[] buffer = new byte[mBufferSize];
                while (isRecording) {
                    if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                        int read = audioRecord.read(buffer, 0, mBufferSize);
                        if (read == AudioRecord.ERROR_INVALID_OPERATION || read == AudioRecord.ERROR_BAD_VALUE) {
                            break;
                        }
                        if (read > 0) {
                            writeAudioDataToFile(buffer, read);
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                finishRecordingInternal(audioRecord);
            }
        }).start();
    }
}
