/*
 * Receives MQTT messages for MainActivity and passes each one, as topic and payload text, to
 * MqttMessageHandler together with the activity's mainService. messageArrived starts a new thread
 * for every message, so the handling runs off Paho's callback thread. Connection loss and delivery
 * completion are ignored.
 */
package com.galroria.network.activitys;

import com.galroria.network.utils.MqttMessageHandler;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

        class MainMqttCallback implements MqttCallback {

            final MainActivity owner;

            public MainMqttCallback(MainActivity owner) {
                this.owner = owner;
            }

            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                new Thread(() -> handleMessage(message, topic)).start();
            }

            private void handleMessage(MqttMessage message, String topic){
                // Decodes the payload bytes with the platform default charset.
                MqttMessageHandler.handleMqttMessage(topic, new String(message.getPayload()), owner.mainService);
            }

            public static void handleMessageArrived(MainMqttCallback target, MqttMessage message, String topic){
                target.handleMessage(message, topic);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        }
