/*
 * Receives MQTT messages for MainActivity and hands each one, on a new thread, to
 * MqttMessageHandler along with the activity's mainService as read at dispatch time. The payload
 * bytes are decoded with the platform default charset.
 */
package com.galroria.network.activitys;

import com.galroria.network.utils.MqttMessageHandler;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

class MainActivityMqttCallback implements MqttCallback {
    /**
     * Static bridge that lets MqttMessageTask reach the private dispatch method.
     */
    public static void handleMessageArrived(MainActivityMqttCallback mainActivity$2, MqttMessage mqttMessage, String str) {
        mainActivity$2.dispatchMessage(mqttMessage, str);
    }

    final MainActivity mainActivity;

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    public MainActivityMqttCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // A new thread per message lets Paho's callback thread return at once, so messages may be
        // handled out of order.
        new Thread(new MqttMessageTask(this, message, topic)).start();
    }

    private void dispatchMessage(MqttMessage message, String topic) {
        MqttMessageHandler.handleMqttMessage(topic, new String(message.getPayload()), this.mainActivity.mainService);
    }
}
