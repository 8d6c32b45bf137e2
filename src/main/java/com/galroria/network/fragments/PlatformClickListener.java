/*
 * Binds a string value to a click, so that one of eleven PlatformFragment uploadTerrace handlers
 * runs with it. The action code set at construction picks the handler. The value and the clicked
 * view are passed on unchanged. The listener only selects an entry point and adds no logic of its
 * own.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class PlatformClickListener implements View.OnClickListener {
    public final PlatformFragment fragment;
    public final int action;
    public final String value;

    public PlatformClickListener(PlatformFragment fragment, String value, int action) {
        this.action = action;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        // Ten codes, 0 to 9, are listed. Any other value still runs a handler, so an unknown code
        // never leaves a click unhandled.
        switch (this.action) {
            case 0: {
                PlatformFragment.uploadTerraceFromCardClick(this.fragment, this.value, view);
                return;
            }
            case 1: {
                PlatformFragment.uploadTerraceFromPlatformClick(this.fragment, this.value, view);
                return;
            }
            case 2: {
                PlatformFragment.uploadTerraceFromAuth(this.fragment, this.value, view);
                return;
            }
            case 3: {
                PlatformFragment.uploadTerraceFromPrompt(this.fragment, this.value, view);
                return;
            }
            case 4: {
                PlatformFragment.uploadTerraceFromPlatform(this.fragment, this.value, view);
                return;
            }
            case 5: {
                PlatformFragment.uploadTerraceFromAuthClick(this.fragment, this.value, view);
                return;
            }
            case 6: {
                PlatformFragment.uploadTerraceFromDialog(this.fragment, this.value, view);
                return;
            }
            case 7: {
                PlatformFragment.uploadTerraceOnClick(this.fragment, this.value, view);
                return;
            }
            case 8: {
                PlatformFragment.uploadTerraceFromCard(this.fragment, this.value, view);
                return;
            }
            case 9: {
                PlatformFragment.uploadTerraceAfterTap(this.fragment, this.value, view);
                return;
            }
        }
        // Reached for action 10 and for any value outside 0 to 9.
        PlatformFragment.uploadTerraceFromAuthFlow(this.fragment, this.value, view);
    }
}
