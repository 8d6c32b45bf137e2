/*
 * Decides whether locally saved playback belongs to the signed-in user and should be restored,
 * cleared, or held until that user's id is known; resolveUserId supplies the id from a user-info
 * response.
 */
package com.galroria.network.utils;

import androidx.annotation.Nullable;

import com.galroria.network.beans.UserInfoResponeBean;

public final class LocalPlaybackRestorePolicy {

    public enum RestoreAction {
        RESTORE,
        CLEAR,
        WAIT_FOR_USER_ID
    }

    private LocalPlaybackRestorePolicy() {
    }

    public static RestoreAction decideAction(boolean hasLocalPlayback, int localUserId, @Nullable Integer currentUserId) {
        if (!hasLocalPlayback) {
            return RestoreAction.CLEAR;
        }
        if (currentUserId == null) {
            return RestoreAction.WAIT_FOR_USER_ID;
        }
        // Example: playback saved for user 7 while user 8 is signed in gives CLEAR.
        return currentUserId == localUserId ? RestoreAction.RESTORE : RestoreAction.CLEAR;
    }

    /**
     * Null unless the response exists, has code 200 and reports success; a missing data object
     * also gives null.
     */
    @Nullable
    public static Integer resolveUserId(@Nullable UserInfoResponeBean currentUserInfo) {
        if (currentUserInfo == null || currentUserInfo.getCode() != 200 || !currentUserInfo.isSuccess()) {
            return null;
        }
        return currentUserInfo.getData() != null ? currentUserInfo.getData().getId() : null;
    }
}
