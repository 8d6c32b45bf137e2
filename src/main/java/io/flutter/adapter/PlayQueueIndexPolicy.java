package io.flutter.adapter;

public class PlayQueueIndexPolicy {
}
