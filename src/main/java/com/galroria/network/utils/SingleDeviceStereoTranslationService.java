/*
 * Captures 16-bit stereo PCM at 16 kHz, splits each block into left and right channels, and plays
 * whichever side carries speech out of the opposite side with a gain, while muting the speaking
 * side. startStereoTranslation sets up Bluetooth SCO routing and builds the recorder and player
 * through initializeStereoAudio, then starts a playback thread before a recording thread. The
 * recording thread queues only blocks where either channel passes the amplitude test, and the
 * playback thread drains the bounded queue, picks a direction and writes the re-interleaved
 * output. Both threads loop while the volatile isRunning flag is set; stopStereoTranslation clears
 * it, interrupts and joins them, then releases the audio objects and restores normal mode.
 */
package com.galroria.network.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Records stereo audio, splits it into left and right channels and plays
 * speech detected on one side through the other side.
 */
public class SingleDeviceStereoTranslationService {

    private static final String TAG = "StereoTranslation";
    /**
     * 16 kHz with 16-bit samples on two channels gives 4 bytes per frame, and separateChannels and
     * createOutputStereo both rely on that 4-byte frame layout.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL_CONFIG_IN = AudioFormat.CHANNEL_IN_STEREO;
    private static final int CHANNEL_CONFIG_OUT = AudioFormat.CHANNEL_OUT_STEREO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord stereoRecorder;
    private AudioTrack stereoPlayer;
    private AudioManager audioManager;

    private Thread recordingThread;
    private Thread processingThread;
    /**
     * Read by both worker threads as their loop condition; volatile so a false written by
     * stopStereoTranslation on another thread is seen by both loops.
     */
    private volatile boolean isRunning = false;

    /**
     * Set by initializeStereoAudio and used afterwards as the read block size, as the test
     * recorder buffer in getBluetoothAudioSource, and as half the real recorder buffer.
     */
    private int bufferSize;

    // One block of audio split into its two channels
    public static class AudioPacket {
        /**
         * Each channel array holds 16-bit little-endian mono samples, two bytes per sample; both
         * are empty when the read block could not be split.
         */
        public byte[] leftChannel;
        public byte[] rightChannel;
        /**
         * Wall-clock milliseconds taken when the packet is constructed.
         */
        public long timestamp;

        public AudioPacket(byte[] left, byte[] right) {
            this.leftChannel = left;
            this.rightChannel = right;
            this.timestamp = System.currentTimeMillis();
        }
    }

    // Packets handed from the recording thread to the processing thread
    private BlockingQueue<AudioPacket> audioQueue = new LinkedBlockingQueue<>(50);

    /**
     * audioManager may be null; routing setup and teardown then skip their AudioManager calls.
     */
    public SingleDeviceStereoTranslationService(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    /**
     * Sets up routing and creates the stereo recorder and player.
     */
    public boolean initializeStereoAudio() {
        try {
            // Routing is configured before any AudioRecord is built, so the source probing below
            // runs with communication mode already set.
            setupBluetoothAudioRouting();

            int recordBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG_IN, AUDIO_FORMAT);
            // Must be assigned before getBluetoothAudioSource runs, because that method sizes its
            // test recorders from this field.
            bufferSize = recordBufferSize;
            // getMinBufferSize reports failure through negative codes; the 1024-byte fallback is
            // 256 stereo frames, 16 ms at 16 kHz.
            if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                bufferSize = 1024;
            }

            Log.i(TAG, "Buffer size: " + bufferSize);

            int audioSource = getBluetoothAudioSource();
            Log.i(TAG, "Using audio source: " + audioSource);

            // The internal buffer is twice the read block, e.g. 2048 bytes when bufferSize fell
            // back to 1024.
            stereoRecorder = new AudioRecord(
                audioSource,
                SAMPLE_RATE,
                CHANNEL_CONFIG_IN,
                AUDIO_FORMAT,
                bufferSize * 2
            );

            // Fall back to VOICE_COMMUNICATION if the chosen source did not initialize
            if (stereoRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "AudioRecord initialization failed, trying fallback...");
                // The failed instance is released before it is replaced; the replacement is not
                // checked here, its state feeds the success result below.
                stereoRecorder.release();
                stereoRecorder = new AudioRecord(
                    MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                    SAMPLE_RATE,
                    CHANNEL_CONFIG_IN,
                    AUDIO_FORMAT,
                    bufferSize * 2
                );
            }

