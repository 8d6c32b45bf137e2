/*
 * Plays a stream of Opus packets as 16 kHz mono 16-bit PCM through an AudioTrack, decoding on a
 * dedicated background thread. Callers run start(), push packets with addAudioData(), and end with
 * stop(); start() creates the track and thread, and stop() joins the thread and releases the
 * track. Packets pass from the caller's thread through an unbounded queue to playbackLoop(), which
 * decodes each one in playOpusData() and writes it to the track. The track field is shared by both
 * threads, so releasing it is guarded by the instance lock, and whichever side still owns the
 * track releases it.
 */
package com.galroria.network.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.concentus.OpusDecoder;

/**
 * OPUS音频播放器 - 使用Android原生AudioTrack
 * 支持OPUS解码和流式播放
 */
public class OpusAudioPlayer {
    private static final String TAG = "OpusAudioPlayer";
    private static final boolean VERBOSE = false;
    
    // 音频参数配置
    private final int sampleRate = 16000;
    private final int channels = 1;          // 单声道
    private final int frameSize = 320;
    
    // 组件
    private AudioTrack audioTrack;
    /**
     * The loop compares itself against this reference, so clearing or replacing it ends an older
     * loop even if isPlaying is true again.
     */
    private volatile Thread playbackThread;
    private volatile boolean isPlaying = false ;
    /**
     * While true, addAudioData() drops incoming packets, but packets already queued still play.
     */
    private volatile boolean isInterrupt = false;
    boolean isSilenting = true;
    /**
     * The default LinkedBlockingQueue is unbounded, so offer() never rejects a packet for lack of
     * room.
     */
    private BlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();
    
    // 解码器
    private OpusDecoder decoder;
    
    /**
     * Only the decoder is built here; the AudioTrack and thread do not exist until start().
     */
    public OpusAudioPlayer() {
        initDecoder();
    }
    
    /**
     * 初始化AudioTrack
     */
    private void initAudioTrack() {
        // 计算缓冲区大小
        int minBufferSize = AudioTrack.getMinBufferSize(
            sampleRate, 
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        );
        
        // 创建AudioTrack
        audioTrack = new AudioTrack(
            AudioManager.STREAM_MUSIC,  // 音频流类型
            sampleRate,                  // 采样率
            AudioFormat.CHANNEL_OUT_MONO,// 单声道输出
            AudioFormat.ENCODING_PCM_16BIT, // 16bit PCM
            minBufferSize,               // 最小缓冲区
            AudioTrack.MODE_STREAM       // 流式模式
        );
        
        // 开始播放
        audioTrack.play();
        
        Log.i(TAG, "AudioTrack初始化成功");
    }

    /**
     * Requires a live track, meaning between start() and stop(); audioTrack is null otherwise.
     */
    public void play(){
        audioTrack.play();
    }

    public void pause(){
        audioTrack.pause();
    }
    
    /**
     * 初始化OPUS解码器
     */
    private void initDecoder() {
        // If construction throws, decoder stays null and playOpusData() logs and discards every
        // packet.
        try {
            decoder = new OpusDecoder(sampleRate, channels);
            Log.i(TAG, "OPUS解码器初始化成功");
        } catch (Exception e) {
            Log.e(TAG, "OPUS解码器初始化失败", e);
        }
    }
    
    /**
     * 播放OPUS数据
     */
    private void playOpusData(byte[] opusData) {
        try {
            if (decoder != null) {
                // OPUS解码 - 分配足够大的缓冲区，不使用固定帧大小
                short[] pcmData = new short[3840];
                // The 3840-sample buffer holds 240 ms at 16000 Hz mono, so a packet decoding to
                // more audio than that does not fit.
                int decodedSamples = decoder.decode(opusData, 0, opusData.length, pcmData, 0, 3840, false);
                
                if (decodedSamples > 0) {
                    // 转换为字节数组用于AudioTrack播放
                    byte[] pcmBytes = new byte[decodedSamples * 2]; // 16bit = 2 bytes per sample
                    // Writes each sample low byte first, the little-endian order AudioTrack
                    // expects; for example, sample -2 (0xFFFE) becomes bytes 0xFE then 0xFF.
                    for (int i = 0; i < decodedSamples; i++) {
                        pcmBytes[i * 2] = (byte) (pcmData[i] & 0xFF);
                        pcmBytes[i * 2 + 1] = (byte) ((pcmData[i] >> 8) & 0xFF);
                    }
                    
                    // 直接写入AudioTrack
                    int written = audioTrack.write(pcmBytes, 0, pcmBytes.length);
                    if (written <= 0) {
                        Log.w(TAG, "AudioTrack写入失败");
                    }
                } else {
                    Log.w(TAG, "Opus解码失败，返回样本数: " + decodedSamples);
                }
            } else {
                Log.e(TAG, "解码器未初始化");
            }
        } catch (Exception e) {
            Log.e(TAG, "播放OPUS数据失败", e);
        }
    }
    
