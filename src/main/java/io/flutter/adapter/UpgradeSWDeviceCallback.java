package io.flutter.adapter;

public class UpgradeSWDeviceCallback {
}
