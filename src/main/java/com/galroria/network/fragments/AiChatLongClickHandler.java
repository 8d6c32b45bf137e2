/*
 * Long-click listener that passes the view to AiChatFragment.returnTrue and returns its result as
 * the consumed flag.
 */
package com.galroria.network.fragments;

public final class AiChatLongClickHandler implements android.view.View.OnLongClickListener {
   @Override
   public final boolean onLongClick(android.view.View view) {
      return AiChatFragment.returnTrue(view);
   }
}
