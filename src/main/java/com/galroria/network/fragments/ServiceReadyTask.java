/*
 * Runnable that runs one of thirty follow-up actions for assorted fragments and callback objects,
 * chosen by a kind fixed at construction. The target is stored as Object and cast to the type the
 * kind names only when run executes. Creator and kind must therefore agree: a mismatch throws
 * ClassCastException when the task runs, not when it is built. Most cases call a static method on
 * the target's class, while kind 21 calls updateAiPlatformList directly on the target.
 */
package com.galroria.network.fragments;

public final class ServiceReadyTask implements Runnable {
   /**
    * Typed as Object because the cases target unrelated classes, from fragments to listener and
    * callback objects.
    */
   public final Object target;
   /**
    * Must be a value whose case casts to the runtime class of target; values above 28 or below 0
    * all land in the default branch.
    */
   public final int kind;

   public ServiceReadyTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      // Example: new ServiceReadyTask(fragment, 24) with a KugouArtistsFragment runs
      // KugouArtistsFragment.runPostedTask on it. Passing the same fragment with kind 25 would
      // fail the cast to KugouMusicFragment.
      switch (kind) {
         case 0:
            QQPlayClassifyFragment$1.runPostedTask((QQPlayClassifyFragment$1) target);
            return;
         case 1:
            QQRadarClassifyFragment$1.runPostedTask((QQRadarClassifyFragment$1) target);
            return;
         case 2:
            QQVideoClassifyFragment$5.runHideFloatingLayout((QQVideoClassifyFragment$5) target);
            return;
         case 3:
            QQVideoClassifyFragment$6.hideFloatingLayoutOnStop((QQVideoClassifyFragment$6) target);
            return;
         case 4:
            SearchSongListener.reloadSongs((SearchSongListener) target);
            return;
         case 5:
            SearchFmListener.reloadFm((SearchFmListener) target);
            return;
         case 6:
            SearchPlaylistListener.invokeOnSuccess((SearchPlaylistListener) target);
            return;
         case 7:
            SearchPodcastListener.invokeOnSuccess((SearchPodcastListener) target);
            return;
         case 8:
            SearchAlbumListener.invokeOnSuccess((SearchAlbumListener) target);
            return;
         case 9:
            LyricAuthRetryCallback.resetVoiceButton((LyricAuthRetryCallback) target);
            return;
         case 10:
            PlayingMusicFavoriteListener.resetLikeButton((PlayingMusicFavoriteListener) target);
            return;
         case 11:
            BluetoothMusicFavoriteListener.resetLikeButton((BluetoothMusicFavoriteListener) target);
            return;
         case 12:
            SlidingFragment_24.hideLoading((SlidingFragment_24) target);
            return;
         case 13:
            SlidingFragment_25.hideLoading((SlidingFragment_25) target);
            return;
         case 14:
            PlaceholderMqttPlayCallback.resetAndCloseAfterSuccess((PlaceholderMqttPlayCallback) target);
            return;
         case 15:
            PlaceholderMqttRemoveListener.resetAndCloseAfterResponse((PlaceholderMqttRemoveListener) target);
            return;
         case 16:
            VisionAdvanceSettingSchemeCreateOrEditFragment$3.runPostedTask((VisionAdvanceSettingSchemeCreateOrEditFragment$3) target);
            return;
         case 17:
            VisionMusicLowSettingFragment$3.runFakeDragOnSuccess((VisionMusicLowSettingFragment$3) target);
            return;
         case 18:
            VoiceTalkFragment$3.runPostedTask((VoiceTalkFragment$3) target);
            return;
         case 19:
            WyyPlayListClassifyFragment$2.runPostedTask((WyyPlayListClassifyFragment$2) target);
            return;
         case 20:
            WyyPodcastClassifyFragment$2.runPostedTask((WyyPodcastClassifyFragment$2) target);
            return;
         case 21:
            ((AiRoleCreateOrEditFragment) target).updateAiPlatformList();
            return;
         // Kind 21 is the only case that calls an instance method; every other case passes the
         // target into a static method.
         case 22:
            ArtistDetailFragment.onServiceReady((ArtistDetailFragment) target);
            return;
         case 23:
            ArtistsFragment.runPostedTask((ArtistsFragment) target);
            return;
         case 24:
            KugouArtistsFragment.runPostedTask((KugouArtistsFragment) target);
            return;
         case 25:
            KugouMusicFragment.runPostedTask((KugouMusicFragment) target);
            return;
         case 26:
            LocalPlaylistFragment.runInitViews((LocalPlaylistFragment) target);
            return;
         case 27:
            ManageOnePlatformFragment.forwardInitViews((ManageOnePlatformFragment) target);
            return;
         case 28:
            MeFragment.initAndLoadUser((MeFragment) target);
            return;
         default:
            // Kind 29 and every unlisted value run MyCollectsFragment.runPostedTask, so the target
            // must then be a MyCollectsFragment.
            MyCollectsFragment.runPostedTask((MyCollectsFragment) target);
      }
   }
}
