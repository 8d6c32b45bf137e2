/*
 * Shares one click listener class between two unrelated owners, with the meaning of its three
 * Object fields chosen by index. Index 0 casts them to an AboutUsFragment and two EditTexts for
 * the commit button. Any other index casts them to a Context, a String and an AlertDialog for
 * UpgradeUtils.startApkDownload, so fields that don't match the index throw ClassCastException on
 * click.
 */
package com.galroria.hiviswans.fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galroria.network.utils.UpgradeUtils;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;
    public final Object input;
    /**
     * Typed as KeyEvent.Callback because both EditText, as a View, and AlertDialog, as a Dialog,
     * implement it, so one field can hold either.
     */
    public final KeyEvent.Callback dialog;

    public ConfirmClickListener(Object fragOrDownloader, Object inputOrUrl, KeyEvent.Callback dialogOrAlert, int index) {
        this.index = index;
        this.owner = fragOrDownloader;
        this.input = inputOrUrl;
        this.dialog = dialogOrAlert;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AboutUsFragment.onCommitClick((AboutUsFragment) this.owner, (EditText) this.input, (EditText) this.dialog, view);
                return;
            default:
                UpgradeUtils.startApkDownload((Context) this.owner, (String) this.input, (AlertDialog) this.dialog, view);
                return;
        }
    }
}