    /**
     * 播放循环
     */
    private void playbackLoop() {
        // Captured at entry so the finally block can tell whether this loop still owns the current
        // track.
        AudioTrack track = audioTrack;
        try {
            while (isPlaying && playbackThread == Thread.currentThread()) {
                // The 100 ms timeout makes the loop recheck isPlaying at least that often, so
                // stop()'s one-second join normally succeeds.
                byte[] audioData = audioQueue.poll(100, TimeUnit.MILLISECONDS);
                // Counts what is left after the poll: with 5 packets remaining, isSilenting
                // becomes false; with 4 or fewer, it becomes true.
                if (audioQueue.size() > 4){
                    isSilenting = false;
                }else{
                    isSilenting = true;
                }
                if (audioData != null) {
                    playOpusData(audioData);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "播放循环异常", e);
        } finally {
            // The track this loop started with is released when the loop ends for any reason,
            // including an exception, unless stop() or a later start() has already replaced it.
            synchronized (this) {
                // Releases only when stop() has not already nulled the field and a later start()
                // has not replaced it, so a track is never released twice.
                if (track != null && track == audioTrack) {
                    audioTrack.stop();
                    audioTrack.release();
                    audioTrack = null;
                }
            }
        }
    }
    
    /**
     * 添加音频数据到播放队列
     */
    public void addAudioData(byte[] opusData) {
        // Packets are ignored unless the player is running, the array is non-empty, and the
        // interrupt flag is clear.
        if (isPlaying && opusData != null && opusData.length > 0) {
            if(!isInterrupt){
                audioQueue.offer(opusData);
            }
        }
    }
    
    /**
     * 启动播放器
     */
    public void start() {
        if (isPlaying) {
            Log.w(TAG, "音频播放器已在运行中");
            return;
        }
        
        // Set before the thread exists so that the loop condition already holds on its first
        // check.
        isPlaying = true;
        initAudioTrack();

        // 启动播放线程
        playbackThread = new Thread(this::playbackLoop, "OpusAudioPlayer");
        playbackThread.start();
        
        Log.i(TAG, "OPUS音频播放器启动");
    }
    
    /**
     * 停止播放器
     */
    public void stop() {
        if (!isPlaying) {
            return;
        }
        
        // Clearing the flag first lets the loop leave within one poll timeout, before the join
        // below waits on it.
        isPlaying = false;
        
        // 等待播放线程结束
        if (playbackThread != null) {
            try {
                playbackThread.join(1000);
            } catch (InterruptedException e) {
                Log.w(TAG, "等待播放线程结束被中断");
            }
            playbackThread = null;
        }
        
        // 停止AudioTrack
        synchronized (this) {
            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
            }
        }
        
        // 清空队列
        audioQueue.clear();
        
        Log.i(TAG, "OPUS音频播放器停止");
    }

    /**
     * Needs a live track, as play() does.
     */
    public int getSessionId(){
        return audioTrack.getAudioSessionId();
    }
    
    /**
     * 检查是否正在播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }
    
    /**
     * 获取队列大小
     */
    public int getQueueSize() {
        return audioQueue.size();
    }
    
    /**
     * 清空播放队列
     */
    public void clearQueue() {
        // Audio already written into the AudioTrack buffer still plays.
        audioQueue.clear();
    }
    
    /**
     * 安全的重启方法
     */
    public void restartSafely() {
        // If the 500 ms sleep is interrupted, start() is skipped and the player stays stopped.
        Log.d(TAG, "尝试重启播放器");
        stop();
        try {
            Thread.sleep(500);
            start();
        } catch (InterruptedException e) {
            Log.e(TAG, "重启休眠中断", e);
        }
    }

    public boolean isInterrupt() {
        return isInterrupt;
    }

    /**
     * from is only logged.
     */
    public void setInterrupt(boolean interrupt, int from) {
        this.isInterrupt = interrupt;
        Log.e("test","setInterrupt:" + interrupt + " from:" + from);
    }

    public boolean isSilenting() {
        return isSilenting;
    }
}
