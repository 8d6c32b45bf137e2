/*
 * Dialog button listener that holds the family adapter, the chosen family entry, its members
 * adapter and a position, all fixed when the dialog is built. On a click it passes all four, plus
 * the dialog and the button index, to FamilyAdapter.removeMember.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

import com.galroria.network.beans.FamilyListResponeBean;

/**
 * Dialog button listener that forwards the click to FamilyAdapter together with the captured item and adapters.
 */
public final class FamilyDialogClickListener implements DialogInterface.OnClickListener {

    public final FamilyAdapter familyAdapter;
    public final FamilyListResponeBean.DataDTO dataDto;
    /**
     * Captured at construction and never re-read, so it names the item as it stood when the
     * listener was made, even if the list changes before the click.
     */
    public final int position;
    public final FamilyPeoplesAdapter peoplesAdapter;

    public FamilyDialogClickListener(FamilyAdapter familyAdapter, FamilyListResponeBean.DataDTO dataDto, FamilyPeoplesAdapter peoplesAdapter, int position) {
        this.familyAdapter = familyAdapter;
        this.dataDto = dataDto;
        this.position = position;
        this.peoplesAdapter = peoplesAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is forwarded without filtering, so removeMember gets the call for
        // whichever button this listener was attached to.
        FamilyAdapter.removeMember(this.familyAdapter, this.dataDto, this.position, this.peoplesAdapter, dialog, which);
    }
}
