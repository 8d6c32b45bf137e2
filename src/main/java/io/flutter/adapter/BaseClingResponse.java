package io.flutter.adapter;

public class BaseClingResponse {
}
