package io.flutter.adapter;

public class CompletionHandler {
}
