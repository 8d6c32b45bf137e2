package io.flutter.adapter;

public class SWDeviceUtils {
    public static class BaseCallback {
    }
    public static class GetDeviceInfoCallback {
    }
    public static class GetDevicePlayerStatusCallback {
    }
    public static class GetRemoteUpdateDownloadStatusCallback {
    }
    public static class GetSlaveListCallback {
    }
}
