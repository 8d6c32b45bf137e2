/*
 * Carries a ROM download status as int counters and sizes plus String version and name values,
 * each exposed by a plain getter and setter. The int fields start at 0 and the String fields at
 * null until set, so a 0 cannot be told apart from a value never filled in. No method computes or
 * cross-checks anything between fields.
 */
package com.pelbevia.android.cling.entity;

public class SwanRomDownloadStatusResultBean {

    private int count;
    private int csize;
    private int status;
    private int dcount;
    /**
     * ver and new_ver are never compared here; deciding whether they differ is left to the caller.
     */
    private String ver;
    private String new_ver;
    private int dsize;
    private String name;
    private int twsize;
    private int wsize;
    private int tsize;

    /**
     * Changed only through setProgress; setting dsize, tsize or the other sizes leaves it
     * untouched, so it can disagree with them.
     */
    private int progress;

    public int getCount() {
        return count;
    }

    public int getCsize() {
        return csize;
    }

    public int getDcount() {
        return dcount;
    }

    public int getDsize() {
        return dsize;
    }

    public String getName() {
        return name;
    }

    public String getNew_ver() {
        return new_ver;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public int getTsize() {
        return tsize;
    }

    public int getTwsize() {
        return twsize;
    }

    public String getVer() {
        return ver;
    }

    public int getWsize() {
        return wsize;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCsize(int csize) {
        this.csize = csize;
    }

    public void setDcount(int dcount) {
        this.dcount = dcount;
    }

    public void setDsize(int dsize) {
        this.dsize = dsize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew_ver(String new_ver) {
        this.new_ver = new_ver;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTsize(int tsize) {
        this.tsize = tsize;
    }

    public void setTwsize(int twsize) {
        this.twsize = twsize;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setWsize(int wsize) {
        this.wsize = wsize;
    }


}
