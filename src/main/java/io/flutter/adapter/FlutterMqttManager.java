/*
 * Sends JSON commands to devices over one shared asynchronous MQTT client. initMqttClient must run
 * first, because it creates the client and shares it with SWDeviceManager; mqttClientConnect then
 * connects it, and subscribe and publish calls follow. Each publish builds a JSON envelope with
 * action, command, dataSource "app" and data, then drops any repeat of the same uuid and command
 * within one second. If it is not dropped, it registers the caller's listener in SWDeviceManager's
 * shared list and publishes on a background thread, using the device uuid as the topic. Failures
 * in every step are logged rather than passed back.
 */
package io.flutter.adapter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class FlutterMqttManager {
    private static volatile FlutterMqttManager instance;
    /**
     * Used only when data is not already a JsonObject, to turn arbitrary objects into a JSON tree.
     */
    private Gson gson = new Gson();
    // 私有构造函数
    private FlutterMqttManager() {
    }

    /**
     * With no data, the data field is set to an empty string rather than left out; for example,
     * action "get" and command "status" produce
     * {"action":"get","command":"status","dataSource":"app","data":""}.
     */
    private String buildMessageJson(String action, String command) {
        JsonObject messageJson = new JsonObject();
        messageJson.addProperty("action", action);
        messageJson.addProperty("command", command);
        messageJson.addProperty("dataSource", "app");
        messageJson.addProperty("data", "");
        return messageJson.toString();
    }
    public static FlutterMqttManager getInstance() {
        if (instance == null) {
            synchronized (FlutterMqttManager.class) {
                if (instance == null) {
                    instance = new FlutterMqttManager();
                }
            }
        }
        return instance;
    }
    private static final String TAG = "FlutterMqttManager";
    /**
     * Maps uuid to command to the time in milliseconds of the last accepted send; it is read and
     * written only inside the class-locked shouldThrottle.
     */
    private static Map<String, Map<String, Long>> mqttMessageMap = new HashMap<>();

    private <T> String buildMessageJson(String action, String command, T data) {
        JsonObject messageJson = new JsonObject();
        messageJson.addProperty("action", action);
        messageJson.addProperty("command", command);
        messageJson.addProperty("dataSource", "app");

        // A JsonObject is added as it is; anything else, including maps and lists, is converted by
        // Gson. publishMessage never sends null here, because it routes null data to the no-data
        // builder.
        if (data instanceof JsonObject) {
            messageJson.add("data", (JsonObject) data);
        } else {
            messageJson.add("data", gson.toJsonTree(data));
        }

        return messageJson.toString();
    }
    /**
     * Public and also stored in SWDeviceManager.mqttClient, so both classes act on the same client
     * instance.
     */
    public IMqttAsyncClient mqttClient;


    private void publishRaw(String topic, String message) {
        try {
            MqttMessage mqttMsg = new MqttMessage(message.getBytes());
            // QoS 1 asks the broker for at-least-once delivery, so a device may receive the same
            // command more than once.
            mqttMsg.setQos(1);

            // Each publish starts its own thread and checks the connection only when that thread
            // runs. A message sent while the client is disconnected is logged and lost, and the
            // listener already registered gets no reply.
            new Thread(() -> {
                try {
                    if (mqttClient != null && mqttClient.isConnected()) {
                        mqttClient.publish(topic, mqttMsg); // 异步发布
                    } else {
                        Log.e(TAG, "MQTT not connected, cannot publish to " + topic);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "发布消息失败: " + e.getMessage());
                }
            }).start();
        } catch (Exception e) {
            Log.e(TAG, "发布消息异常: " + e.getMessage());
        }
    }

    /**
     * Returns true when the same uuid and command were accepted within the last 1000 ms. For
     * example, a send at t=5000 is accepted; one at t=5800 (800 ms later) is dropped; one at
     * t=6001 (1001 ms) passes.
     */
    private static synchronized boolean shouldThrottle(String uuid, String command) {
        Map<String, Long> commandMap = mqttMessageMap.get(uuid);
        Long lastSendTime = (commandMap != null) ? commandMap.get(command) : null;

        if (commandMap != null && lastSendTime != null &&
                System.currentTimeMillis() - lastSendTime <= 1000) {
            return true; // 需要节流
        }

        if (commandMap == null) {
            commandMap = new HashMap<>();
            mqttMessageMap.put(uuid, commandMap);
        }
        // The time is stored only for accepted sends, so dropped calls do not extend the window.
        commandMap.put(command, System.currentTimeMillis());
        return false;
    }

    public void closeMqttClient() {
        try {
            if (mqttClient != null) {
                // disconnect is called before close; if disconnect throws, close is skipped and
                // the exception is only logged. The field keeps pointing at the old client either
                // way.
                mqttClient.disconnect();
                mqttClient.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "关闭MQTT失败: " + e.getMessage());
        }
    }

    public void initMqttClient(Context context, String brokerUrl, String clientId, MqttCallback callback) {
        try {
            // Replaces any existing client without closing it. On MqttException the field keeps
            // its previous value, which may be null.
            mqttClient =  new MqttAsyncClient(
                    com.galroria.network.BuildConfig.url(brokerUrl), clientId, new MemoryPersistence(), new FixedAlarmPingSender(context)
            );
            mqttClient.setCallback(callback);
            SWDeviceManager.mqttClient = mqttClient;
        } catch (MqttException e) {
            Log.e(TAG, "初始化MQTT失败: " + e.getMessage());
        }
    }

    /**
     * 连接MQTT服务器
     */
    public void mqttClientConnect(IMqttActionListener listener) {
        try {
            MqttConnectOptions options = new MqttConnectOptions();
            // A clean session means the broker keeps no subscriptions across connections, so
            // topics must be subscribed again after each new session.
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);  // 开启自动重连
            options.setConnectionTimeout(10);     // 连接超时（秒）
            options.setKeepAliveInterval(30);     // 心跳间隔（秒）
            options.setUserName("username");
            options.setPassword("password".toCharArray());

            // mqttClient is used without a null check, so initMqttClient must have succeeded
            // first. listener may be null, as reconnectMqtt passes it.
            mqttClient.connect(options, null, listener); // 异步连接

            } catch (MqttException e) {
            Log.e(TAG, "MQTT连接失败: " + e.getMessage());
        }
    }

    /**
     * A null data picks the no-data path, where data becomes an empty string; otherwise data is
     * serialised.
     */
    public void publishMessage(String uuid, String action, String command, Object data, final SimpleMqttCallback callback) {
        SWDeviceManager.MqttCallBackListener listener = new SWDeviceManager.MqttCallBackListener() {
            @Override
            public void onRespone(String message) {
                super.onRespone(message);
                if (callback != null) {
                    callback.onSuccess(message); // 成功回调
                }
            }
        };
        if (data != null) {
            publishMessageToDeviceWithData(uuid, action, command, data, listener);
        } else {
            publishMessageToDeviceWithNoData(uuid, action, command, listener);
        }

    }

    public synchronized <T> void publishMessageToDeviceWithData(String uuid, String action, String command, T data, SWDeviceManager.MqttCallBackListener callBackListener) {
        Log.e(TAG,"publishMessageToDeviceWithData:" + uuid + " command："+ command);
        // A throttled call returns before the listener is added, so the caller's callback never
        // fires for it.
        if (shouldThrottle(uuid, command)) return;

        String message = buildMessageJson(action, command, data);
        if (callBackListener != null) {
            // The listener is stamped with the command and uuid before it joins the shared list,
            // so each entry carries the pair it was sent for.
            callBackListener.command = command;
            callBackListener.uuid = uuid;
            SWDeviceManager.mqttCallBackListenerList.add(callBackListener);
        }
        // The device uuid itself is used as the MQTT topic.
        publishRaw(uuid, message);
    }


    public synchronized void publishMessageToDeviceWithNoData(String uuid, String action, String command, SWDeviceManager.MqttCallBackListener callBackListener) {
        Log.e(TAG,"publishMessageToDeviceWithNoData:" + uuid + " command："+ command);
        if (shouldThrottle(uuid, command)) return;

        String message = buildMessageJson(action, command);
        if (callBackListener != null) {
            callBackListener.command = command;
            callBackListener.uuid = uuid;
            SWDeviceManager.mqttCallBackListenerList.add(callBackListener);
        }
        publishRaw(uuid, message);
    }

    /**
     * 重连MQTT服务器
     */
    public void reconnectMqtt() {
        try {
            // Reconnects only when a client exists and is not connected, and passes no listener,
            // so the result is not reported back.
            if (mqttClient != null && !mqttClient.isConnected()) {
                mqttClientConnect(null); // 异步连接
            }
        } catch (Exception e) {
            Log.e(TAG, "MQTT重连失败: " + e.getMessage());
        }
    }

    /**
     * 订阅主题
     */
    public void subscribeToTopic(String topic) {
        try {
            Log.d(TAG, "subscribeToTopic: " + topic);
            // Subscribes at QoS 1. mqttClient is not null-checked, so calling this before
            // initMqttClient throws a NullPointerException, which is not caught here.
            mqttClient.subscribe(topic, 1); // 异步订阅
        } catch (MqttException e) {
            Log.e(TAG, "订阅失败: " + e.getMessage());
        }
    }

    /**
     * 取消订阅
     */
    public void unsubscribe(String topic) {
        try {
            if (mqttClient != null) {
                mqttClient.unsubscribe(topic); // 异步取消订阅
            }
        } catch (Exception e) {
            Log.e(TAG, "取消订阅失败: " + e.getMessage());
        }
    }

    /**
     * 简单回调接口
     */
    public interface SimpleMqttCallback {
        void onSuccess(String msg);
        void onFailure(String errorMsg);
    }
}
