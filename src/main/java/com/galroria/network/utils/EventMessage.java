package com.galroria.network.utils;

/**
 * An EventBus message: an action name and the object that goes with it.
 */
public class EventMessage {
    private final String message;
    private final Object data;

    public EventMessage(String message) {
        this(message, null);
    }

    public EventMessage(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
