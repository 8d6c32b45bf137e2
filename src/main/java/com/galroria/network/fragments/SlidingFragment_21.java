package com.galroria.network.fragments;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.player.UnifiedMusicMethodChannelAdapter;

import org.greenrobot.eventbus.EventBus;

class SlidingFragment_21 implements com.infitack.rxretorfit2library.ModelListener {

	final com.galroria.network.fragments.SlidingFragment this$0;
	final java.util.Map val$paramMap;

	public SlidingFragment_21(final com.galroria.network.fragments.SlidingFragment this$0, final java.util.Map val$paramMap) {
		super();
		this.this$0 = this$0;
		this.val$paramMap = val$paramMap;
	}

	@Override
	public void onSuccess(final String resopneStr) throws org.json.JSONException {
		com.galroria.network.beans.ResopneBean resopneBean = this.this$0.gson.fromJson(resopneStr, com.galroria.network.beans.ResopneBean.class);
		// handleNetRequestErro runs for every response code, before any branch below.
		com.galroria.network.activitys.MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, resopneBean.getCode(), false);
		// Codes 50006, 50016 and 50018 skip the success path. Only 50006 gets a retry.
		if (resopneBean.getCode() != 50006 && resopneBean.getCode() != 50016 && resopneBean.getCode() != 50018) {
			if (resopneBean.isSuccess()) {
				boolean addCollected = true;
				// The request toggles the state, so the current collected flag tells whether this
				// was a remove or an add. addCollected carries that direction to the player and
				// Flutter notifications.
				if (this.this$0.mainService.playingMusic.isCollected()) {
					addCollected = false;
					UIApplication.getCurrentDevice().getMediaInfo().setCollected(false);
					this.this$0.mainService.playingMusic.setCollected(false);
					// likemap caches the collected state per play URL.
					this.this$0.likemap.put(this.this$0.mainService.playingMusic.getPlayUrl(), Boolean.FALSE);
					this.this$0.hasSettedCollectedLikeRes = false;
					((com.galroria.network.activitys.BaseActivity) this.this$0.getActivity()).showCustomToast(this.this$0.getString(R.string.cancel_collect_song_success), 1000, true);
				} else {
					// For terraceType "4", an add response carries song_extra_id in data. It is
					// stored on the fragment.
					if (this.val$paramMap.get("terraceType").equals("4")) {
						org.json.JSONObject jsonObject = new org.json.JSONObject(resopneStr);
						org.json.JSONObject data = jsonObject.getJSONObject("data");
						this.this$0.song_extra_id = data.getString("song_extra_id");
					}
					UIApplication.getCurrentDevice().getMediaInfo().setCollected(true);
					this.this$0.mainService.playingMusic.setCollected(true);
					this.this$0.likemap.put(this.this$0.mainService.playingMusic.getPlayUrl(), Boolean.TRUE);
					this.this$0.hasSettedCollectedLikeRes = true;
					((com.galroria.network.activitys.BaseActivity) this.this$0.getActivity()).showCustomToast(this.this$0.getString(R.string.collect_song_success), 1000, true);
				}
				// The new state is recorded before the player syncs, as the sync puts the recorded
				// state back on the song. The player manager may be null.
				UnifiedMusicMethodChannelAdapter.getInstance()
						.notifyFavoriteChanged(this.this$0.mainService.playingMusic.getUnload_terrace_type(), this.this$0.mainService.playingMusic.getId(), addCollected, this.this$0.mainService.playingMusic, "player");
				if (this.this$0.getPlayerManager() != null) {
					this.this$0.getPlayerManager().updateCollected(addCollected);
				}
				EventBus.getDefault().post("refresh_home_datas");
			}
			io.flutter.adapter.LogUtils.e("test", "clickLikeBtn2:" + this.this$0.mainService.playingMusic.isCollected());

		} else {
			if (resopneBean.getCode() == 50006) {
				// One delayed retry per hasTryToAuthQQ lifetime, 1 s after the response.
				if (!this.this$0.hasTryToAuthQQ) {
					this.this$0.hasTryToAuthQQ = true;
					this.this$0.handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							this$0.clickLikeBtn(false);
						}
					}, 1000);
				}
			}
		}
	}

	/**
	 * Network failures are ignored and the collected state is unchanged.
	 */
	@Override
	public void onFailed(final String error) {

	}
}
