/*
 * Defers work on a role create-or-edit result: run passes the stored callback and result to one of
 * two static methods on AiRoleCreateOrEditFragment$6, chosen by the id.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.CreateOrEditRoleResult;

public final class AiRoleResultRunnable implements Runnable {
    public final int classId;
    public final AiRoleCreateOrEditFragment$6 callback;
    public final CreateOrEditRoleResult result;

    public AiRoleResultRunnable(AiRoleCreateOrEditFragment$6 roleCallback, CreateOrEditRoleResult createOrEditRoleResult, int classId) {
        this.classId = classId;
        this.callback = roleCallback;
        this.result = createOrEditRoleResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 is tested, so ids 1, 2 or negative values all run the second handler. The fields
        // are final, so repeated runs pass the same pair.
        switch (this.classId) {
            case 0:
                AiRoleCreateOrEditFragment$6.onResponse1$lambda$8$lambda$7(this.callback, this.result);
                return;
            default:
                AiRoleCreateOrEditFragment$6.onResponse1$lambda$3$lambda$2(this.callback, this.result);
                return;
        }
    }
}
