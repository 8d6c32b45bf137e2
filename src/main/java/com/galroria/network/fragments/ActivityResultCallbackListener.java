/*
 * Routes a view click to one of three static handlers, chosen by the integer id given at
 * construction. The constructor stores four references typed as Object, and onClick casts them to
 * the types the chosen handler takes. Whoever creates the listener must therefore match the id
 * with the kinds of object passed in.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.adapters.SelectDeviceAdapter;

import java.util.ArrayList;

public final class ActivityResultCallbackListener implements View.OnClickListener {
    public final int classId;
    public final Object owner;
    public final View anchorView;
    public final Object content;
    public final Object container;

    public ActivityResultCallbackListener(Object owner, View view, Object content, Object container, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.anchorView = view;
        this.content = content;
        this.container = container;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 and 1 expect TextView, TextView, RecyclerView and FrameLayout in that order. Every
        // other id, such as 2 or -1, falls to the default branch and expects AiChatFragment,
        // ImageView, ArrayList and SelectDeviceAdapter. A mismatch throws ClassCastException when
        // the view is clicked, not when the listener is built.
        switch (this.classId) {
            case 0:
                DeviceFragment.registerActivityResultCallback$lambda$82$lambda$78$lambda$75((TextView) this.owner, (TextView) this.anchorView, (RecyclerView) this.content, (FrameLayout) this.container, view);
                return;
            case 1:
                DeviceFragment.registerActivityResultCallback$lambda$82$lambda$80$lambda$79((TextView) this.owner, (TextView) this.anchorView, (RecyclerView) this.content, (FrameLayout) this.container, view);
                return;
            default:
                AiChatFragment.settingSelectedDeviceAdapterListeners$lambda$8((AiChatFragment) this.owner, (ImageView) this.anchorView, (ArrayList) this.content, (SelectDeviceAdapter) this.container, view);
                return;
        }
    }
}
