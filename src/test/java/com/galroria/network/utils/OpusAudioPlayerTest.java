/*
 * Hooks a ShadowAudioTrack listener that appends every written buffer to written and counts down a
 * latch of two, then feeds Opus packets to OpusAudioPlayer. The first test encodes two consecutive
 * 20 ms frames and builds the expected PCM by decoding them with its own decoder. It then compares
 * those bytes with what reached the track. The second test checks that frames are neither queued
 * nor played before start or while the interrupt is set. tearDown removes the listener and stops
 * the player so neither carries into the next test.
 */
package com.galroria.network.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.concentus.OpusApplication;
import org.concentus.OpusDecoder;
import org.concentus.OpusEncoder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The voice talk's player: Opus frames from the AI socket become 16-bit little-endian PCM on the track. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OpusAudioPlayerTest {

    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    /**
     * Two matches the two frames of the first test, and the second test relies on it never
     * reaching zero.
     */
    private final CountDownLatch frames = new CountDownLatch(2);
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
        written.write(data, 0, data.length);
        frames.countDown();
    };
    private OpusAudioPlayer player;

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(listener);
        if (player != null) player.stop();
    }

    /** 20 ms of a 440 Hz tone at 16 kHz, encoded the way VoiceTalkFragment encodes the microphone. */
    private static byte[] opusFrame(int frame) throws Exception {
        // 320 samples at 16000 Hz is 20 ms.
        short[] pcm = new short[320];
        // The phase uses frame * 320 + i, so frame 1 continues the tone where frame 0 ends, and
        // amplitude 8000 stays within the short range.
        for (int i = 0; i < pcm.length; i++) pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (frame * 320 + i) / 16000.0));
        OpusEncoder encoder = new OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
        encoder.setBitrate(16000);
        // 1275 bytes is the largest Opus packet, so any encoded frame fits.
        byte[] out = new byte[1275];
        // encode returns the packet length n, and only those n bytes are copied out.
        int n = encoder.encode(pcm, 0, 320, out, 0, out.length);
        byte[] packet = new byte[n];
        System.arraycopy(out, 0, packet, 0, n);
        return packet;
    }

    @Test
    public void framesAreDecodedInOrderToLittleEndianPcm() throws Exception {
        ShadowAudioTrack.addAudioDataListener(listener);
        byte[] first = opusFrame(0), second = opusFrame(1);
        player = new OpusAudioPlayer();
        player.start();
        player.addAudioData(first);
        player.addAudioData(second);
        // Waits up to 5 s for both writes before the bytes are compared.
        assertTrue(frames.await(5, TimeUnit.SECONDS));

        // One decoder takes both packets in order because Opus decoder state carries from one
        // packet to the next, so separate decoders could give different PCM for the second packet.
        OpusDecoder decoder = new OpusDecoder(16000, 1);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        for (byte[] packet : new byte[][]{first, second}) {
            // 3840 samples leaves room for up to 240 ms at 16 kHz, while each packet is expected
            // to yield 320.
            short[] pcm = new short[3840];
            int n = decoder.decode(packet, 0, packet.length, pcm, 0, 3840, false);
            assertEquals(320, n);
            for (int i = 0; i < n; i++) {
                // Low byte first, then high byte, so a sample of 0x1234 is written as 0x34 then
                // 0x12.
                expected.write(pcm[i] & 0xff);
                expected.write((pcm[i] >> 8) & 0xff);
            }
        }
        assertArrayEquals(expected.toByteArray(), written.toByteArray());
    }

    @Test
    public void framesAreDroppedWhileStoppedOrInterrupted() throws Exception {
        ShadowAudioTrack.addAudioDataListener(listener);
        player = new OpusAudioPlayer();
        byte[] frame = opusFrame(0);
        // Before start, an added frame does not enter the queue.
        player.addAudioData(frame);
        assertEquals(0, player.getQueueSize());

        // The user's barge-in sets the interrupt: what the AI still sends is neither queued nor played.
        player.setInterrupt(true, 0);
        player.start();
        player.addAudioData(frame);
        // An empty array is also kept out of the queue.
        player.addAudioData(new byte[0]);
        // 300 ms passes without the latch reaching zero, and the byte count stays 0.
        assertFalse(frames.await(300, TimeUnit.MILLISECONDS));
        assertEquals(0, player.getQueueSize());
        assertEquals(0, written.size());
    }
}
