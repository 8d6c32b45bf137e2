package io.flutter.adapter;

/** Names of the device's play queues, as the queue actions take them. */
public enum LPPlayQueueType {
    LP_CURRENT_QUEUE("CurrentQueue");

    private final String value;

    LPPlayQueueType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
