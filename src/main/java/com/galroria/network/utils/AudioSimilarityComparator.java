/*
 * Holds a bounded FIFO of TTS audio chunks and scores a recorded chunk against the oldest cached
 * chunk by the absolute Pearson correlation; isTtsEcho treats a score above 0.7 as echo. Adding
 * and checking must use the same chunkSize, since any length mismatch yields -1. Comparing never
 * removes a chunk, so the head moves only when the cache overflows or is cleared.
 */
package com.galroria.network.utils;

import io.flutter.adapter.LogUtils;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 音频相似度对比工具类
 * 用于TTS语音流与麦克风输入数据的相似度对比，实现语音回声过滤
 */
public class AudioSimilarityComparator {

    // 相似度阈值，大于此阈值认为是回声
    private static final float SIMILARITY_THRESHOLD = 0.7f;

    // 音频参数配置
    public static final int SAMPLE_RATE = 16000; // 采样率
    public static final int CHANNELS = 1; // 声道数（1=单声道，2=双声道）
    public static final int BITS_PER_SAMPLE = 16; // 位深度

    // TTS音频数据缓存
    private Queue<short[]> ttsAudioCache = new LinkedList<>();

    // 最大音频缓存块数量
    private static final int MAX_CACHE_SIZE = 50;

    /**
     * 添加TTS音频数据到缓存
     */
    public void addTtsAudioData(short[] audioData, int chunkSize) {
        if (audioData == null || audioData.length == 0) return;

        // 分割音频数据为小块存储
        int start = 0;
        while (start < audioData.length) {
            // The last chunk may be short: 1000 samples with chunkSize 320 give chunks of 320,
            // 320, 320 and 40, and the 40-sample chunk can never be compared. chunkSize must be
            // positive for start to advance.
            int end = Math.min(start + chunkSize, audioData.length);
            int chunkLength = end - start;
            short[] chunk = new short[chunkLength];
            System.arraycopy(audioData, start, chunk, 0, chunkLength);

            ttsAudioCache.offer(chunk);

            // 限制缓存大小
            if (ttsAudioCache.size() > MAX_CACHE_SIZE) {
                ttsAudioCache.poll();
            }

            start = start + chunkSize;
        }
    }

    /**
     * 计算新录音数据与TTS音频缓存的相似度
     */
    public float calculateSimilarity(short[] recordedAudio, int chunkSize) {

        if (recordedAudio == null || recordedAudio.length != chunkSize || ttsAudioCache.isEmpty()) {
            // -1 means not comparable and is kept apart from 0, which means no correlation.
            return -1;
        }

        // 获取队首（最早缓存）的TTS音频块
        short[] ttsChunk = ttsAudioCache.peek();
        if (ttsChunk == null || ttsChunk.length != chunkSize) {
            return -1;
        }

        // 使用归一化交叉相关计算相似度
        double sum = 0;
        double sumX = 0;
        double sumY = 0;
        double sumXX = 0;
        double sumYY = 0;

        for (int i = 0; i < chunkSize; i++) {
            double x = ttsChunk[i];
            double y = recordedAudio[i];
            sum += x * y;
            sumX += x;
            sumY += y;
            sumXX += x * x;
            sumYY += y * y;
        }

        // 计算皮尔逊相关系数（取绝对值）
        double numerator = chunkSize * sum - sumX * sumY;
        double varianceX = chunkSize * sumXX - sumX * sumX;
        double varianceY = chunkSize * sumYY - sumY * sumY;

        // A constant chunk, such as all-zero silence, has no variance; returning 0 avoids dividing
        // by zero, and a score of 0 never counts as echo.
        if (varianceX <= 0 || varianceY <= 0) {
            return 0;
        }

        // The absolute value makes an inverted copy count too: a recording equal to -2 times the
        // TTS chunk gives a score of 1.
        float similarity = (float) Math.abs(numerator / (Math.sqrt(varianceY) * Math.sqrt(varianceX)));
        return similarity;
    }

    /**
     * 清空TTS音频缓存
     */
    public void clearTtsAudioCache() {
        ttsAudioCache.clear();
    }

    /**
     * 判断录音数据是否是TTS回声
     */
    public boolean isTtsEcho(short[] recordedAudio, int chunkSize) {
        float similarity = calculateSimilarity(recordedAudio, chunkSize);
        LogUtils.e("isTtsEcho","similarity:"+similarity);
        return similarity!=-1&&similarity > SIMILARITY_THRESHOLD;
    }

}
