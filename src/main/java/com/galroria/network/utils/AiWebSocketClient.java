/*
 * Wraps one OkHttp WebSocket for an AI voice and text session. The constructor builds a client
 * whose interceptor receives the app, auto_broadcast, modelId and closeAudio values. connect opens
 * the socket at the URL returned by BuildConfig.url(wsUrl) and hands every socket event to the
 * caller's listener, after which the send methods write JSON control frames, a text ping or raw
 * binary frames. The ws field is the shared state: connect sets it, and disconnect closes and
 * clears it. The JSON senders use ws inside a catch-all, so with no socket they print a stack
 * trace, while sendPing and sendByteString skip the send when ws is null.
 */
package com.galroria.network.utils;

import com.galroria.network.UIApplication;

import io.flutter.adapter.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONObject;

public class AiWebSocketClient {
    /**
     * Current socket; null before the first connect and after disconnect.
     */
    private  WebSocket ws;
    private final OkHttpClient client;

    public AiWebSocketClient(int app,int auto_broadcast,String modelId,String closeAudio) {
        this.closeAudio = closeAudio;
         OkHttpInterceptor okHttpInterceptor = new OkHttpInterceptor(UIApplication.instance,app,auto_broadcast,modelId,closeAudio);
        // With pingInterval set, OkHttp sends protocol ping frames every 20 seconds and fails the
        // socket through the listener if no pong comes back.
        this.client = new OkHttpClient.Builder()
                .addInterceptor(okHttpInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .pingInterval(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

    }

    public  void connect(String wsUrl,WebSocketListener callback){
        Request req = new Request.Builder().url(com.galroria.network.BuildConfig.url(wsUrl)).build();
         // newWebSocket returns at once; the handshake finishes in the background, and its outcome
         // reaches the caller's listener as onOpen or onFailure.
         ws = client.newWebSocket(req,callback);
    }

    public  void disconnect(){
        safeCloseWebSocket();
        ws = null;
    }

    /**
     * 安全关闭WebSocket连接
     */
    public void safeCloseWebSocket() {
        if (ws != null) {
            try {
                // 1000 is the normal-closure code; if close throws, cancel drops the connection at
                // once without a closing handshake.
                ws.close(1000, "正常关闭");
            } catch (Exception e) {
                ws.cancel();
            }
        }
    }

    public void sendStartTalkMessage(){
        JSONObject startListenMessage = new JSONObject();
        try {
            startListenMessage.put("type", "listen");
            startListenMessage.put("state", "start");
            startListenMessage.put("mode", "auto");

            // Sends {"type":"listen","state":"start","mode":"auto"}; sendStopTalkMessage differs
            // only in the state "stop".
            ws.send(startListenMessage.toString());
            LogUtils.e("sendStartTalkMessage","sendStartTalkMessage:"+System.currentTimeMillis());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void sendStopTalkMessage(){
        JSONObject stopListenMessage = new JSONObject();
        try {
            stopListenMessage.put("type", "listen");
            stopListenMessage.put("state", "stop");
            stopListenMessage.put("mode", "auto");

            ws.send(stopListenMessage.toString());
            LogUtils.e("sendStartTalkMessage","sendStopTalkMessage:"+System.currentTimeMillis());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendMessage(String msg,String modelId,String closeAudio){
        JSONObject startListenMessage = new JSONObject();
        try {
            startListenMessage.put("type", "listen");
            startListenMessage.put("state", "text");
            // modelId and closeAudio come from the arguments of each call, not from the closeAudio
            // field.
            startListenMessage.put("modelId", modelId);
            startListenMessage.put("closeAudio", closeAudio);
            startListenMessage.put("mode", "auto");
            startListenMessage.put("text",msg);
            ws.send(startListenMessage.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendAbortMessage(){
        JSONObject startListenMessage = new JSONObject();
        try {
            startListenMessage.put("type", "abort");
            ws.send(startListenMessage.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendPing(){
        if(ws != null){
            // An application-level text frame, separate from the protocol pings set up in the
            // constructor.
            ws.send("ping");
        }
    }

    public void sendByteString(ByteString data){
        if(ws != null){
            ws.send(data);
        }
    }

    /**
     * Holds the constructor's value; sendChangeCloseAudio sends its argument without updating this
     * field.
     */
    public String closeAudio;
    public void sendChangeCloseAudio(String closeAudio){
        JSONObject startListenMessage = new JSONObject();
        try {
            startListenMessage.put("type", "param");
            startListenMessage.put("closeAudio", closeAudio);
            ws.send(startListenMessage.toString());
            LogUtils.e("sendStartTalkMessage","sendChangeCloseAudio:"+System.currentTimeMillis());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
