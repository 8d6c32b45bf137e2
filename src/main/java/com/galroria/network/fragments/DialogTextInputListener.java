/*
 * Dialog listener that pairs a fragment with an EditText and a position, and hands all three to a
 * static handler on the fragment class the id selects. Two constructors fill the same fields and
 * differ only in parameter order, so callers may pass the position and the field in either order.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

public final class DialogTextInputListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final BaseFragment fragment;
    public final int position;
    public final EditText editText;

    public DialogTextInputListener(BaseFragment baseFragment, int position, EditText editText, int classId) {
        this.classId = classId;
        this.fragment = baseFragment;
        this.position = position;
        this.editText = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The handlers disagree on argument order: cases 0 and 3 take the position before the
        // field, and the others take the field first. Id 5 or any unlisted value goes to the
        // VisionOnePlatformAdvanceSettingSelectFragment rename handler.
        switch (this.classId) {
            case 0:
                AiChatFragment.performXzSearch$lambda$15((AiChatFragment) this.fragment, this.position, this.editText, dialogInterface, i);
                return;
            case 1:
                AiWakeWordManageFragment.showEditDialog$lambda$17((AiWakeWordManageFragment) this.fragment, this.editText, this.position, dialogInterface, i);
                return;
            case 2:
                DeviceFragment.showGeocellRenameDialog$lambda$133((DeviceFragment) this.fragment, this.editText, this.position, dialogInterface, i);
                return;
            case 3:
                MainAiRoleFragment.confirmRenameRole$lambda$29((MainAiRoleFragment) this.fragment, this.position, this.editText, dialogInterface, i);
                return;
            case 4:
                MainVisionFragment.confirmRenameScheme$lambda$104((MainVisionFragment) this.fragment, this.editText, this.position, dialogInterface, i);
                return;
            default:
                VisionOnePlatformAdvanceSettingSelectFragment.confirmRename$lambda$24((VisionOnePlatformAdvanceSettingSelectFragment) this.fragment, this.editText, this.position, dialogInterface, i);
                return;
        }
    }

    /**
     * Gives the same result as the first constructor. Because the overloads take (int, EditText)
     * and (EditText, int), the compiler picks one by the argument types.
     */
    public DialogTextInputListener(BaseFragment baseFragment, EditText editText, int position, int classId) {
        this.classId = classId;
        this.fragment = baseFragment;
        this.editText = editText;
        this.position = position;
    }
}
