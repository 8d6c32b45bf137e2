/*
 * Orders queue items by their track id read as an integer, so "2" comes before "10"; a non-numeric
 * id makes compare throw NumberFormatException.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.LPPlayItem;

import java.util.Comparator;

class BrowseQueueTrackComparator implements Comparator<LPPlayItem> {
   final BrowseQueueListener parent;

   public BrowseQueueTrackComparator(BrowseQueueListener listener) {
      this.parent = listener;
   }

   @Override
   public int compare(LPPlayItem item, LPPlayItem otherItem) {
      return Integer.parseInt(item.getTrackId()) - Integer.parseInt(otherItem.getTrackId());
   }
}
