/*
 * Event that carries an action string together with either a text message or an okio ByteString
 * payload.
 */
package com.galroria.network.events;

import okio.ByteString;

public class AiChatEvent {
    String action;
    ByteString byteString;

    String message;

    /**
     * Text form: byteString stays null and only message is filled.
     */
    public AiChatEvent(String action, String message) {
        this.action = action;
        this.message = message;
    }

    /**
     * Binary form: message stays null and the ByteString is stored as passed.
     */
    public AiChatEvent(String action, ByteString byteString) {
        this.action = action;
        this.byteString = byteString;
    }

    public String getAction() {
        return action;
    }

    public ByteString getByteString() {
        return byteString;
    }

    public String getMessage() {
        return message;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setByteString(ByteString byteString) {
        this.byteString = byteString;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
