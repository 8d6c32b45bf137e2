package com.galroria.network.fragments;

/**
 * One Runnable type for many deferred jobs across fragments. The kind value picks the job, and
 * target must be the object that job expects.
 */
public final class ServiceReadyTask implements Runnable {
   /**
    * Untyped, so its pairing with kind is checked only at run time. A mismatched target throws
    * ClassCastException when the task runs, not when it is posted.
    */
   public final Object target;
   public final int kind;

   public ServiceReadyTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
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
            SearchDataFragment$13.reloadSongs((SearchDataFragment$13) target);
            return;
         case 5:
            SearchDataFragment$16.reloadFm((SearchDataFragment$16) target);
            return;
         case 6:
            SearchDataFragment$19.invokeOnSuccess((SearchDataFragment$19) target);
            return;
         case 7:
            SearchDataFragment$4.invokeOnSuccess((SearchDataFragment$4) target);
            return;
         case 8:
            SearchDataFragment$7.invokeOnSuccess((SearchDataFragment$7) target);
            return;
         case 9:
            SlidingFragment$20.resetVoiceButton((SlidingFragment$20) target);
            return;
         case 10:
            SlidingFragment$21.resetLikeButton((SlidingFragment$21) target);
            return;
         case 11:
            SlidingFragment$22.resetLikeButton((SlidingFragment$22) target);
            return;
         case 12:
            SlidingFragment$24.hideLoading((SlidingFragment$24) target);
            return;
         case 13:
            SlidingFragment$25.hideLoading((SlidingFragment$25) target);
            return;
         case 14:
            SlidingFragment$32.resetAndCloseAfterSuccess((SlidingFragment$32) target);
            return;
         case 15:
            SlidingFragment$32$1.resetAndCloseAfterResponse((SlidingFragment$32$1) target);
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
         // Kind 29 and any unlisted value run the MyCollectsFragment job, so target must then be a
         // MyCollectsFragment.
         default:
            MyCollectsFragment.runPostedTask((MyCollectsFragment) target);
      }
   }
}
