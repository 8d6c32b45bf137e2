/*
 * Click listener holding a PlatformFragment, a name string and a kind. On click it passes the
 * fragment, the name and the clicked view to one of ten static PlatformFragment forwarders
 * selected by kind.
 */
package com.galroria.network.fragments;

public final class PlatformClickHandler
implements android.view.View.OnClickListener {
   public final int kind;
   /**
    * Passed unchanged to whichever forwarder runs; this class never reads or alters it.
    */
   public final String name;
   public final PlatformFragment fragment;

   public PlatformClickHandler(PlatformFragment fragment, String name, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.name = name;
   }

   @Override
   public final void onClick(android.view.View view) {
      // Kinds 0 to 8 each name a forwarder; 9 and any other value fall through to
      // forwardUploadOthersFromSpotify. The case order does not follow the suffixes: for example,
      // kind 0 calls the D variant and kind 8 calls the B variant.
      switch (kind) {
         case 0:
            PlatformFragment.forwardUploadOthersFromOnClickD(fragment, name, view);
            return;
         case 1:
            PlatformFragment.forwardUploadOthersFromOnClickC(fragment, name, view);
            return;
         case 2:
            PlatformFragment.forwardUploadOthersFromAuthA(fragment, name, view);
            return;
         case 3:
            PlatformFragment.forwardUploadOthersFromKugouAuth(fragment, name, view);
            return;
         case 4:
            PlatformFragment.forwardUploadOthersFromAiAuth(fragment, name, view);
            return;
         case 5:
            PlatformFragment.forwardUploadOthersFromAuth(fragment, name, view);
            return;
         case 6:
            PlatformFragment.forwardUploadOthersFromWyAuth(fragment, name, view);
            return;
         case 7:
            PlatformFragment.forwardUploadOthersFromClick(fragment, name, view);
            return;
         case 8:
            PlatformFragment.forwardUploadOthersFromOnClickB(fragment, name, view);
            return;
         default:
            PlatformFragment.forwardUploadOthersFromSpotify(fragment, name, view);
      }
   }
}
