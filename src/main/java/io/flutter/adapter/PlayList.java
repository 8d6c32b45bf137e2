package io.flutter.adapter;

public class PlayList {
}