            int trackBufferSize = AudioTrack.getMinBufferSize(
                SAMPLE_RATE,
                CHANNEL_CONFIG_OUT,
                AUDIO_FORMAT
            );

            // The output buffer is the larger of the track minimum and the read block size; each
            // write is at most one rejoined read block of bufferSize bytes.
            stereoPlayer = new AudioTrack(
                android.media.AudioManager.STREAM_MUSIC,
                SAMPLE_RATE,
                CHANNEL_CONFIG_OUT,
                AUDIO_FORMAT,
                Math.max(trackBufferSize, bufferSize),
                AudioTrack.MODE_STREAM
            );

            // Failure of either object gives false rather than an exception;
            // startStereoTranslation then releases both and resets routing.
            boolean success = (stereoRecorder.getState() == AudioRecord.STATE_INITIALIZED) &&
                             (stereoPlayer.getState() == AudioTrack.STATE_INITIALIZED);

            Log.i(TAG, "Audio initialization: " + (success ? "SUCCESS" : "FAILED"));
            return success;

        } catch (Exception e) {
            // Any exception, including one from a constructor, is reported as a false result.
            Log.e(TAG, "Error initializing audio", e);
            return false;
        }
    }

    /**
     * Returns the first audio source, in order of preference, for which a test
     * recorder initializes; VOICE_COMMUNICATION if none does.
     */
    private int getBluetoothAudioSource() {
        // Array order sets preference: the first source whose test recorder reaches
        // STATE_INITIALIZED is returned.
        int[] AUDIO_SOURCES = {
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            MediaRecorder.AudioSource.MIC,
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            MediaRecorder.AudioSource.CAMCORDER
        };

        // Parallel to AUDIO_SOURCES by index and used only for log text.
        String[] AUDIO_SOURCE_NAMES = {
            "VOICE_COMMUNICATION",
            "MIC",
            "VOICE_RECOGNITION",
            "CAMCORDER"
        };

        for (int i = 0; i < AUDIO_SOURCES.length; i++) {
            try {
                AudioRecord testRecord = new AudioRecord(
                    AUDIO_SOURCES[i],
                    SAMPLE_RATE,
                    CHANNEL_CONFIG_IN,
                    AUDIO_FORMAT,
                    bufferSize
                );

                if (testRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    Log.i(TAG, "Selected audio source: " + AUDIO_SOURCE_NAMES[i]);
                    // The probe recorder is released before returning, so the caller builds its
                    // own fresh recorder on the chosen source.
                    testRecord.release();
                    return AUDIO_SOURCES[i];
                }

                testRecord.release();
            } catch (Exception e) {
                Log.w(TAG, "Audio source " + AUDIO_SOURCE_NAMES[i] + " failed: " + e.getMessage());
            }
        }

        Log.w(TAG, "All audio sources failed, using default VOICE_COMMUNICATION");
        // Same value as the first candidate, so the caller's own state check and fallback decide
        // whether recording works.
        return MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    }

    /**
     * Switches to communication mode and routes audio over Bluetooth SCO.
     */
    private void setupBluetoothAudioRouting() {
        if (audioManager == null) {
            Log.w(TAG, "AudioManager is null, cannot setup bluetooth routing");
            return;
        }

        try {
            // Communication mode plus SCO sends capture and playback over the Bluetooth headset
            // link; speakerphone and wired headset are switched off so those outputs do not take
            // the route.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();

            audioManager.setSpeakerphoneOn(false);

            audioManager.setWiredHeadsetOn(false);

            Log.i(TAG, "Bluetooth audio routing configured");
        } catch (Exception e) {
            // Failures are logged and swallowed, so recorder and player creation still proceeds on
            // whatever route is active.
            Log.e(TAG, "Error setting up bluetooth routing", e);
        }
    }

    /**
     * Creates the recording thread, which queues packets that contain voice activity.
     */
    private void startStereoRecording() {
        // The thread is only created here; startStereoTranslation starts it after the playback
        // thread.
        recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

                // Each read requests bufferSize bytes, e.g. 1024 bytes, which is 256 stereo
                // frames.
                byte[] buffer = new byte[bufferSize];
                int bytesRead;

                // Give the Bluetooth route time to come up
                try {
                    // An interrupt during this wait ends the thread before startRecording is
                    // called.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }

                stereoRecorder.startRecording();
                Log.i(TAG, "Bluetooth recording started");

                while (isRunning) {
                    // A negative result is an AudioRecord error code and zero means no data; both
                    // fall to the else branch and the loop continues.
                    bytesRead = stereoRecorder.read(buffer, 0, buffer.length);

                    if (bytesRead > 0) {
                        // A read whose length is not a multiple of 4 yields empty channels, which
                        // fail the activity test and are never queued.
                        AudioPacket packet = separateChannels(buffer, bytesRead);

                        boolean leftActive = hasVoiceActivity(packet.leftChannel);
                        boolean rightActive = hasVoiceActivity(packet.rightChannel);

                        if (leftActive || rightActive) {
                            // offer never blocks; when 50 packets are waiting, the head, which is
                            // the oldest, is discarded and the new packet retried, so the newest
                            // audio is kept.
                            if (!audioQueue.offer(packet)) {
                                // Queue full: drop the oldest packet
                                audioQueue.poll();
                                audioQueue.offer(packet);
                            }

                            if (leftActive) {
                                Log.d(TAG, "\ud83c\udfa4 \u84dd\u7259\u5de6\u8033\u673a\u68c0\u6d4b\u5230\u8bed\u97f3");
                            }
                            if (rightActive) {
                                Log.d(TAG, "\ud83c\udfa4 \u84dd\u7259\u53f3\u8033\u673a\u68c0\u6d4b\u5230\u8bed\u97f3");
                            }
                        }
                    } else {
                        Log.w(TAG, "No audio data read from bluetooth, bytesRead: " + bytesRead);
                    }

                    try {
                        // An interrupt during this short pause leaves the loop, so the interrupt
                        // from stopStereoTranslation ends the thread promptly.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        break;
                    }
                }

                try {
                    // Capture is stopped on this thread; release is left to stopStereoTranslation.
                    stereoRecorder.stop();
                    Log.i(TAG, "Bluetooth recording stopped");
                } catch (Exception e) {
                    Log.e(TAG, "Error stopping bluetooth recorder", e);
                }
            }
        });
    }

    /**
     * Creates the playback thread, which plays the speaking side's audio on the opposite channel.
     */
    private void startStereoProcessing() {
        // Created only; startStereoTranslation starts it first so the track is already playing
        // when packets arrive.
        processingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

                stereoPlayer.play();
                Log.i(TAG, "Bluetooth playback started");

                while (isRunning) {
                    try {
                        // The 10 ms timeout lets the loop recheck isRunning when no packets
                        // arrive.
                        AudioPacket packet = audioQueue.poll(10, TimeUnit.MILLISECONDS);
                        if (packet != null) {
                            // Activity is recomputed instead of carried in the packet; left wins
                            // when both sides are active, so right-side speech in the same block
                            // is not played.
                            boolean leftHasAudio = hasVoiceActivity(packet.leftChannel);
                            boolean rightHasAudio = hasVoiceActivity(packet.rightChannel);

                            byte[] leftPlayback = null;
                            byte[] rightPlayback = null;

                            if (leftHasAudio) {
                                Log.d(TAG, "\ud83d\udd0a \u5de6\u8033\u673a\u8bf4\u8bdd \u2192 \u53f3\u8033\u673a\u6536\u542c\uff08\u5de6\u8033\u673a\u9759\u97f3\uff09");
                                // Left side speaks: mute left, play enhanced left audio on the right
                                leftPlayback = createSilence(packet.leftChannel.length);
                                rightPlayback = enhanceAudio(packet.leftChannel);

                            } else if (rightHasAudio) {
                                Log.d(TAG, "\ud83d\udd0a \u53f3\u8033\u673a\u8bf4\u8bdd \u2192 \u5de6\u8033\u673a\u6536\u542c\uff08\u53f3\u8033\u673a\u9759\u97f3\uff09");
                                // Right side speaks: play enhanced right audio on the left, mute right
                                leftPlayback = enhanceAudio(packet.rightChannel);
                                rightPlayback = createSilence(packet.rightChannel.length);

                            } else {
                                // Both channels are written as silence of the same length, so
                                // output length still matches the input block.
                                leftPlayback = createSilence(packet.leftChannel.length);
                                rightPlayback = createSilence(packet.rightChannel.length);
                            }

                            // Every playback array has its source channel's length, so output
                            // length equals the read block, e.g. 1024 bytes in and 1024 bytes out.
                            byte[] stereoOutput = createOutputStereo(leftPlayback, rightPlayback);

                            if (stereoOutput.length > 0) {
                                // In MODE_STREAM this write blocks until the data is queued to the
                                // track, pacing the loop to playback speed.
                                int written = stereoPlayer.write(stereoOutput, 0, stereoOutput.length);
                                if (written > 0) {
                                    Log.d(TAG, "\u2705 \u84dd\u7259\u97f3\u9891\u64ad\u653e\u6210\u529f: " + written + " bytes");
                                }
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt from stopStereoTranslation ends the loop; any other
                        // exception is logged and the next packet is processed.
                        break;
                    } catch (Exception e) {
                        Log.e(TAG, "Bluetooth processing error", e);
                    }
                }

                try {
                    // Playback is stopped on this thread; release is left to
                    // stopStereoTranslation.
                    stereoPlayer.stop();
                    Log.i(TAG, "Bluetooth playback stopped");
                } catch (Exception e) {
                    Log.e(TAG, "Error stopping bluetooth player", e);
                }
            }
        });
    }

    /**
     * Splits interleaved 16-bit stereo PCM into left and right channel buffers.
     */
    private AudioPacket separateChannels(byte[] stereoData, int bytesRead) {
        // Only whole 4-byte frames are split; a read of, say, 1022 bytes returns two empty arrays.
        if (bytesRead <= 0 || bytesRead % 4 != 0) {
            return new AudioPacket(new byte[0], new byte[0]);
        }

        // Each stereo frame holds 2 bytes for left and 2 bytes for right
        int samplesPerChannel = bytesRead / 4;
        byte[] leftChannel = new byte[samplesPerChannel * 2];
        byte[] rightChannel = new byte[samplesPerChannel * 2];

        // Frame i occupies bytes 4i to 4i+3, left sample first; for [a0,a1,b0,b1,c0,c1,d0,d1] left
        // becomes [a0,a1,c0,c1] and right [b0,b1,d0,d1].
        for (int i = 0; i < samplesPerChannel; i++) {
            int srcIndex = i * 4;
            int leftDestIndex = i * 2;
            int rightDestIndex = i * 2;

            leftChannel[leftDestIndex] = stereoData[srcIndex];       // LSB
            leftChannel[leftDestIndex + 1] = stereoData[srcIndex + 1]; // MSB

            rightChannel[rightDestIndex] = stereoData[srcIndex + 2];  // LSB
            rightChannel[rightDestIndex + 1] = stereoData[srcIndex + 3]; // MSB
        }

        return new AudioPacket(leftChannel, rightChannel);
    }

    private byte[] createSilence(int length) {
        return new byte[length]; // all zero bytes = silence
    }

    /**
     * Interleaves two 16-bit mono buffers into one stereo buffer.
     */
    private byte[] createOutputStereo(byte[] leftChannel, byte[] rightChannel) {
        // The shorter channel sets the length so neither array is indexed past its end; an odd
        // trailing byte is dropped by the division below.
        int maxLength = Math.min(leftChannel.length, rightChannel.length);
        if (maxLength == 0) {
            return new byte[0];
        }

        int samplesPerChannel = maxLength / 2;
        // Inverse of separateChannels: left [a0,a1] and right [b0,b1] give [a0,a1,b0,b1].
        byte[] stereoOutput = new byte[samplesPerChannel * 4];

        for (int i = 0; i < samplesPerChannel; i++) {
            int leftSrcIndex = i * 2;
            int rightSrcIndex = i * 2;
            int destIndex = i * 4;

            stereoOutput[destIndex] = leftChannel[leftSrcIndex];       // LSB
            stereoOutput[destIndex + 1] = leftChannel[leftSrcIndex + 1]; // MSB

            stereoOutput[destIndex + 2] = rightChannel[rightSrcIndex];  // LSB
            stereoOutput[destIndex + 3] = rightChannel[rightSrcIndex + 1]; // MSB
        }

        return stereoOutput;
    }

    /**
     * Voice activity: mean absolute sample amplitude above a fixed threshold.
     */
    private boolean hasVoiceActivity(byte[] audioData) {
        // Fewer than two samples counts as no activity.
        if (audioData.length < 4) return false;

        long sum = 0;
        int count = 0;

        for (int i = 0; i < audioData.length; i += 2) {
            if (i + 1 < audioData.length) {
                // The high byte keeps its sign through the shift and the low byte is masked to
                // stop sign extension; bytes 0x2C, 0x01 give 300.
                short sample = (short) ((audioData[i + 1] << 8) | (audioData[i] & 0xFF));
                // Math.abs runs on the int-promoted value, so -32768 yields 32768 without
                // overflow.
                sum += Math.abs(sample);
                count++;
            }
        }

        if (count > 0) {
            long average = sum / count;
            // The test is strictly greater: samples 400 and -200 average exactly 300 and count as
            // no activity.
            return average > 300; // voice activity threshold
        }

        return false;
    }

    /**
     * Applies a 1.3x gain to 16-bit samples, clamped to +/-25000.
     */
    private byte[] enhanceAudio(byte[] audioData) {
        // Short inputs are returned as the same array, not a copy.
        if (audioData.length < 4) return audioData;

        // Works on a copy so the packet's channel data stays unchanged.
        byte[] enhanced = Arrays.copyOf(audioData, audioData.length);
        float gain = 1.3f;

        for (int i = 0; i < enhanced.length; i += 2) {
            if (i + 1 < enhanced.length) {
                short sample = (short) ((enhanced[i + 1] << 8) | (enhanced[i] & 0xFF));
                // The float product is truncated toward zero, so 1000 becomes 1300.
                int amplified = (int) (sample * gain);

                // 20000 would become 26000 and is clamped to 25000, keeping output below full
                // scale.
                if (amplified > 25000) amplified = 25000;
                if (amplified < -25000) amplified = -25000;

                // Written back little-endian: 1300 (0x0514) becomes bytes 0x14, 0x05.
                enhanced[i] = (byte) (amplified & 0xFF);
                enhanced[i + 1] = (byte) ((amplified >> 8) & 0xFF);
            }
        }

        return enhanced;
    }

    public void startStereoTranslation() {
        // A second start while running only logs a warning.
        if (isRunning) {
            Log.w(TAG, "Service already running");
            return;
        }

        // On failure both audio objects are released and nulled and routing is reset, so a later
        // call starts from scratch.
        if (!initializeStereoAudio()) {
            Log.e(TAG, "Bluetooth audio initialization failed");
            try {
                if (stereoPlayer != null) {
                    stereoPlayer.release();
                    stereoPlayer = null;
                }
                if (stereoRecorder != null) {
                    stereoRecorder.release();
                    stereoRecorder = null;
                }
                if (audioManager != null) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setBluetoothScoOn(false);
                    audioManager.stopBluetoothSco();
                }
            } catch (Exception e) {
                Log.e(TAG, "Error releasing bluetooth audio resources", e);
            }
            return;
        }

        // Set before the threads start because each exits its loop at once when this is false.
        isRunning = true;

        startStereoProcessing();
        // Playback gets a 100 ms head start; the recording thread then waits another 200 ms before
        // capturing, and an interrupt of this wait is ignored.
        processingThread.start();

        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // ignored
        }

        startStereoRecording();
        recordingThread.start();

        Log.i(TAG, "Bluetooth stereo translation service started");
    }

    public void stopStereoTranslation() {
        Log.i(TAG, "Stopping bluetooth service");
        // Clearing the flag first lets both loops exit on their next check; the interrupts break
        // sleeps and queue polls sooner.
        isRunning = false;

        try {
            if (recordingThread != null) {
                recordingThread.interrupt();
                // Each join waits at most 500 ms, so thread shutdown takes about one second at
                // most before resources are released below.
                recordingThread.join(500);
            }
            if (processingThread != null) {
                processingThread.interrupt();
                processingThread.join(500);
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "Error stopping threads", e);
        }

        try {
            if (stereoPlayer != null) {
                // Player and recorder are stopped and released after their threads were asked to
                // finish, and mode and SCO are reset as on the init-failure path.
                stereoPlayer.stop();
                stereoPlayer.release();
            }
            if (stereoRecorder != null) {
                stereoRecorder.stop();
                stereoRecorder.release();
            }

            // Restore normal audio mode and turn off Bluetooth SCO
            if (audioManager != null) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error releasing bluetooth audio resources", e);
        }

        // Leftover packets are discarded so a later start does not play stale audio.
        audioQueue.clear();
        Log.i(TAG, "Bluetooth service stopped");
    }
}
