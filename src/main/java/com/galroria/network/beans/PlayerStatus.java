/*
 * Holds one snapshot of a player's state as plain text: its source, playback, track metadata,
 * playlist position, alarm and volume. Every field is a String that is set and read through a
 * matching accessor, with no parsing, defaults or checks. Numbers and flags stay exactly as given,
 * and a field that was never set reads back as null.
 */
package com.galroria.network.beans;

/**
 * Each setter replaces one field and touches no other, so a partly filled instance is valid.
 */
public class PlayerStatus {
	private String type; // 音源类型
	private String ch; // 通道
	private String mode; // 播放模式
	private String loop; // 循环模式
	private String eq; // EQ模式

	private String status; // 播放状态
	/**
	 * Kept as text beside totlen, so any progress arithmetic needs the caller to parse both
	 * values.
	 */
	private String curpos; // 当前文件位置
	private String offset_pts; // 偏移
	private String totlen; // 当前文件总时长

	/**
	 * These three fields start with a capital, unlike the rest; their setters assign them without
	 * this because the lowercase parameters do not shadow them.
	 */
	private String Title; // 标题
	private String Artist; // 作者
	private String Album; // 专辑

	private String alarmflag; // 是否有闹钟
	private String plicount; // 当前播放列表有多少首歌
	private String plicurr; // 当前播放列表的第几首歌

	private String vol; // 当前音量
	private String mute; // 是否静音

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCh() {
		return ch;
	}

	public void setCh(String ch) {
		this.ch = ch;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getLoop() {
		return loop;
	}

	public void setLoop(String loop) {
		this.loop = loop;
	}

	public String getEq() {
		return eq;
	}

	public void setEq(String eq) {
		this.eq = eq;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCurpos() {
		return curpos;
	}

	public void setCurpos(String curpos) {
		this.curpos = curpos;
	}

	public String getOffset_pts() {
		return offset_pts;
	}

	public void setOffset_pts(String offset_pts) {
		this.offset_pts = offset_pts;
	}

	public String getTotlen() {
		return totlen;
	}

	public void setTotlen(String totlen) {
		this.totlen = totlen;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getArtist() {
		return Artist;
	}

	public void setArtist(String artist) {
		Artist = artist;
	}

	public String getAlbum() {
		return Album;
	}

	public void setAlbum(String album) {
		Album = album;
	}

	public String getAlarmflag() {
		return alarmflag;
	}

	public void setAlarmflag(String alarmflag) {
		this.alarmflag = alarmflag;
	}

	public String getPlicount() {
		return plicount;
	}

	public void setPlicount(String plicount) {
		this.plicount = plicount;
	}

	public String getPlicurr() {
		return plicurr;
	}

	public void setPlicurr(String plicurr) {
		this.plicurr = plicurr;
	}

	public String getVol() {
		return vol;
	}

	/**
	 * Stored as given, with no range check on the volume.
	 */
	public void setVol(String vol) {
		this.vol = vol;
	}

	public String getMute() {
		return mute;
	}

	/**
	 * Mute is stored apart from vol, so setting one leaves the other unchanged.
	 */
	public void setMute(String mute) {
		this.mute = mute;
	}
}
