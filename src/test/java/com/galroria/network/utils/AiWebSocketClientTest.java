/*
 * Runs AiWebSocketClient against a local standin.Server whose port is written into the "app.host"
 * system property before a fresh MyRetrofitManager is installed. Every text frame the client's
 * listener receives goes into a blocking queue, and next() reads the frames in arrival order. The
 * test then checks the reply sequence for a text message, a listen start, an abort and a binary
 * audio frame, and checks that nothing arrives after disconnect.
 */
package com.galroria.network.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galroria.network.UIApplication;
import com.galroria.network.networks.MyRetrofitManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/** The AI chat and voice talk's socket: what AiChatFragment and VoiceTalkFragment send reaches the AI service's WebSocket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UIApplication.class)
public class AiWebSocketClientTest {

    private standin.Server server;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and port() reads the chosen one back.
        server = standin.Server.start(0);
        // Set before MyRetrofitManager is created, the order setUp keeps.
        System.setProperty("app.host", "127.0.0.1:" + server.port());
        // As SplashActivity sets it up before any screen calls the service.
        UIApplication.myRetrofitManager = new MyRetrofitManager();
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the host does not leak into later tests in the same JVM.
        System.clearProperty("app.host");
        server.stop();
    }

    private JSONObject next() throws Exception {
        // Waits up to 5 s and returns null on timeout, so a missing frame fails at the following
        // getString call instead of hanging.
        String text = received.poll(5, TimeUnit.SECONDS);
        return text == null ? null : new JSONObject(text);
    }

    @Test
    public void textAndVoiceFramesGetTheSpokenAnswerSequence() throws Exception {
        AiWebSocketClient client = new AiWebSocketClient(1, 2, "session-1", "1");
        client.connect("ws://server.example/ws/audio-ai/v1/", new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }
        });
        // The first frame after connecting is expected to have type "session".
        assertEquals("session", next().getString("type"));

        // A text message is answered in order by a start, a sentence_start that echoes the text,
        // and a stop.
        client.sendMessage("hello", "2", "1");
        assertEquals("start", next().getString("state"));
        JSONObject sentence = next();
        assertEquals("sentence_start", sentence.getString("state"));
        assertEquals("You said: hello", sentence.getString("text"));
        assertEquals("stop", next().getString("state"));

        // A listen start opens a voice session, which the service answers with leave to listen; an abort gets no answer.
        client.sendStartTalkMessage();
        JSONObject listen = next();
        assertEquals("listen true", listen.getString("type") + " " + listen.getBoolean("execute"));
        // The abort produces no frame, so the next frames in the queue belong to the 40-byte audio
        // frame, whose size is echoed back.
        client.sendAbortMessage();
        client.sendByteString(ByteString.of(new byte[40]));
        assertEquals("start", next().getString("state"));
        assertEquals("(40 bytes of audio received)", next().getString("text"));
        assertEquals("stop", next().getString("state"));

        client.disconnect();
        // After disconnect the frame senders do nothing.
        client.sendPing();
        client.sendByteString(ByteString.of(new byte[4]));
        // A 300 ms poll that returns null shows that neither the ping nor the 4 bytes sent after
        // disconnect drew a reply.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS));
    }
}
