/*
 * A play queue as Gson reads it: a header, the LPPlayItem list and an int index; keys absent from
 * the reply leave header and list null and index 0.
 */
package io.flutter.adapter;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class LPPlayMusicList {
    private LPPlayHeader header;
    private int index;
    private List<LPPlayItem> list;

    public LPPlayHeader getHeader() {
        return header;
    }

    public void setHeader(LPPlayHeader header) {
        this.header = header;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<LPPlayItem> getList() {
        return list;
    }

    public void setList(List<LPPlayItem> list) {
        this.list = list;
    }
}
