/*
 * Runnable that performs one of three deferred MainVisionFragment actions chosen by kind: kind 0
 * calls clickScrcpyBtn, kind 1 calls nudgeMusicPager, and any other value calls
 * playFirstMusicVideo.
 */
package com.galroria.network.fragments;

public final class MainVisionRunnable implements Runnable {
   public final int kind;
   public final MainVisionFragment fragment;

   public MainVisionRunnable(MainVisionFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            MainVisionFragment.clickScrcpyBtn(fragment);
            return;
         case 1:
            MainVisionFragment.nudgeMusicPager(fragment);
            return;
         default:
            MainVisionFragment.playFirstMusicVideo(fragment);
      }
   }
}
