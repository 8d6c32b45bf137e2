/*
 * Holds a BaseActivity and one payload object, and on click hands both to a static handler of a
 * specific activity subclass chosen by kind. The caller must pair each kind with the right
 * activity and payload types, because both are cast only when the click arrives.
 */
package com.galroria.network.activitys;

import android.view.View;
import android.widget.EditText;

import com.galroria.network.adapters.SelectMusicQualityAdapter;

public final class BaseActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity target;
    /**
     * The payload's runtime type depends on kind: a View, an EditText, a SelectMusicQualityAdapter
     * or a String.
     */
    public final Object data;

    public BaseActivityClickListener(BaseActivity target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // A mismatched target or payload surfaces as a ClassCastException at click time, not at
        // construction. Kind 4 and above go to VideoPlayActivity with a String payload.
        switch (kind) {
            case 0:
                AddNewPlaylistActivity.invokeSaveInputName((AddNewPlaylistActivity) this.target, (View) this.data, v);
                return;
            case 1:
                ((FamilyActivity) this.target).onCreateDialogSave((EditText) this.data, v);
                return;
            case 2:
                FeedbackActivity.onQualityConfirmed((FeedbackActivity) this.target, (SelectMusicQualityAdapter) this.data, v);
                return;
            case 3:
                SelectPlaylistActivity.onSaveNewPlaylistClicked((SelectPlaylistActivity) this.target, (EditText) this.data, v);
                return;
            default:
                VideoPlayActivity.stopProjectionOnClick((VideoPlayActivity) this.target, (String) this.data, v);
                return;
        }
    }
}
