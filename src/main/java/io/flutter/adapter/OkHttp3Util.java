package io.flutter.adapter;

public class OkHttp3Util {
}
