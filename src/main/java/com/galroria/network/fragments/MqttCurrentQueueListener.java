/*
 * Turns the device's MQTT reply with its current play queue into a playlist dialog. The XML play
 * data inside the reply goes first to LPXmlUtil; if that yields no tracks, an XmlToJson fallback
 * builds the items itself from PlayList/Tracks and sorts them by numeric id. A non-empty list
 * opens the dialog on the UI thread, while an empty map, an empty result or an exception hides the
 * loading dialog and shows the empty-playlist toast instead.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;

import com.galroria.network.R;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import io.flutter.adapter.PlayQueueIndexPolicy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MQTT 回调 - 获取当前播放列表
 */
class MqttCurrentQueueListener extends io.flutter.adapter.SWDeviceManager.MqttCallBackListener {

	final com.galroria.network.fragments.SlidingFragment fragment;
	final io.flutter.adapter.SWDevice selectedSWDevice;

	public MqttCurrentQueueListener(final com.galroria.network.fragments.SlidingFragment fragment, final io.flutter.adapter.SWDevice selectedSWDevice) {
		super();
		this.fragment = fragment;
		this.selectedSWDevice = selectedSWDevice;
	}

	@Override
	public void onRespone(final String respone) {
		super.onRespone(respone);
		io.flutter.adapter.LogUtils.e("test", "BrowseQueue4： ");
		java.util.Map<String, Object> map = io.flutter.adapter.SWDeviceUtils.getDataMap(respone);
		// A null or empty map means there is no queue data: the loading dialog is hidden and the
		// empty-playlist toast shown, but only while the fragment is attached to an activity.
		if (map == null || map.size() == 0) {
			if (this.fragment.getActivity() == null) {
				return;
			}
			((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity()).hideLoadingDialog();
			this.fragment.getActivity().runOnUiThread(() ->
					((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity())
							.showCustomToast(this.fragment.getString(R.string.no_song_in_playlist), 1000, false));
			return;
		}
		io.flutter.adapter.PlayList playList = new io.flutter.adapter.PlayList();
		String currentQueue = map.get("QueueContext").toString();
		try {
			// QueueContext is itself a JSON string, and the XML play data is the first element of
			// its playData array.
			String xmlPlayData = new org.json.JSONObject(currentQueue).getJSONArray("playData").getString(0);
			io.flutter.adapter.LogUtils.e("playlistDebug", "mqtt-current-queue rawLength=" + xmlPlayData.length() + ", rawPreview=" + xmlPlayData.substring(0, Math.min(xmlPlayData.length(), 200)));
			io.flutter.adapter.LogUtils.e("test", "BrowseQueue1： " + xmlPlayData);
			// The device-specific policy tells the converter whether the queue index in the XML is
			// zero-based.
			io.flutter.adapter.LPPlayMusicList im = io.flutter.adapter.LPXmlUtil.convert2CurrentQueueItem(xmlPlayData, PlayQueueIndexPolicy.requiresZeroBasedPlayQueueIndex(this.selectedSWDevice));
			io.flutter.adapter.LogUtils.e("test", "BrowseQueue2： " + im.getList().size());
			io.flutter.adapter.LogUtils.e("playlistDebug", "mqtt-current-queue parsedSize=" + im.getList().size() + ", parsedIndex=" + im.getIndex());

			if (im.getList().size() == 0) {
				io.flutter.adapter.LogUtils.e("playlistDebug", "mqtt-current-queue parsed empty, fallback to XmlToJson");
				XmlToJson xmlToJson = new XmlToJson.Builder(xmlPlayData).build();
				try {
					// Removes every backslash and unquotes nested objects, turning "{ into { and
					// }" into }, so objects embedded as escaped strings parse as real JSON
					// objects.
					JSONObject body = new JSONObject(xmlToJson.toString().replaceAll("\\\\", "").replaceAll("\"\\{", "\\{").replaceAll("\\}\"", "\\}"));
					playList.LastPlayIndex = this.fragment.normalizeFallbackQueueIndex(this.selectedSWDevice, xmlPlayData);
					JSONObject Tracks = body.getJSONObject("PlayList").getJSONObject("Tracks");
					// Each Tracks key names one track, for example Track3, whose id becomes 3; the
					// first trackURIs entry becomes its URL.
					for(java.util.Iterator<?> keys = Tracks.keys(); keys.hasNext();) {
						String key = (String)keys.next();
						JSONObject metadata = Tracks.getJSONObject(key).getJSONObject("Metadata");
						io.flutter.adapter.LPPlayItem music = new io.flutter.adapter.LPPlayItem();
						JSONArray uris = metadata.getJSONArray("trackURIs");
						music.setTrackId(key.replace("Track", ""));
						music.setTrackUrl(uris.get(0).toString());
						music.setTrackName(metadata.getString("title"));
						music.setTrackArtist(metadata.getString("creator"));
						String conversionType = io.flutter.adapter.LPXmlUtil.guessMusicTypeFromUrl(music.getTrackUrl());
						if (TextUtils.isEmpty(conversionType)) {
							conversionType = "未知";
						}
						music.setMusicType(conversionType);
						playList.trackList.add(music);
					}
					// Sorting by numeric id rather than by key text puts Track2 before Track10.
					java.util.Collections.sort(playList.trackList, new MqttCurrentQueueTrackComparator(this));
					playList.TrackNumber = playList.trackList.size();
					io.flutter.adapter.LogUtils.e("playlistDebug", "mqtt-current-queue fallbackSize=" + playList.trackList.size() + ", lastPlayIndex=" + playList.LastPlayIndex);
				} catch (Exception e) {
					io.flutter.adapter.LogUtils.e("playlistDebug", "mqtt-current-queue fallback parse failed: " + e.getMessage());
					io.flutter.adapter.LogUtils.e("test", "BrowseQueuef: " + e.getMessage());
					// Drops any tracks added before the failure, so the empty-playlist toast is
					// shown instead of a partial list.
					playList.trackList.clear();
				}
			} else {
				// The converter's list and current index are taken over directly, and the
				// fragment's applyMusicTypeForQueue receives both the play list and the converted
				// queue.
				playList.TrackNumber = im.getList().size();
				playList.LastPlayIndex = im.getIndex();
				playList.trackList = im.getList();
				this.fragment.applyMusicTypeForQueue(playList, im);
				io.flutter.adapter.LogUtils.e("test", "BrowseQueue3： " + (new com.google.gson.Gson()).toJson(playList));
			}
			if (this.fragment.getActivity() != null) {
				((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity()).hideLoadingDialog();
				// Only a queue with at least one track opens the playlist dialog; an empty result
				// from either parser ends in the toast.
				if (playList.trackList.size() != 0) {
					this.fragment.getActivity().runOnUiThread(() -> SlidingFragment.openPlaylistDialog(this.fragment, playList));
				} else {
					this.fragment.getActivity().runOnUiThread(() ->
							((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity())
									.showCustomToast(this.fragment.getString(R.string.no_song_in_playlist), 1000, false));
				}
			}
		} catch (Exception e) {
			// Any parse error, including a missing playData array, ends the same way as the empty
			// case.
			if (this.fragment.getActivity() == null) {
				return;
			}
			((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity()).hideLoadingDialog();
			this.fragment.getActivity().runOnUiThread(() ->
					((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity())
							.showCustomToast(this.fragment.getString(R.string.no_song_in_playlist), 1000, false));
		}
	}
}
