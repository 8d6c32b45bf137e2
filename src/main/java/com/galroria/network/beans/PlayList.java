/*
 * Holds a list of play items plus two public integer fields, with no behavior of its own.
 */
package com.galroria.network.beans;

import com.zentalia.lpmdpkit.bean.LPPlayItem;

import java.util.ArrayList;
import java.util.List;

public class PlayList {
    public List<LPPlayItem> trackList = new ArrayList<>();
    public int TrackNumber;
    public int LastPlayIndex;
}
