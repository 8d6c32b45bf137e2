/*
 * Captures a FamilyListResponeBean.DataDTO, its FamilyPeoplesAdapter and a position, so that a
 * dialog button press can be handed to FamilyAdapter.onMemberDialogClick together with the dialog
 * and button id. All four values are fixed at construction and passed unchanged on every press.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

import com.galroria.network.beans.FamilyListResponeBean;

public final class FamilyDeleteClickListener implements DialogInterface.OnClickListener {
    public final FamilyPeoplesAdapter peoplesAdapter;
    public final FamilyAdapter familyAdapter;
    public final int position;
    public final FamilyListResponeBean.DataDTO dto;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FamilyAdapter.onMemberDialogClick(this.familyAdapter, this.dto, this.position, this.peoplesAdapter, dialogInterface, i);
    }

    public FamilyDeleteClickListener(FamilyAdapter familyAdapter, FamilyListResponeBean.DataDTO dataDTO, FamilyPeoplesAdapter familyPeoplesAdapter, int i) {
        this.familyAdapter = familyAdapter;
        this.dto = dataDTO;
        this.position = i;
        this.peoplesAdapter = familyPeoplesAdapter;
    }
}
