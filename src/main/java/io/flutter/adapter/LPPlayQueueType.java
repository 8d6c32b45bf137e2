package io.flutter.adapter;

public class LPPlayQueueType {
    public static class LP_CURRENT_QUEUE {
    }
    public static class LP_USBDISK_QUEUE {
    }
}
