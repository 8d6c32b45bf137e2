package io.flutter.adapter;

public class SWPlayer {
    public static class Callback {
    }
}
