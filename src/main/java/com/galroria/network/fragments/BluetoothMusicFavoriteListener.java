/*
 * Handles the server's reply to a favorite toggle for the track held in
 * UIApplication.playingBluetoothMusic. On success it flips the track's collected flag, shows a
 * toast and posts "refresh_home_datas" on the EventBus. It also tells the Flutter side through
 * UnifiedMusicMethodChannelAdapter and pushes the updated track into the player manager. On the
 * first 50006 it repeats the like click once after a second.
 */
package com.galroria.network.fragments;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.player.UnifiedMusicMethodChannelAdapter;

import org.greenrobot.eventbus.EventBus;

class BluetoothMusicFavoriteListener implements com.infitack.rxretorfit2library.ModelListener {

	final com.galroria.network.fragments.SlidingFragment fragment;
	/**
	 * Request parameters; only "terraceType" is read, to decide whether the reply carries a
	 * song_extra_id.
	 */
	final java.util.Map paramMap;

	public BluetoothMusicFavoriteListener(final com.galroria.network.fragments.SlidingFragment fragment, final java.util.Map paramMap) {
		super();
		this.fragment = fragment;
		this.paramMap = paramMap;
	}

	@Override
	public void onSuccess(final String resopneStr) throws org.json.JSONException {
		com.galroria.network.beans.ResopneBean resopneBean = this.fragment.gson.fromJson(resopneStr, com.galroria.network.beans.ResopneBean.class);
		// This runs for every code, including the group handled below, and needs mainService and
		// its mainActivity to be set.
		com.galroria.network.activitys.MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, resopneBean.getCode(), false);
		if (resopneBean.getCode() != 50006 && resopneBean.getCode() != 50016 && resopneBean.getCode() != 50018) {
			if (resopneBean.isSuccess()) {
				// The new state is the opposite of the state before the reply: a collected track
				// becomes uncollected with addCollected false, otherwise it becomes collected with
				// addCollected true.
				boolean addCollected = true;
				if (UIApplication.playingBluetoothMusic.isCollected()) {
					addCollected = false;
					UIApplication.playingBluetoothMusic.setCollected(false);
					this.fragment.hasSettedCollectedLikeRes = false;
					((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity()).showCustomToast(this.fragment.getString(R.string.cancel_collect_song_success), 1000, true);
					EventBus.getDefault().post("refresh_home_datas");
				} else {
					// For terrace type "4" the raw JSON must contain data.song_extra_id; if it is
					// missing, getJSONObject or getString throws the declared JSONException before
					// the track is marked collected.
					if (this.paramMap.get("terraceType").equals("4")) {
						org.json.JSONObject jsonObject = new org.json.JSONObject(resopneStr);
						org.json.JSONObject data = jsonObject.getJSONObject("data");
						UIApplication.playingBluetoothMusic.setSong_extra_id(data.getString("song_extra_id"));
					}
					UIApplication.playingBluetoothMusic.setCollected(true);
					this.fragment.hasSettedCollectedLikeRes = true;
					((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity()).showCustomToast(this.fragment.getString(R.string.collect_song_success), 1000, true);
					EventBus.getDefault().post("refresh_home_datas");
				}
				UnifiedMusicMethodChannelAdapter.getInstance()
						.notifyFavoriteChanged(UIApplication.playingBluetoothMusic.getUnload_terrace_type(), UIApplication.playingBluetoothMusic.getId(), addCollected, UIApplication.playingBluetoothMusic, "player");
				if (this.fragment.getPlayerManager() != null) {
					this.fragment.getPlayerManager().updateCurrentMusic(UIApplication.playingBluetoothMusic);
					this.fragment.getPlayerManager().forceSyncToFlutter();
				}
			}
		} else {
			if (resopneBean.getCode() == 50006) {
				// Only the first 50006 on this fragment retries, by calling clickLikeBtn(false)
				// after 1000 ms; 50016 and 50018 get nothing beyond handleNetRequestErro.
				if (!this.fragment.hasTryToAuthQQ) {
					this.fragment.hasTryToAuthQQ = true;
					this.fragment.handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							fragment.clickLikeBtn(false);
						}
					}, 1000);
				}
			}
		}
	}

	@Override
	public void onFailed(final String error) {

	}
}
