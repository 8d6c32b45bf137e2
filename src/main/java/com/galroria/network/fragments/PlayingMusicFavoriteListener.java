/*
 * Applies the server's reply to a like or unlike of the sliding fragment's playing track. A
 * successful reply flips the collected state in the current device's media info, the playing
 * track, and the fragment's URL-keyed like map and its flag. It then shows a toast, tells
 * UnifiedMusicMethodChannelAdapter and the player manager, and posts a home refresh. Codes 50006,
 * 50016 and 50018 skip all of that, and 50006 retries the like click once per fragment after one
 * second.
 */
package com.galroria.network.fragments;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.player.UnifiedMusicMethodChannelAdapter;

import org.greenrobot.eventbus.EventBus;

class PlayingMusicFavoriteListener implements com.infitack.rxretorfit2library.ModelListener {

	final com.galroria.network.fragments.SlidingFragment fragment;
	final java.util.Map paramMap;

	public PlayingMusicFavoriteListener(final com.galroria.network.fragments.SlidingFragment fragment, final java.util.Map paramMap) {
		super();
		this.fragment = fragment;
		this.paramMap = paramMap;
	}

	@Override
	public void onSuccess(final String resopneStr) throws org.json.JSONException {
		com.galroria.network.beans.ResopneBean resopneBean = this.fragment.gson.fromJson(resopneStr, com.galroria.network.beans.ResopneBean.class);
		// Shared error handling runs for every code, success included, before the branches below.
		com.galroria.network.activitys.MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, resopneBean.getCode(), false);
		if (resopneBean.getCode() != 50006 && resopneBean.getCode() != 50016 && resopneBean.getCode() != 50018) {
			if (resopneBean.isSuccess()) {
				// addCollected becomes the new state: false when the track was already collected,
				// true otherwise.
				boolean addCollected = true;
				if (this.fragment.mainService.playingMusic.isCollected()) {
					addCollected = false;
					UIApplication.getCurrentDevice().getMediaInfo().setCollected(false);
					this.fragment.mainService.playingMusic.setCollected(false);
					this.fragment.likemap.put(this.fragment.mainService.playingMusic.getPlayUrl(), Boolean.FALSE);
					this.fragment.hasSettedCollectedLikeRes = false;
					((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity()).showCustomToast(this.fragment.getString(R.string.cancel_collect_song_success), 1000, true);
				} else {
					// paramMap must hold terraceType. For "4" the reply's data.song_extra_id is
					// kept on the fragment, and a missing key throws JSONException out of
					// onSuccess.
					if (this.paramMap.get("terraceType").equals("4")) {
						org.json.JSONObject jsonObject = new org.json.JSONObject(resopneStr);
						org.json.JSONObject data = jsonObject.getJSONObject("data");
						this.fragment.song_extra_id = data.getString("song_extra_id");
					}
					UIApplication.getCurrentDevice().getMediaInfo().setCollected(true);
					this.fragment.mainService.playingMusic.setCollected(true);
					this.fragment.likemap.put(this.fragment.mainService.playingMusic.getPlayUrl(), Boolean.TRUE);
					this.fragment.hasSettedCollectedLikeRes = true;
					((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity()).showCustomToast(this.fragment.getString(R.string.collect_song_success), 1000, true);
				}
				// The new state is recorded before the player syncs, as the sync puts the recorded
				// state back on the song. The player manager may be null.
				UnifiedMusicMethodChannelAdapter.getInstance()
						.notifyFavoriteChanged(this.fragment.mainService.playingMusic.getUnload_terrace_type(), this.fragment.mainService.playingMusic.getId(), addCollected, this.fragment.mainService.playingMusic, "player");
				if (this.fragment.getPlayerManager() != null) {
					this.fragment.getPlayerManager().updateCollected(addCollected);
				}
				EventBus.getDefault().post("refresh_home_datas");
			}
			// Logged for every reply outside the three blocked codes, even when isSuccess was
			// false and nothing changed.
			io.flutter.adapter.LogUtils.e("test", "clickLikeBtn2:" + this.fragment.mainService.playingMusic.isCollected());

		} else {
			if (resopneBean.getCode() == 50006) {
				// hasTryToAuthQQ is not cleared here, so later 50006 replies schedule no further
				// retry.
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
