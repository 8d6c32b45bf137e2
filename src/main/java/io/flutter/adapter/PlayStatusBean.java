/*
 * Holds the player-status reply that SWDeviceUtils.getDevicePlayerStatus builds with Gson from the
 * adapter's map and then hands to its callback. Keys with no matching field are dropped, and a
 * missing key leaves its field null, or 0 for playState.
 */
package io.flutter.adapter;

/** Reply bean read by Gson; fields as the screens read them. */
public class PlayStatusBean {
    private String ch;
    private String curpos;
    private String loop;
    /**
     * Gson sets this by reflection, so it needs no setter; a whole value written as 1.0 still
     * reads as 1, while 1.5 makes Gson throw.
     */
    private int playState;
    private String plicurr;
    private String status;
    private String totlen;
    private String vol;

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getCurpos() {
        return curpos;
    }

    public void setCurpos(String curpos) {
        this.curpos = curpos;
    }

    public String getLoop() {
        return loop;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    public int getPlayState() {
        return playState;
    }

    public String getPlicurr() {
        return plicurr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotlen() {
        return totlen;
    }

    public void setTotlen(String totlen) {
        this.totlen = totlen;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }
}
