package io.flutter.adapter;

public class SWPlayControlGetCurrentPlaylistListener {
}
