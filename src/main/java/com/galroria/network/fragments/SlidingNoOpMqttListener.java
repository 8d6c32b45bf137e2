/*
 * An MQTT reply listener whose only action is passing the reply to the base class handler.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

class SlidingNoOpMqttListener extends SWDeviceManager.MqttCallBackListener {
        final SlidingFragment$6$1$1$1 parent;

        public SlidingNoOpMqttListener(final SlidingFragment$6$1$1$1 parent) {
            this.parent = parent;
        }

        @Override
        public void onRespone(final String s) {
            super.onRespone(s);
        }
    }
