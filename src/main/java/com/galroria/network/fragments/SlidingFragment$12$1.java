package com.galroria.network.fragments;

import io.flutter.adapter.LPPlayItem;

import java.util.Comparator;

class SlidingFragment$12$1 implements Comparator<LPPlayItem> {
   final SlidingFragment$12 this$1;

   public SlidingFragment$12$1(SlidingFragment$12 listener) {
      this.this$1 = listener;
   }

   /**
    * Compares track ids as integers, so "10" sorts after "9". A non-numeric id throws
    * NumberFormatException.
    */
   @Override
   public int compare(LPPlayItem item, LPPlayItem otherItem) {
      return Integer.parseInt(item.getTrackId()) - Integer.parseInt(otherItem.getTrackId());
   }
}
