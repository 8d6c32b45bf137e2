/*
 * Callback that receives a whole list of LPApItem entries in one call.
 */
package com.pelbevia.android.cling.callback;

import io.flutter.adapter.LPApItem;

import java.util.List;

public interface LPApListListener {
   void LPApList(List<LPApItem> lpApItems);
}
