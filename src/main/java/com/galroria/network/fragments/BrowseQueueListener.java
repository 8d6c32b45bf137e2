/*
 * Receives a device's play-queue reply over MQTT, builds a PlayList from it and hands it to the
 * SlidingFragment, or shows a "no song" toast. The queue XML inside QueueContext is first read
 * with LPXmlUtil. If that gives no tracks, the same XML is turned into JSON, and the tracks are
 * read by key and sorted with BrowseQueueTrackComparator. All UI hand-offs go through
 * runOnUiThread, and nothing is shown once the fragment has no activity.
 */
package com.galroria.network.fragments;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.activitys.BaseActivity;
import io.flutter.adapter.LPPlayItem;
import io.flutter.adapter.LPPlayMusicList;
import io.flutter.adapter.PlayList;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LPXmlUtil;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class BrowseQueueListener extends SWDeviceManager.MqttCallBackListener {
   final SlidingFragment fragment;

   public BrowseQueueListener(SlidingFragment fragment) {
      this.fragment = fragment;
   }

   private  void onPlaylistLoaded(PlayList playList) {
      this.setPlaylist(playList);
   }

   /**
    * An empty queue, a parse failure and missing data all end in the same no_song_in_playlist
    * toast through these three methods.
    */
   private  void onEmptyPlaylist() {
      this.showNoSongToast();
   }

   private  void onQueueParseFailed() {
      this.showNoSongToast();
   }

   private  void onNoQueueData() {
      this.showNoSongToast();
   }

   private void setPlaylist(PlayList  playList) {
	  SlidingFragment.T(this.fragment,playList);
   }

   private void showNoSongToast() {
      ((BaseActivity)this.fragment.getActivity()).showCustomToast(this.fragment.getString(R.string.no_song_in_playlist), 1000, false);
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      LogUtils.e("test", "BrowseQueue4： ");
      Map dataMap = SWDeviceUtils.getDataMap(response);
      // A null or empty map counts as no queue data.
      if (dataMap != null && dataMap.size() != 0) {
         PlayList  playList = new PlayList();
         String queueContext = dataMap.get("QueueContext").toString();

         try {
            // QueueContext is itself a JSON string whose playData array holds the queue XML as its
            // first element; a missing key or an empty array jumps to the outer catch.
            String playData = (new JSONObject(queueContext)).getJSONArray("playData").getString(0);
            LogUtils.e("test", "BrowseQueue1： " + playData);
            LPPlayMusicList musicList = LPXmlUtil.convert2CurrentQueueItem(playData);
            LogUtils.e("test", "BrowseQueue2： " + musicList.getList().size());
            if (musicList.getList().size() == 0) {
               // Fall back to reading the tracks from the queue XML converted to JSON
               XmlToJson xmlToJson = (new XmlToJson.Builder(playData)).build();

               try {
                  // The replacements drop backslashes and unquote embedded objects, turning "{
                  // into { and }" into }, so nested values parse as JSON objects instead of
                  // strings.
                  JSONObject json = new JSONObject(xmlToJson.toString().replaceAll("\\\\", "").replaceAll("\"\\{", "\\{").replaceAll("\\}\"", "\\}"));
                  // The index is cut from the raw text: "<LastPlayIndex>3</LastPlayIndex>" splits
                  // into "<", ">3</" and ">", and removing ">" and "</" from the second piece
                  // leaves 3.
                  playList.LastPlayIndex = Integer.parseInt(queueContext.split("LastPlayIndex")[1].replace(">", "").replace("</", ""));
                  JSONObject tracks = json.getJSONObject("PlayList").getJSONObject("Tracks");
                  Iterator<String> trackKeys = tracks.keys();

                  while(true) {
                     if (!trackKeys.hasNext()) {
                        break;
                     }

                     String trackKey = trackKeys.next();
                     // Keys look like "Track" followed by a number; that number becomes the track
                     // id, and only the first trackURIs entry is kept as the URL.
                     JSONObject metadata = tracks.getJSONObject(trackKey).getJSONObject("Metadata");
                     LPPlayItem  item = new LPPlayItem ();
                     JSONArray trackUris = metadata.getJSONArray("trackURIs");
                     item.setTrackId(trackKey.replace("Track", ""));
                     item.setTrackUrl(trackUris.get(0).toString());
                     item.setTrackName(metadata.getString("title"));
                     item.setTrackArtist(metadata.getString("creator"));
                     playList.trackList.add(item);
                  }

                  // JSONObject keys have no guaranteed order, so tracks are sorted by numeric id
                  // to restore queue order.
                  Collections.sort(playList.trackList, new BrowseQueueTrackComparator(this));
                  playList.TrackNumber = playList.trackList.size();
               } catch (Exception e) {
                  LogUtils.e("test", "BrowseQueuef: " + e.getMessage());
                  // Any failure in this fallback, including a non-numeric track id during sorting,
                  // leaves an empty track list, which leads to the empty-playlist toast below.
                  playList.trackList.clear();
               }
            } else {
               playList.TrackNumber = musicList.getList().size();
               playList.LastPlayIndex = musicList.getIndex();
               playList.trackList = musicList.getList();
               LogUtils.e("test", "BrowseQueue3： " + (new Gson()).toJson(playList));
            }

            // A fragment with no activity drops the reply without hiding the dialog or showing
            // anything.
            if (this.fragment.getActivity() == null) {
               return;
            }

            ((BaseActivity)this.fragment.getActivity()).hideLoadingDialog();
            if (playList.trackList.size() != 0) {
               this.fragment.getActivity().runOnUiThread(() -> {
					onPlaylistLoaded(playList);
				});
               return;
            }

            this.fragment.getActivity().runOnUiThread(()-> {
  			 	onEmptyPlaylist();
  		    });
         } catch (Exception e) {
            if (this.fragment.getActivity() == null) {
               return;
            }
            ((BaseActivity)this.fragment.getActivity()).hideLoadingDialog();
            this.fragment.getActivity().runOnUiThread(()-> {
   			 	onQueueParseFailed();
   		    });
         }

      } else {
         if (this.fragment.getActivity() == null) {
            return;
         }
         ((BaseActivity)this.fragment.getActivity()).hideLoadingDialog();
         this.fragment.getActivity().runOnUiThread(()-> {
 			 	onNoQueueData();
 		       });
      }
   }
}
