/*
 * Click listener that sends clicks to one of two static QQPlayClassifyFragment handlers: kind 0 to
 * onFirstViewClick, and any other kind to onSecondViewClick.
 */
package com.galroria.network.fragments;

public final class QQPlayClassifyClickHandler
implements android.view.View.OnClickListener {
   public final QQPlayClassifyFragment fragment;
   public final int kind;

   public QQPlayClassifyClickHandler(QQPlayClassifyFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(android.view.View view) {
      switch (kind) {
         case 0:
            QQPlayClassifyFragment.onFirstViewClick(fragment, view);
            return;
         default:
            QQPlayClassifyFragment.onSecondViewClick(fragment, view);
      }
   }
}
