/*
 * Runs a two-way voice chat screen: a capture thread records 16 kHz mono PCM, encodes each 40 ms
 * frame to Opus and sends it through the WebSocket client. Binary frames from the server are
 * queued on an OpusAudioPlayer, and text frames drive the transcript list, the status text and the
 * player state. onServiceConnected wires the views and calls startTalk; after that, control comes
 * from EventBus events dispatched to handleWebSocketMessage (JSON types stt, tts, listen, abort)
 * and handleWebSocketMessageBytes (audio). The capture thread and the main-thread handlers share
 * the flags isMuted, isRecording and isReading, and the displayed status string decides what the
 * mic, interrupt and status-text taps do. onDestroy stops capture and playback, notifies the
 * server and clears all pending handler work.
 */
package com.galroria.network.fragments;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.danikula.videocache.HttpProxyCacheServer;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.ReChargeActivity;
import com.galroria.network.adapters.AiChatAdapter;
import com.galroria.network.beans.AiChatBean;
import com.galroria.network.beans.AiMusicResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.FragmentVoiceTalkBinding;
import com.galroria.network.events.AiChatEvent;
import com.galroria.network.utils.AiWebSocketClient;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.OpusAudioPlayer;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import org.concentus.OpusApplication;
import org.concentus.OpusDecoder;
import org.concentus.OpusEncoder;
import org.concentus.OpusException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VoiceTalkFragment extends BaseFragment<FragmentVoiceTalkBinding> {

    /**
     * Energy-based speech gate over 16-bit little-endian PCM frames. It keeps one counter of
     * consecutive loud frames across calls, so a single instance must be fed the frames of one
     * stream in order.
     */
    public class VoiceActivityDetector {
        /**
         * checkIfSpeakVoice compares against the literals 10000 and 5 rather than these constants,
         * so editing only these two values does not change its result.
         */
        private static final int MIN_SPEAKING_FRAMES = 5;
        private static final int THRESHOLD_RMS = 10000;
        private int speakingFrameCount = 0;
        private final int SAMPLE_RATE;

        public VoiceActivityDetector(int sampleRate) {
            this.SAMPLE_RATE = sampleRate;
        }

        private short[] convertBytesToShorts(byte[] audioData) {
            short[] shorts = new short[audioData.length / 2];
            for (int i = 0; i < shorts.length; i++) {
                // Little-endian: the low byte is masked to 0..255 and the high byte keeps its sign
                // through the shift, giving the signed sample; bytes 0x34, 0xF2 give 0xF234 =
                // -3532. An odd trailing byte is dropped by the length / 2 sizing.
                shorts[i] = (short) ((audioData[i * 2] & 255) | (audioData[(i * 2) + 1] << 8));
            }
            return shorts;
        }

        private double calculateRMS(short[] audio) {
            long sum = 0;
            for (short sample : audio) {
                // Widening to long before squaring keeps the sum from overflowing. One full-scale
                // sample squares to 1,073,741,824 (32768 squared), so an int sum would already
                // overflow after two such samples.
                long value = sample;
                sum += value * value;
            }
            // Empty input gives 0 / 0, which is NaN. NaN fails the greater-than test in
            // checkIfSpeakVoice, so an empty frame counts as quiet and resets the counter.
            return Math.sqrt((double) sum / audio.length);
        }

        private double calculateZCR(short[] audio) {
            int zeroCrossings = 0;
            for (int i = 1; i < audio.length; i++) {
                // A crossing is any move between the non-negative and negative sides, so the run
                // 0, -1, 0 counts two crossings.
                if ((audio[i - 1] >= 0 && audio[i] < 0) || (audio[i - 1] < 0 && audio[i] >= 0)) {
                    zeroCrossings++;
                }
            }
            // Divides by the sample count rather than the pair count: samples 1, -1, 1 give 2
            // crossings / 3 = 0.667. An empty array gives NaN.
            return (double) zeroCrossings / audio.length;
        }

        // Reports speech only after several consecutive loud frames.
        public boolean checkIfSpeakVoice(byte[] audioData) {
            // Each frame updates speakingFrameCount. Five loud frames in a row return false four
            // times and then true, after which the count starts again from zero, so sustained loud
            // audio reports true on every fifth frame. One quiet frame anywhere clears the run.
            short[] shorts = convertBytesToShorts(audioData);
            double rms = calculateRMS(shorts);
            LogUtils.e("calculateRMS:" + rms);
            if (rms > 10000.0d) {
                int i = this.speakingFrameCount + 1;
                this.speakingFrameCount = i;
                if (i >= 5) {
                    this.speakingFrameCount = 0;
                    return true;
                }
            } else {
                this.speakingFrameCount = 0;
            }
            return false;
        }
    }

    /**
     * One second of 16 kHz mono 16-bit PCM is 32,000 bytes, so the 1280-byte read buffer in
     * startRecording holds 640 samples, exactly the frame size pcmToOpus encodes.
     */
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int CHANNEL_SIZE = 1;
    private static final int SAMPLE_RATE = 16000;
    private String aiAvatarUrl;
    private AiChatAdapter chatAdapter;
    /**
     * Created lazily by pcmToOpus on first use and reused for every later frame, so encoder state
     * carries across the stream. In the code shown here it is only used from the recording thread.
     */
    OpusEncoder encoder;
    AudioManager mAudioManager;
    private AudioRecord mAudioRecord;
    private int mBufferSize;
    /**
     * initAudioTrack creates it on the first incoming audio chunk, and nothing here replaces it
     * afterwards. Null means no server audio has arrived yet, which several handlers treat as
     * already silent.
     */
    OpusAudioPlayer opusAudioPlayer;
    /**
     * Local caching proxy for the avatar video, built once in prepareVideo and shut down in
     * onDestroy.
     */
    HttpProxyCacheServer proxy;
    Visualizer visualizer;
    private AiWebSocketClient wsClient;
    /**
     * Transcript backing the adapter. The last entry is the one that streamed text, music results
     * and balance messages are appended to.
     */
    private List<AiChatBean.DataDTO.ListDTO> chatList = new ArrayList<>();
    /**
     * Guards startRecording against a second capture thread. The capture loop reads it on every
     * pass and exits once it turns false.
     */
    private boolean isRecording = false;
    /**
     * While true, the capture loop exits and startListening does nothing. toggleMute is the only
     * place that changes it.
     */
    private boolean isMuted = false;
    private boolean isListening = false;
    /**
     * Switches the centre area between the chat list and the visualizer. While the list is shown,
     * it also suppresses the thinking animation.
     */
    private boolean isChatHistoryVisible = false;
    /**
     * Set when audio focus is lost during playback. The next status-text tap clears it, lifts the
     * player interrupt and asks for focus again.
     */
    boolean is_AUDIOFOCUS_LOSS = false;
    /**
     * Placeholder until initViews reads the real music-stream volume.
     */
    int oldVolume = 15;
    /**
     * True from a recognised user utterance until the reply has finished playing. The capture loop
     * keeps reading the microphone but sends nothing while it is set, so speech during playback is
     * dropped rather than queued.
     */
    boolean isReading = false;
    /**
     * Set when a recognised user utterance arrives and cleared on the first reply audio chunk.
     * updateGrandmaButtonState uses it to bring the thinking animation back when the chat list is
     * hidden.
     */
    boolean isThinking = false;
    /**
     * Runs 2 s after muting and redraws the status area by priority. An ongoing reply shows the
     * interrupt button even while muted; otherwise the muted message appears; otherwise the
     * listening state.
     */
    Runnable resumeInterruptWhenMuted = () -> {
        if (this.isReading) {
            this.binding.closeReadingBtn.setVisibility(View.VISIBLE);
            this.binding.recordingAnimation.setVisibility(View.GONE);
            setStatusText(getString(R.string.click_to_interrupt), 7);
            return;
        }
        if (this.isMuted) {
            setStatusText(getString(R.string.you_are_muted), 8);
            this.binding.recordingAnimation.setVisibility(View.GONE);
            this.binding.closeReadingBtn.setVisibility(View.GONE);
            return;
        }
        this.binding.recordingAnimation.setVisibility(View.VISIBLE);
        this.binding.closeReadingBtn.setVisibility(View.GONE);
        setStatusText(getString(R.string.listening), 25);
    };
    /**
     * Set when a recognised utterance pauses Bluetooth music that was playing.
     */
    boolean needResumeBleMusic = false;
    /**
     * One-shot flag, so only the first audio chunk of the session raises the music volume.
     */
    boolean isNotInitVolume = true;
    // Waits until the player has gone silent before returning to the listening state.
    Runnable resumeRecordRunnable = new Runnable() {
        @Override
        public void run() {
            // With no player there is nothing to wait for, so the screen goes straight back to
            // listening or muted. Otherwise silence must hold across two checks 1 s apart before
            // reading ends. Any non-silent check reschedules this runnable 800 ms later, so it
            // keeps polling until playback stops or onDestroy clears the handler.
            if (VoiceTalkFragment.this.opusAudioPlayer == null) {
                VoiceTalkFragment.this.setIsReading(false, 5);
                VoiceTalkFragment.this.is_AUDIOFOCUS_LOSS = false;
                if (VoiceTalkFragment.this.isMuted) {
                    VoiceTalkFragment voiceTalkFragment = VoiceTalkFragment.this;
                    voiceTalkFragment.setStatusText(voiceTalkFragment.getString(R.string.you_are_muted), 23);
                    VoiceTalkFragment.this.binding.recordingAnimation.setVisibility(View.GONE);
                    VoiceTalkFragment.this.binding.closeReadingBtn.setVisibility(View.GONE);
                } else {
                    VoiceTalkFragment.this.binding.closeReadingBtn.setVisibility(View.GONE);
                    VoiceTalkFragment.this.binding.recordingAnimation.setVisibility(View.VISIBLE);
                    VoiceTalkFragment voiceTalkFragment2 = VoiceTalkFragment.this;
                    voiceTalkFragment2.setStatusText(voiceTalkFragment2.getString(R.string.listening), 24);
                }
                VoiceTalkFragment.this.binding.visualizerView.setIsSilenting(true);
                return;
            }
            LogUtils.e("isSilenting:" + VoiceTalkFragment.this.opusAudioPlayer.isSilenting());
            if (VoiceTalkFragment.this.opusAudioPlayer.isSilenting()) {
                VoiceTalkFragment.this.handler.postDelayed(() -> {
                    if (VoiceTalkFragment.this.opusAudioPlayer.isSilenting()) {
                        VoiceTalkFragment.this.setIsReading(false, 4);
                        VoiceTalkFragment.this.is_AUDIOFOCUS_LOSS = false;
                        // A disconnect message is left on screen so its retry tap keeps working;
                        // only the reading flag and the visualizer are reset.
                        if (!VoiceTalkFragment.this.binding.statusText.getText().toString().equals(VoiceTalkFragment.this.getString(R.string.call_disconnect_please_retry))) {
                            if (VoiceTalkFragment.this.isMuted) {
                                VoiceTalkFragment voiceTalkFragment = VoiceTalkFragment.this;
                                voiceTalkFragment.setStatusText(voiceTalkFragment.getString(R.string.you_are_muted), 21);
                                VoiceTalkFragment.this.binding.recordingAnimation.setVisibility(View.GONE);
                                VoiceTalkFragment.this.binding.closeReadingBtn.setVisibility(View.GONE);
                            } else {
                                VoiceTalkFragment.this.binding.closeReadingBtn.setVisibility(View.GONE);
                                VoiceTalkFragment.this.binding.recordingAnimation.setVisibility(View.VISIBLE);
                                VoiceTalkFragment voiceTalkFragment2 = VoiceTalkFragment.this;
                                voiceTalkFragment2.setStatusText(voiceTalkFragment2.getString(R.string.listening), 22);
                            }
                        }
                        VoiceTalkFragment.this.binding.visualizerView.setIsSilenting(true);
                    } else {
                        VoiceTalkFragment.this.handler.postDelayed(VoiceTalkFragment.this.resumeRecordRunnable, 800L);
                    }
                }, 1000L);
            } else {
                VoiceTalkFragment.this.handler.postDelayed(VoiceTalkFragment.this.resumeRecordRunnable, 800L);
            }
        }
    };
    /**
     * Sized for the same 16 kHz stream the recorder produces; the instance holds its own
     * loud-frame counter.
     */
    private final VoiceActivityDetector vad = new VoiceActivityDetector(16000);
    boolean needScrollToBottom = true;

    /**
     * Decodes one Opus packet with a fresh 16 kHz mono decoder on each call, so no decoder state
     * carries between packets. The output is little-endian 16-bit PCM.
     */
    private byte[] opusToPcm(byte[] opusData) {
        if (opusData == null || opusData.length == 0) {
            Log.w("TAG", "opusToPcm: empty input data");
            return new byte[0];
        }
        try {
            OpusDecoder opusDecoder = new OpusDecoder(16000, 1);
            opusDecoder.setGain(3);
            // 960 samples is 60 ms at 16 kHz, the most this decode call will write.
            short[] pcm = new short[960];
            Log.d("TAG", "Decoding Opus data: " + opusData.length + " bytes");
            int numSamples = opusDecoder.decode(opusData, 0, opusData.length, pcm, 0, 960, false);
            // A zero or negative sample count, like a decoder exception, yields 960 silent samples
            // (1920 zero bytes) rather than an empty array. Only null or empty input returns an
            // empty array.
            if (numSamples <= 0) {
                Log.e("TAG", "Decode returned invalid sample count: " + numSamples);
                return generateSilence(960);
            }
            byte[] byteData = new byte[numSamples * 2];
            for (int i = 0; i < numSamples; i++) {
                // Low byte first: the sample -2 (0xFFFE) becomes the bytes 0xFE, 0xFF.
                byteData[i * 2] = (byte) (pcm[i] & 255);
                byteData[(i * 2) + 1] = (byte) ((pcm[i] >> 8) & 255);
            }
            Log.d("TAG", "Successfully decoded " + numSamples + " samples to " + byteData.length + " bytes PCM");
            return byteData;
        } catch (OpusException e) {
            Log.e("TAG", "Opus decoding error: " + e.getMessage() + ", data length: " + opusData.length);
            return generateSilence(960);
        }
    }

    /**
     * Two zero bytes per 16-bit sample, each decoding as sample value 0.
     */
    private byte[] generateSilence(int numSamples) {
        return new byte[numSamples * 2];
    }

    /**
     * Encodes exactly one 640-sample frame from the front of the buffer; any bytes past 1280 are
     * ignored. Null or empty input, or any exception during encoding, returns an empty array.
     */
    public byte[] pcmToOpus(byte[] pcmData) {
        if (pcmData == null || pcmData.length == 0) {
            return new byte[0];
        }
        try {
            if (encoder == null) {
                // VOIP mode at 16,000 bits per second. With 40 ms frames that is about 80 bytes
                // per packet, well under the 4000-byte output buffer.
                encoder = new OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
                encoder.setBitrate(16000);
            }
            // 640 samples = 40 ms of 16 kHz mono audio
            int frameSize = 640;
            // Both bytes are masked here before combining: the bytes 0xFE, 0xFF give 0xFE | 0xFF00
            // = 0xFFFE, which the short cast turns into -2.
            short[] pcmShorts = new short[pcmData.length / 2];
            for (int i = 0; i < pcmShorts.length; i++) {
                pcmShorts[i] = (short) ((pcmData[i * 2] & 255) | ((pcmData[(i * 2) + 1] & 255) << 8));
            }
            byte[] opusBuffer = new byte[4000];
            int encodedBytes = encoder.encode(pcmShorts, 0, frameSize, opusBuffer, 0, opusBuffer.length);
            // The encoder reports how many of the 4000 bytes it wrote, and the copy trims the
            // packet to that length.
            byte[] opusData = new byte[encodedBytes];
            System.arraycopy(opusBuffer, 0, opusData, 0, encodedBytes);
            return opusData;
        } catch (Exception e) {
            LogUtils.e("PCM to Opus encoding failed: " + e.getMessage());
            return new byte[0];
        }
    }

    /**
     * Emits two upper-case hex digits per byte, padding with a leading zero where needed; {0x0A,
     * 0xFF} gives 0AFF, and an empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 255);
            if (hex.length() < 2) {
                hexString.append("0");
            }
            hexString.append(hex);
        }
        return hexString.toString().toUpperCase();
    }

    public static short[] convertPcmBytesToShorts(byte[] pcmBytes) {
        // Null or odd-length input returns an empty array instead of a partial conversion.
        if (pcmBytes == null || pcmBytes.length % 2 != 0) {
            return new short[0];
        }
        short[] shorts = new short[pcmBytes.length / 2];
        int shortIndex = 0;
        for (int i = 0; i < pcmBytes.length; i += 2) {
            // The & 65535 keeps only 16 bits, which the short cast does anyway. So the bytes 0x34,
            // 0x12 give 0x1234, and 0xFE, 0xFF give -2.
            shorts[shortIndex] = (short) (((pcmBytes[i] & 255) | (pcmBytes[i + 1] << 8)) & 65535);
            shortIndex++;
        }
        return shorts;
    }

    /**
     * The client may be null here. In that case startTalk shows the connect-failure text, and a
     * later AiWebSocketClient event can supply a client.
     */
    public VoiceTalkFragment(AiWebSocketClient wsClient) {
        this.wsClient = wsClient;
    }

    public void startRecording() {
        // A second call while a capture thread is active is ignored.
        if (this.isRecording) {
            return;
        }
        this.isRecording = true;
        // Capture runs on its own thread because AudioRecord.read blocks until the buffer fills.
        new Thread(() -> {
            AudioRecord record = null;
            try {
                // mBufferSize is a byte count.
                this.mBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
                // Without the RECORD_AUDIO grant, no AudioRecord is created and the thread ends
                // straight away.
                if (ContextCompat.checkSelfPermission(mainService.mainActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // Uses the VOICE_COMMUNICATION source with the minimum buffer size. The local
                    // record copy lets the finally block tell whether this thread's recorder is
                    // still the current one.
                    this.mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, this.mBufferSize);
                    record = this.mAudioRecord;
                    this.mAudioRecord.startRecording();
                    io.flutter.adapter.LogUtils.e("isTtsEcho", "similarityisRecording:" + this.isRecording + " isMuted:" + this.isMuted);
                    byte[] audioBuffer = new byte[1280];
                    // The loop checks both flags on every pass, so muting or stopRecording ends
                    // capture within one 40 ms read.
                    while (this.isRecording && !this.isMuted) {
                        // State 1 is AudioRecord.STATE_INITIALIZED. read is evaluated before
                        // isReading, so during playback the microphone is still drained and its
                        // frames are discarded rather than buffered for later.
                        if (this.mAudioRecord.getState() == 1
                                && this.mAudioRecord.read(audioBuffer, 0, audioBuffer.length) > 0
                                && !this.isReading) {
                            // The same 640-sample frame feeds both the level animation and the
                            // encoder.
                            this.binding.recordingAnimation.updateAudioData(audioBuffer, 16000);
                            try {
                                byte[] opusData = pcmToOpus(audioBuffer);
                                if (this.wsClient != null && opusData != null) {
                                    // Each 40 ms frame goes out as one binary WebSocket message
                                    // holding one Opus packet.
                                    this.wsClient.sendByteString(ByteString.of(opusData));
                                }
                            } catch (Exception e) {
                                io.flutter.adapter.LogUtils.e("isTtsEcho", "sendByteStringerro:" + e.getMessage());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("websocketbytesException:" + e.getMessage());
            } finally {
                // Locks the fragment, the same monitor as the synchronized stopRecordingInternal.
                // If stopRecording and a later startRecording have already installed a new
                // recorder, this old thread leaves that recorder alone instead of releasing it.
                synchronized (this) {
                    if (this.mAudioRecord == record) {
                        stopRecordingInternal();
                    }
                }
            }
        }).start();
    }

    private void stopRecording() {
        // Clearing the flag first makes the capture loop exit. stopRecordingInternal then stops
        // and releases the device, possibly before the loop notices.
        this.isRecording = false;
        stopRecordingInternal();
    }

    private synchronized void stopRecordingInternal() {
        try {
            if (this.mAudioRecord != null) {
                try {
                    // stop throws IllegalStateException when the recorder never started; release
                    // still runs afterwards.
                    this.mAudioRecord.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                this.mAudioRecord.release();
                this.mAudioRecord = null;
            }
            // Runs even when no recorder was active, clearing the level animation.
            this.binding.recordingAnimation.resetAudioData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mean absolute amplitude test with a threshold of 300, so samples averaging 400 in magnitude
     * count as speech. Fewer than 4 bytes returns false, and an odd trailing byte is skipped.
     */
    private boolean checkIfSpeakVoice(byte[] audioData) {
        long sum = 0;
        if (audioData.length < 4) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < audioData.length; i += 2) {
            if (i + 1 < audioData.length) {
                sum += Math.abs((short) ((audioData[i + 1] << 8) | (audioData[i] & 255)));
                count++;
            }
        }
        return count > 0 && sum / ((long) count) > 300;
    }

    /**
     * Same mean-amplitude test as checkIfSpeakVoice but with a threshold of 30, so background
     * noise averaging 50 passes here but not there.
     */
    private boolean hasVoiceActivity(byte[] audioData) {
        long sum = 0;
        if (audioData.length < 4) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < audioData.length; i += 2) {
            if (i + 1 < audioData.length) {
                sum += Math.abs((short) ((audioData[i + 1] << 8) | (audioData[i] & 255)));
                count++;
            }
        }
        return count > 0 && sum / ((long) count) > 30;
    }

    private void initViews() {
        // Must run before any server audio arrives, since handleWebSocketMessageBytes and
        // closeFragment both use mAudioManager.
        this.mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // This is the volume closeFragment restores.
        this.oldVolume = this.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // setupRecordingAnimation runs last among the setup calls and writes the first status
        // text.
        setupToolbar();
        setupAIProfile();
        setupChatHistory();
        setupControlButtons();
        setupRecordingAnimation();
        // The FFT callback in setVisualizer passes mode 9 again.
        this.binding.visualizerView.setMode(9);
        this.binding.visualizerView.setIsSilenting(true);
    }

    private void setupToolbar() {
        // The toolbar button toggles between the chat transcript and the visualizer.
        this.binding.grandmaBtn.setOnClickListener(v -> toggleChatHistory());
        updateGrandmaButtonState();
    }

    private void setupAIProfile() {
        // With no avatar URL, the avatar image and video are left unset.
        if (!TextUtils.isEmpty(this.aiAvatarUrl)) {
            // The URL returned by the helper, built with 520 and 298, is loaded into the avatar
            // view as a circle-cropped image with all disk caching on.
            String my_url = MyToolsUtil.getAliyunMp4VideoThumbnail(this.aiAvatarUrl, 520, 298);
            Glide.with(requireContext()).load(my_url).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.binding.aiAvatar);
            prepareVideo();
        }
    }

    private void prepareVideo() {
        // Only URLs ending in .mp4 are treated as video, and a video that is already playing is
        // not reset.
        if (this.aiAvatarUrl.endsWith(".mp4") && !this.binding.aiVideoView.isPlaying()) {
            if (this.proxy == null) {
                // Built once and then reused. It caches up to 1,073,741,824 bytes (1 GiB) in at
                // most 20 files under the app cache directory.
                this.proxy = new HttpProxyCacheServer.Builder(mainService.mainActivity).maxCacheSize(1073741824L).maxCacheFilesCount(20).cacheDirectory(new File(UIApplication.instance.getCacheDir(), "swan_video_cache")).build();
            }
            // The VideoView reads through the proxy URL, so repeat plays can come from the local
            // cache.
            String proxyUrl = this.proxy.getProxyUrl(this.aiAvatarUrl);
            this.binding.aiVideoView.setVideoURI(Uri.parse(proxyUrl));
            this.binding.aiVideoView.setOnInfoListener((player, what, extra) -> {
                LogUtils.e("setOnInfoListener:" + what);
                return false;
            });
            // Loop the avatar video
            this.binding.aiVideoView.setOnCompletionListener(player -> {
                LogUtils.e("setOnCompletionListener");
                // The completion callback restarts the same player rather than preparing the
                // source again.
                player.seekTo(0);
                player.start();
            });
        }
    }

    public void playVideo() {
        // Makes the video view visible only when the avatar URL is an .mp4; any other avatar keeps
        // the static image.
        if (this.aiAvatarUrl.endsWith(".mp4") && !this.binding.aiVideoView.isPlaying()) {
            this.binding.aiVideoView.setVisibility(View.VISIBLE);
            if (!this.binding.aiVideoView.isPlaying()) {
                this.binding.aiVideoView.start();
            }
        }
    }

    public void pauseVideo() {
        // stopPlayback releases the player, so prepareVideo sets the source again to let a later
        // playVideo start.
        if (this.binding.aiVideoView.isPlaying()) {
            this.binding.aiVideoView.stopPlayback();
            this.binding.aiVideoView.setVisibility(View.GONE);
            prepareVideo();
        }
    }

    private void setupChatHistory() {
        this.binding.chatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.chatAdapter = new AiChatAdapter(mainService.mainActivity, R.layout.ai_talk_item_view, this.chatList);
        this.binding.chatRecyclerView.setAdapter(this.chatAdapter);
        // Returning false leaves scrolling to the RecyclerView. Dragging while the list can still
        // scroll down turns off auto-scroll and shows the jump button; lifting the finger at the
        // very bottom turns auto-scroll back on.
        this.binding.chatRecyclerView.setOnTouchListener((view, event) -> {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE && this.binding.chatRecyclerView.canScrollVertically(1)) {
                    this.needScrollToBottom = false;
                    this.binding.goBottomBtn.setVisibility(View.VISIBLE);
                }
            } else if (!this.binding.chatRecyclerView.canScrollVertically(1)) {
                this.binding.goBottomBtn.setVisibility(View.GONE);
                this.needScrollToBottom = true;
            }
            return false;
        });
        this.binding.chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the bottom by any scroll, including a fling, also re-enables
                // auto-scroll.
                if (!VoiceTalkFragment.this.binding.chatRecyclerView.canScrollVertically(1)) {
                    VoiceTalkFragment.this.binding.goBottomBtn.setVisibility(View.GONE);
                    VoiceTalkFragment.this.needScrollToBottom = true;
                }
            }
        });
        this.binding.goBottomBtn.setOnClickListener(v -> {
            // Sets the flag before calling scrollToBottom, which would otherwise return early.
            this.needScrollToBottom = true;
            scrollToBottom();
        });
        updateChatHistoryVisibility();
    }

    private void setupControlButtons() {
        this.binding.micButton.setOnClickListener(v -> {
            // These three status texts mark a failed, disconnected or focus-lost state, and in
            // them the mic and interrupt buttons do nothing, leaving the status-text tap as the
            // way out. State is read from the displayed string, so any setStatusText call changes
            // which actions are allowed.
            if (this.binding.statusText.getText().toString().equals(getString(R.string.connect_fail_please_retry))
                    || this.binding.statusText.getText().toString().equals(getString(R.string.call_disconnect_please_retry))
                    || this.binding.statusText.getText().toString().equals(getString(R.string.restore_now))) {
                return;
            }
            toggleMute();
        });
        this.binding.closeButton.setOnClickListener(v -> closeFragment());
        this.binding.closeReadingBtn.setOnClickListener(v -> {
            if (this.binding.statusText.getText().toString().equals(getString(R.string.connect_fail_please_retry))
                    || this.binding.statusText.getText().toString().equals(getString(R.string.call_disconnect_please_retry))
                    || this.binding.statusText.getText().toString().equals(getString(R.string.restore_now))) {
                return;
            }
            // The interrupt is carried out on the server's abort reply: that branch in
            // handleWebSocketMessage clears and restarts the player.
            this.wsClient.sendAbortMessage();
            LogUtils.e("closeReadingBtn", "closeReadingBtnclick");
        });
        this.binding.statusText.setOnClickListener(v -> {
            if (this.binding.statusText.getText().toString().equals(getString(R.string.connect_fail_please_retry))) {
                // Posts a string event for reconnecting. A replacement client, when posted as an
                // event, arrives in handleEventBus(AiWebSocketClient), which calls startTalk
                // again.
                EventBus.getDefault().post("connectWebsocket");
                return;
            }
            if (this.binding.statusText.getText().toString().equals(getString(R.string.call_disconnect_please_retry))) {
                startTalk();
                return;
            }
            // After focus loss during playback, a tap lifts the player interrupt and requests
            // focus back through the music adapter. The interrupt hint text is set only when a
            // player exists.
            if (this.is_AUDIOFOCUS_LOSS) {
                this.is_AUDIOFOCUS_LOSS = false;
                if (this.opusAudioPlayer != null) {
                    this.opusAudioPlayer.setInterrupt(false, 1);
                    setStatusText(getString(R.string.click_to_interrupt), 4);
                }
                mainService.mainActivity.blePlayMusicAdapter.requestAudioFocus();
                return;
            }
            // Otherwise, a tap during a reply acts as the interrupt button.
            if (this.isReading) {
                this.binding.closeReadingBtn.performClick();
            }
        });
        updateControlStates();
    }

    private void setupRecordingAnimation() {
        // Initial status: when muted, the level animation and interrupt button are hidden;
        // otherwise listening is shown.
        if (this.isMuted) {
            setStatusText(getString(R.string.you_are_muted), 5);
            this.binding.recordingAnimation.setVisibility(View.GONE);
            this.binding.closeReadingBtn.setVisibility(View.GONE);
            return;
        }
        this.binding.closeReadingBtn.setVisibility(View.GONE);
        this.binding.recordingAnimation.setVisibility(View.VISIBLE);
        setStatusText(getString(R.string.listening), 6);
    }

    private void startListening() {
        // Muted sessions never start listening; toggleMute calls this again when the user unmutes.
        if (this.isMuted) {
            return;
        }
        this.isListening = true;
        this.binding.recordingAnimation.setVisibility(View.VISIBLE);
        setStatusText(getString(R.string.listening), 12);
        // Recording starts only when the permission library reports nothing denied; on denial no
        // capture thread starts.
        XXPermissions.with(mainService.mainActivity).permission(PermissionLists.getRecordAudioPermission()).request(new OnPermissionCallback() {
            @Override
            public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                if (!deniedList.isEmpty()) {
                    XXPermissions.isDoNotAskAgainPermissions(VoiceTalkFragment.this.getActivity(), deniedList);
                } else {
                    VoiceTalkFragment.this.startRecording();
                }
            }
        });
    }

    private void stopListening() {
        // Stops capture and hides the level animation, while the status text stays on listening.
        this.isListening = false;
        this.binding.recordingAnimation.setVisibility(View.GONE);
        setStatusText(getString(R.string.listening), 13);
        stopRecording();
    }

    private void toggleMute() {
        // Muting stops capture immediately. The queued redraw is removed before a new one is
        // posted, so rapid taps leave only one pending 2 s redraw.
        boolean muted = !this.isMuted;
        this.isMuted = muted;
        if (muted) {
            stopRecording();
            setStatusText(getString(R.string.you_are_muted), 9);
            this.binding.recordingAnimation.setVisibility(View.GONE);
            this.binding.closeReadingBtn.setVisibility(View.GONE);
            this.handler.removeCallbacks(this.resumeInterruptWhenMuted);
            this.handler.postDelayed(this.resumeInterruptWhenMuted, 2000L);
        } else {
            // stopRecording cleared isRecording when muting, so startListening can start a new
            // capture thread here.
            startListening();
            if (this.isReading) {
                this.binding.closeReadingBtn.setVisibility(View.VISIBLE);
                this.binding.recordingAnimation.setVisibility(View.GONE);
                setStatusText(getString(R.string.click_to_interrupt), 10);
            } else {
                this.binding.recordingAnimation.setVisibility(View.VISIBLE);
                this.binding.closeReadingBtn.setVisibility(View.GONE);
                setStatusText(getString(R.string.listening), 11);
            }
        }
        updateControlStates();
    }

    private void toggleChatHistory() {
        this.isChatHistoryVisible = !this.isChatHistoryVisible;
        updateChatHistoryVisibility();
        updateGrandmaButtonState();
    }

    private void updateControlStates() {
        this.binding.micButton.setImageResource(this.isMuted ? R.drawable.ic_mic_disable : R.drawable.ic_mic_enable);
    }

    private void updateChatHistoryVisibility() {
        // The avatar layout stays laid out at 1% opacity rather than being hidden.
        this.binding.chatRecyclerView.setVisibility(this.isChatHistoryVisible ? View.VISIBLE : View.GONE);
        this.binding.visualizerView.setVisibility(this.isChatHistoryVisible ? View.GONE : View.VISIBLE);
        this.binding.aiAvatarLayout.setAlpha(this.isChatHistoryVisible ? 0.01f : 1.0f);
    }

    private void updateGrandmaButtonState() {
        // Showing the transcript hides the thinking animation. Hiding the transcript brings the
        // animation back only if isThinking is still set.
        if (this.isChatHistoryVisible) {
            this.binding.grandmaTv.setTextColor(Color.parseColor("#111111"));
            this.binding.grandmaBtn.setCardBackgroundColor(Color.parseColor("#ffffff"));
            showOrHideThinkingView(false);
            return;
        }
        this.binding.grandmaTv.setTextColor(Color.parseColor("#888888"));
        this.binding.grandmaBtn.setCardBackgroundColor(Color.parseColor("#CBE3EF"));
        if (this.isThinking) {
            showOrHideThinkingView(true);
        }
    }

    private void showOrHideThinkingView(boolean show) {
        if (show) {
            this.binding.thinkingView.setVisibility(View.VISIBLE);
            this.binding.thinkingView.playAnimation();
            return;
        }
        // Stopping also rewinds the animation to its first frame.
        this.binding.thinkingView.setVisibility(View.GONE);
        this.binding.thinkingView.cancelAnimation();
        this.binding.thinkingView.setProgress(0.0f);
    }

    private void closeFragment() {
        // Restores the music volume saved in initViews, undoing the 70% level set on the first
        // audio chunk, before removing this fragment.
        this.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.oldVolume, AudioManager.FLAG_VIBRATE);
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    private void initAudioTrack() {
        // Creates and starts the player once. The visualizer is attached 100 ms later and gives up
        // if the player's session id is not yet positive; after that, only the abort path tries
        // again.
        if (this.opusAudioPlayer == null) {
            this.opusAudioPlayer = new OpusAudioPlayer();
            this.opusAudioPlayer.start();
            this.handler.postDelayed(this::setVisualizer, 100L);
        }
    }

    private void initializeSettings() {
        if (getArguments() != null) {
            // A missing key gives an empty URL, which setupAIProfile skips. Without arguments, the
            // URL stays null.
            this.aiAvatarUrl = getArguments().getString("aiAvatarUrl", "");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class call must fill binding, since the return line reads it; listeners and
        // views are set up later, in onServiceConnected.
        setContentView(inflater, R.layout.fragment_voice_talk, container);
        initializeSettings();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: stop the microphone, the video and the proxy; tell the server the talk
        // has stopped and send the client's closeAudio value; drop every pending handler callback,
        // which ends the resumeRecordRunnable polling; then stop the player and release the
        // visualizer before restoring the host activity's bars.
        stopRecording();
        this.binding.aiVideoView.stopPlayback();
        if (this.proxy != null) {
            this.proxy.shutdown();
        }
        AiWebSocketClient aiWebSocketClient = this.wsClient;
        if (aiWebSocketClient != null) {
            aiWebSocketClient.sendStopTalkMessage();
            AiWebSocketClient aiWebSocketClient2 = this.wsClient;
            aiWebSocketClient2.sendChangeCloseAudio(aiWebSocketClient2.closeAudio);
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        OpusAudioPlayer opusAudioPlayer = this.opusAudioPlayer;
        if (opusAudioPlayer != null) {
            opusAudioPlayer.stop();
        }
        Visualizer visualizer = this.visualizer;
        if (visualizer != null) {
            visualizer.setEnabled(false);
            this.visualizer.release();
        }
        UIApplication.isCanShowSlideBar = true;
        mainService.mainActivity.isShowSlindingBar = true;
        mainService.mainActivity.showSlidingBar(56);
        mainService.mainActivity.showSmallMusicBar(false, false, 3);
        // Removes this screen's name from the host's fragment name list.
        mainService.mainActivity.fragmentNameList.remove("VoiceTalkFragment");
        this.binding.recordingAnimation.stopAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming jumps to the latest message only if auto-scroll is on, and restarts the paused
        // video.
        scrollToBottom();
        this.binding.aiVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.binding.aiVideoView.pause();
    }

    @Override
    public void onServiceConnected() {
        // Called through the base class once the service is connected. initViews must come first,
        // because startTalk and the later message handlers use the adapter and audio manager it
        // sets.
        initViews();
        startTalk();
        playVideo();
    }

    private void startTalk() {
        // The UI update and the start message are posted to the handler. One second after the
        // start message, sendChangeCloseAudio is called with 3; onDestroy later sends the client's
        // own closeAudio value.
        if (this.wsClient != null) {
            this.handler.post(() -> {
                if (this.isMuted) {
                    setStatusText(getString(R.string.you_are_muted), 1);
                    this.binding.recordingAnimation.setVisibility(View.GONE);
                    this.binding.closeReadingBtn.setVisibility(View.GONE);
                } else {
                    this.binding.closeReadingBtn.setVisibility(View.GONE);
                    this.binding.recordingAnimation.setVisibility(View.VISIBLE);
                    setStatusText(getString(R.string.listening), 2);
                }
                this.wsClient.sendStartTalkMessage();
                this.handler.postDelayed(() -> this.wsClient.sendChangeCloseAudio("3"), 1000L);
            });
        } else {
            // With no client, the connect-failure text is shown, which makes a status tap post the
            // reconnect event.
            this.handler.post(() -> {
                this.binding.recordingAnimation.setVisibility(View.GONE);
                this.binding.closeReadingBtn.setVisibility(View.GONE);
                setStatusText(getString(R.string.connect_fail_please_retry), 3);
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(AiWebSocketClient wsClient) {
        // A newly delivered client replaces the old one, and a fresh talk session starts on it.
        this.wsClient = wsClient;
        startTalk();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // Back presses arrive as a string carrying this class's name, so back closes the call
        // through the same path as the close button.
        if (msg.equals("onBackPressed" + getClass().getName())) {
            closeFragment();
        } else if (msg.equals("resumeRecordAction")) {
        } else if (msg.equals("AUDIOFOCUS_LOSS")) {
            // On focus loss mid-reply, the restore text turns the status text into a resume
            // button. The player queue is dropped and interrupted whether or not a reply was
            // playing.
            if (this.isReading) {
                this.is_AUDIOFOCUS_LOSS = true;
                setStatusText(getString(R.string.restore_now), 0);
            }
            if (this.opusAudioPlayer != null) {
                this.opusAudioPlayer.clearQueue();
                this.opusAudioPlayer.setInterrupt(true, 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(AiChatEvent action) {
        // Text frames carry JSON control messages, and binary frames carry Opus audio for
        // playback.
        if (action.getAction().equals("onMessage")) {
            String message = action.getMessage();
            handleWebSocketMessage(message);
        } else if (action.getAction().equals("onMessageByteString")) {
            handleWebSocketMessageBytes(action.getByteString());
        } else if (action.getAction().equals("onFailure")) {
            // Failure and close both end in the connect-failure text, whose tap posts
            // connectWebsocket.
            this.handler.post(() -> {
                this.binding.recordingAnimation.setVisibility(View.GONE);
                this.binding.closeReadingBtn.setVisibility(View.GONE);
                setStatusText(getString(R.string.connect_fail_please_retry), 14);
            });
        } else if (action.getAction().equals("onClosed")) {
            this.handler.post(() -> {
                this.binding.recordingAnimation.setVisibility(View.GONE);
                this.binding.closeReadingBtn.setVisibility(View.GONE);
                setStatusText(getString(R.string.connect_fail_please_retry), 15);
            });
        }
    }

    /**
     * Dispatches on the JSON type and ignores session messages. Any parse error or missing key is
     * logged and the message is dropped.
     */
    private void handleWebSocketMessage(String message) {
        Log.e("test", "WebSocketClientonMessage:" + message);
        try {
            JSONObject json = new JSONObject(message);
            String type = json.getString("type");
            if ("session".equals(type)) {
                return;
            }
            if ("tts".equals(type)) {
                String state = json.getString("state");
                // tts start opens an empty assistant entry, and later sentence_start and stt_close
                // text is appended to it.
                if ("start".equals(state)) {
                    this.handler.post(() -> {
                        setIsReading(true, 2);
                        setStatusText(getString(R.string.click_to_interrupt), 16);
                        this.binding.closeReadingBtn.setVisibility(View.VISIBLE);
                        this.binding.recordingAnimation.setVisibility(View.GONE);
                        this.chatList.add(new AiChatBean.DataDTO.ListDTO("", "assistant"));
                        this.chatAdapter.notifyDataSetChanged();
                        scrollToBottom();
                    });
                    Log.e("test", "WebSocketClientonMessagestart:" + state);
                } else if ("stop".equals(state)) {
                    Log.e("test", "WebSocketClientonMessagestop:" + message);
                    // Auto-scroll is re-enabled at the end of each reply. The wait for silence
                    // starts now if the player is absent or already silent, otherwise 800 ms
                    // later.
                    this.needScrollToBottom = true;
                    if (this.opusAudioPlayer == null) {
                        this.handler.post(this.resumeRecordRunnable);
                    } else if (this.opusAudioPlayer.isSilenting()) {
                        this.handler.post(this.resumeRecordRunnable);
                    } else {
                        this.handler.postDelayed(this.resumeRecordRunnable, 800L);
                    }
                } else if ("sentence_start".equals(state)) {
                    String text = json.getString("text");
                    // A JSON payload here is a music lookup result rather than spoken text
                    if (text.startsWith("{\"code\":")) {
                        // The music path hides the thinking animation and hands the JSON to
                        // playAiMusic on the main thread.
                        this.handler.post(() -> {
                            showOrHideThinkingView(false);
                            playAiMusic(text);
                        });
                    } else {
                        this.handler.post(() -> {
                            // Sentence text accumulates on the last entry; when the list is empty,
                            // the text is dropped.
                            if (!this.chatList.isEmpty()) {
                                AiChatBean.DataDTO.ListDTO lastItem = this.chatList.get(this.chatList.size() - 1);
                                lastItem.setMessage(lastItem.getMessage() + text);
                                this.chatAdapter.notifyDataSetChanged();
                                scrollToBottom();
                            }
                            Log.e("test", "WebSocketClientonMessagesentence_start\u6b63\u5e38:" + text);
                        });
                    }
                    Log.e("test", "WebSocketClientonMessagesentence_start:" + state);
                } else if (state.trim().equals("insufficient_balance")) {
                    String text = json.getString("text");
                    Log.e("WebSocketClient", "onMessageinsufficient_balance:" + text);
                    // After 100 ms: append the message, close the call through the close button,
                    // then show a dialog on the host activity that offers the recharge screen.
                    this.handler.postDelayed(() -> {
                        if (!this.chatList.isEmpty()) {
                            AiChatBean.DataDTO.ListDTO lastItem = this.chatList.get(this.chatList.size() - 1);
                            lastItem.setMessage(lastItem.getMessage() + text);
                            this.chatAdapter.notifyDataSetChanged();
                            scrollToBottom();
                        }
                        showOrHideThinkingView(false);
                        this.binding.closeButton.performClick();
                        new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.no_money_tip))
                                .setNegativeButton(getString(R.string.neglect), (dialog, which) -> dialog.dismiss())
                                .setPositiveButton(getString(R.string.recharege), (dialog, which) -> {
                                    dialog.dismiss();
                                    mainService.mainActivity.startActivity(new Intent(mainService.mainActivity, ReChargeActivity.class),
                                            ActivityOptions.makeSceneTransitionAnimation(mainService.mainActivity).toBundle());
                                }).create().show();
                    }, 100L);
                } else if (state.trim().equals("stt_close")) {
                    String text = json.getString("text");
                    // Appends the final text, then posts a second step that shows the disconnect
                    // text, whose tap calls startTalk.
                    this.handler.post(() -> {
                        if (!this.chatList.isEmpty()) {
                            AiChatBean.DataDTO.ListDTO lastItem = this.chatList.get(this.chatList.size() - 1);
                            lastItem.setMessage(lastItem.getMessage() + text);
                            this.chatAdapter.notifyDataSetChanged();
                            scrollToBottom();
                        }
                        this.handler.post(() -> {
                            this.binding.closeReadingBtn.setVisibility(View.GONE);
                            this.binding.recordingAnimation.setVisibility(View.GONE);
                            setStatusText(getString(R.string.call_disconnect_please_retry), 17);
                        });
                    });
                }
            } else if ("stt".equals(type)) {
                // A recognised user utterance. Reading starts now, so the capture loop stops
                // sending; the player interrupt is lifted for the coming reply; and Bluetooth
                // music that is playing is paused with needResumeBleMusic set.
                setIsReading(true, 3);
                if (this.opusAudioPlayer != null) {
                    this.opusAudioPlayer.setInterrupt(false, 3);
                }
                mainService.mainActivity.blePlayMusicAdapter.requestAudioFocus();
                if (mainService.mainActivity.blePlayMusicAdapter.isPlaying()) {
                    this.needResumeBleMusic = true;
                    mainService.mainActivity.blePlayMusicAdapter.playOrPause();
                }
                String text = json.getString("text");
                // The utterance becomes a user entry, and the thinking animation shows only when
                // the transcript is hidden.
                this.handler.post(() -> {
                    if (!this.isChatHistoryVisible) {
                        this.isThinking = true;
                        showOrHideThinkingView(true);
                    }
                    setStatusText(getString(R.string.click_to_interrupt), 18);
                    this.binding.closeReadingBtn.setVisibility(View.VISIBLE);
                    this.binding.recordingAnimation.setVisibility(View.GONE);
                    this.chatList.add(new AiChatBean.DataDTO.ListDTO(text, "user"));
                    this.chatAdapter.notifyDataSetChanged();
                    scrollToBottom();
                });
            } else if ("listen".equals(type)) {
                // The server can ask the client to start listening; this does nothing while muted.
                if (json.getBoolean("execute")) {
                    startListening();
                }
            } else if ("abort".equals(type) && json.getBoolean("execute")) {
                // Interrupts and empties the player and resets the status by mute state. The
                // visualizer is released here, and setVisualizer builds a new one after the player
                // restarts 500 ms later, reading the session id again.
                if (this.opusAudioPlayer != null) {
                    this.opusAudioPlayer.setInterrupt(true, 2);
                    this.opusAudioPlayer.clearQueue();
                }
                if (this.isMuted) {
                    setStatusText(getString(R.string.you_are_muted), 19);
                    this.binding.recordingAnimation.setVisibility(View.GONE);
                    this.binding.closeReadingBtn.setVisibility(View.GONE);
                } else {
                    this.binding.closeReadingBtn.setVisibility(View.GONE);
                    this.binding.recordingAnimation.setVisibility(View.VISIBLE);
                    setStatusText(getString(R.string.listening), 20);
                }
                if (this.visualizer != null) {
                    this.visualizer.setEnabled(false);
                    this.visualizer.release();
                    this.visualizer = null;
                }
                this.handler.postDelayed(() -> {
                    if (this.opusAudioPlayer != null) {
                        this.opusAudioPlayer.restartSafely();
                        setVisualizer();
                    }
                    // isReading is cleared only after the 500 ms delay, so microphone frames are
                    // still withheld until the restart.
                    setIsReading(false, 0);
                }, 500L);
            }
        } catch (Exception e) {
            Log.e("test", "WebSocketClientException:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread from sentence_start. Whatever branch runs, the finally block posts
     * resumeRecordRunnable, so the listening state comes back after the music reply.
     */
    private void playAiMusic(String result) {
        Log.e("test", "WebSocketClientonMessageplayAiMusic:" + result);
        try {
            // A payload containing :200, is parsed as a song result. One containing :50017,
            // appends an authorisation prompt, and anything else is read as a generic response
            // whose message is appended.
            if (result.contains(":200,")) {
                AiMusicResultBean musicResult = this.gson.fromJson(result, AiMusicResultBean.class);
                Log.e("test", "WebSocketClientonMessageplayAiMusic01:" + musicResult.getData().getPlayable());
                // Playable songs append name-artist to the last entry, or just the name when the
                // artist is empty. Other songs append the type, the song, the singer and a
                // not-supported note.
                if (!musicResult.getData().getPlayable().equals("0") && !TextUtils.isEmpty(musicResult.getData().getSong_play_url())) {
                    Log.e("test", "WebSocketClientonMessageplayAiMusic02:" + musicResult.getData().getVip());
                    // The bean is filled from the result, with the play URL chosen by MyToolsUtil
                    // from the quality variants. In this method, only its name and artist reach
                    // the transcript.
                    MusicDataBean.DataBean musicBean = new MusicDataBean.DataBean();
                    musicBean.setId(musicResult.getData().getSong_id());
                    musicBean.setCoverUrl(musicResult.getData().getAlbum_pic_500x500());
                    musicBean.setName(musicResult.getData().getSong_name());
                    musicBean.setArtist(musicResult.getData().getSinger_name());
                    musicBean.setPlayUrl(TextUtils.isEmpty(musicResult.getData().getSong_play_url())
                            ? musicResult.getData().getTry_30s_url()
                            : MyToolsUtil.gePlayUrlByLevel(mainService.mainActivity, musicResult.getData().getSong_play_url(),
                            musicResult.getData().getSong_play_url_standard(), musicResult.getData().getSong_play_url_hq(),
                            musicResult.getData().getSong_play_url_sq()));
                    musicBean.setMusicType(musicResult.getData().getTypeName());
                    musicBean.setFmTypeCode(musicResult.getData().getTypeName());
                    // The vip and collected flags are true only for the exact string 1, and an
                    // empty hot value counts as not collected.
                    musicBean.setVip(musicResult.getData().getVip().equals("1"));
                    musicBean.setDataType("music");
                    musicBean.setUploadType("0");
                    musicBean.setUnload_terrace_type("" + musicResult.getData().getTerraceType());
                    musicBean.setCollected(TextUtils.isEmpty(musicResult.getData().getHot()) ? false
                            : musicResult.getData().getHot().equals("1"));
                    AiChatBean.DataDTO.ListDTO lastItem = this.chatList.get(this.chatList.size() - 1);
                    lastItem.setMessage(lastItem.getMessage() + musicBean.getName()
                            + (!TextUtils.isEmpty(musicBean.getArtist()) ? "-" + musicBean.getArtist() : ""));
                    this.chatAdapter.notifyDataSetChanged();
                    scrollToBottom();
                } else {
                    AiChatBean.DataDTO.ListDTO lastItem = this.chatList.get(this.chatList.size() - 1);
                    lastItem.setMessage(lastItem.getMessage() + musicResult.getData().getTypeName() + ","
                            + musicResult.getData().getSong_name() + "-" + musicResult.getData().getSinger_name() + ","
                            + getString(R.string.unsupport_play_now));
                    this.chatAdapter.notifyDataSetChanged();
                    scrollToBottom();
                }
            } else if (result.contains(":50017,")) {
                AiChatBean.DataDTO.ListDTO lastItem = this.chatList.get(this.chatList.size() - 1);
                lastItem.setMessage(lastItem.getMessage() + getString(R.string.if_go_auth_dialog_msg));
                this.chatAdapter.notifyDataSetChanged();
                scrollToBottom();
            } else {
                ResopneBean response = this.gson.fromJson(result, ResopneBean.class);
                AiChatBean.DataDTO.ListDTO lastItem = this.chatList.get(this.chatList.size() - 1);
                lastItem.setMessage(lastItem.getMessage() + response.getMessage());
                this.chatAdapter.notifyDataSetChanged();
                scrollToBottom();
            }
        } catch (Exception e) {
            // A parse failure appends a song-data error note to the last entry.
            LogUtils.e("playAiMusice:" + e.getMessage());
            AiChatBean.DataDTO.ListDTO lastItem = this.chatList.get(this.chatList.size() - 1);
            lastItem.setMessage(lastItem.getMessage() + getString(R.string.song_data_parse_wrong));
            this.chatAdapter.notifyDataSetChanged();
            scrollToBottom();
        } finally {
            this.handler.post(this.resumeRecordRunnable);
        }
    }

    public void handleWebSocketMessageBytes(ByteString byteString) {
        if (byteString == null) {
            return;
        }
        // The first audio chunk sets the music stream to 70% of its maximum, rounded down: a
        // maximum of 15 gives 1050 / 100 = 10.
        if (this.isNotInitVolume) {
            int maxVolume = this.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            this.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume * 70) / 100, AudioManager.FLAG_VIBRATE);
            this.isNotInitVolume = false;
        }
        initAudioTrack();
        if (this.opusAudioPlayer != null) {
            // isReading mirrors the player, so while the player is interrupted, arriving chunks do
            // not mark the fragment as reading.
            setIsReading(!this.opusAudioPlayer.isInterrupt(), 1);
        }
        byte[] buffer = byteString.toByteArray();
        if (this.opusAudioPlayer != null) {
            // Each binary frame is queued on the player as received.
            this.opusAudioPlayer.addAudioData(buffer);
        }
        // The visualizer animates only when the transcript is hidden.
        if (!this.isChatHistoryVisible) {
            this.binding.visualizerView.setIsSilenting(false);
            this.binding.visualizerView.setVisibility(View.VISIBLE);
        }
        // The first reply audio ends the thinking state.
        this.isThinking = false;
        this.handler.post(() -> showOrHideThinkingView(false));
    }

    public void setVisualizer() {
        // At most one Visualizer exists; abort releases and nulls it so that this method can build
        // a new one.
        if (this.visualizer != null) {
            return;
        }
        try {
            int sessionId = this.opusAudioPlayer.getSessionId();
            // A non-positive session id leaves the fragment with no visualizer.
            if (sessionId <= 0) {
                Log.e("test", "onFftDataCapture:Invalid audio session ID: " + sessionId);
                return;
            }
            this.visualizer = new Visualizer(sessionId);
            // Uses the largest capture size the device supports.
            this.visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            LogUtils.e("test", "onFftDataCapture: audioSessionId " + sessionId);
            this.visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                }

                @Override
                public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                    LogUtils.e("test", "onFftDataCapture: fft " + fft.length);
                    // After the first two bytes, the FFT bytes are read as real and imaginary
                    // pairs, each pair becoming one magnitude. For 1024 bytes, data has 513 slots:
                    // slot 0 comes from fft[1], slots 1 to 511 from the pairs, and slot 512 stays
                    // 0. A pair (3, 4) gives 5.
                    float[] data = new float[(fft.length / 2) + 1];
                    data[0] = (byte) Math.abs((int) fft[1]);
                    int j = 1;
                    for (int i = 2; i < fft.length; i += 2) {
                        data[j] = (float) Math.hypot(fft[i], fft[i + 1]);
                        j++;
                    }
                    VoiceTalkFragment.this.binding.visualizerView.setMode(9);
                    VoiceTalkFragment.this.binding.visualizerView.setData(data);
                }
            }, Visualizer.getMaxCaptureRate() / 2, false, true);
            this.visualizer.setEnabled(true);
        } catch (Exception e) {
            Log.e("test", "onFftDataCapturee:  " + e.getMessage());
        }
    }

    private void scrollToBottom() {
        // While the user is reading older messages, nothing moves.
        if (!this.needScrollToBottom) {
            return;
        }
        // The 300 ms delay lets the layout from notifyDataSetChanged settle before the last child
        // is measured.
        this.binding.chatRecyclerView.postDelayed(() -> forceScrollToBottom(), 300L);
    }

    private void forceScrollToBottom() {
        // Scrolls by the gap between the last child's bottom and the visible bottom. A last-child
        // bottom of 1500, a height of 1200 and bottom padding of 40 give targetY 340, so with
        // scrollY 0 it scrolls 340 pixels. When the last item is not laid out, it jumps to that
        // position instead.
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.binding.chatRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            int itemCount = this.binding.chatRecyclerView.getAdapter().getItemCount();
            int lastPosition = itemCount - 1;
            View lastView = layoutManager.findViewByPosition(lastPosition);
            if (lastView != null) {
                int targetY = (lastView.getBottom() - this.binding.chatRecyclerView.getHeight()) + this.binding.chatRecyclerView.getPaddingBottom();
                if (targetY > this.binding.chatRecyclerView.getScrollY()) {
                    this.binding.chatRecyclerView.scrollBy(0, targetY - this.binding.chatRecyclerView.getScrollY());
                }
            } else {
                this.binding.chatRecyclerView.scrollToPosition(lastPosition);
            }
            this.binding.goBottomBtn.setVisibility(View.GONE);
        }
    }

    /**
     * actionType only tags the log line with the caller and has no effect on state.
     */
    private void setIsReading(boolean isReading, int actionType) {
        Log.e("test", "setIsReading:" + isReading + " from:" + actionType);
        this.isReading = isReading;
    }

    /**
     * actionType labels the caller in the log. The text set here is also the state that the button
     * handlers compare against.
     */
    private void setStatusText(String statusText, int actionType) {
        LogUtils.e("setStatusText:" + statusText + " from:" + actionType);
        this.binding.statusText.setText(statusText);
    }
}
