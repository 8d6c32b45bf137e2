package io.flutter.adapter;

import java.util.ArrayList;
import java.util.List;

/** A device's current play queue: its tracks, how many there are and the zero-based index playing. */
public class PlayList {
    public List<LPPlayItem> trackList = new ArrayList<>();
    public int TrackNumber;
    public int LastPlayIndex;
}
