/*
 * Runnable that runs one of seven result or UI steps on
 * VisionAdvanceSettingSchemeCreateOrEditFragment, chosen by kind. The steps report save or delete
 * outcomes, close the loading indicator, refresh the scheme views or close the page. The task
 * holds only the fragment and passes no result data, so every step works from the fragment's own
 * state.
 */
package com.galroria.network.fragments;

public final class VisionAdvanceTask implements Runnable {
    public final int kind;
    public final VisionAdvanceSettingSchemeCreateOrEditFragment fragment;

    public VisionAdvanceTask(VisionAdvanceSettingSchemeCreateOrEditFragment visionAdvanceSettingSchemeCreateOrEditFragment, int kind) {
        this.kind = kind;
        this.fragment = visionAdvanceSettingSchemeCreateOrEditFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 3 come in success and failure pairs, 0 and 1 for save and 2 and 3 for delete.
        // 4 dismisses loading and 5 updates the views.
        switch (this.kind) {
            case 0:
                VisionAdvanceSettingSchemeCreateOrEditFragment.showSaveSuccess(this.fragment);
                return;
            case 1:
                VisionAdvanceSettingSchemeCreateOrEditFragment.showSaveFailed(this.fragment);
                return;
            case 2:
                VisionAdvanceSettingSchemeCreateOrEditFragment.showDeleteSuccess(this.fragment);
                return;
            case 3:
                VisionAdvanceSettingSchemeCreateOrEditFragment.showDeleteFailed(this.fragment);
                return;
            case 4:
                VisionAdvanceSettingSchemeCreateOrEditFragment.dismissLoading(this.fragment);
                return;
            case 5:
                VisionAdvanceSettingSchemeCreateOrEditFragment.updateSchemeViews(this.fragment);
                return;
            // Kind 6 and any value outside 0 to 5 close the page.
            default:
                VisionAdvanceSettingSchemeCreateOrEditFragment.closePage(this.fragment);
                return;
        }
    }
}
