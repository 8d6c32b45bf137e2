package com.galroria.network.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galroria.network.beans.UserInfoResponeBean;
import com.google.gson.Gson;

import org.junit.Test;

/** The phone's last playlist comes back only for the user who left it; another user's is cleared. */
public class LocalPlaybackRestorePolicyTest {

    @Test
    public void restoreOnlyForTheSameUser() {
        UserInfoResponeBean reply = new Gson().fromJson("{\"code\":200,\"success\":true,\"data\":{\"id\":1001}}", UserInfoResponeBean.class);
        Integer user = LocalPlaybackRestorePolicy.resolveUserId(reply);
        assertEquals(Integer.valueOf(1001), user);
        assertEquals(LocalPlaybackRestorePolicy.RestoreAction.RESTORE, LocalPlaybackRestorePolicy.decideAction(true, 1001, user));
        assertEquals(LocalPlaybackRestorePolicy.RestoreAction.CLEAR, LocalPlaybackRestorePolicy.decideAction(true, 7, user));
        assertEquals(LocalPlaybackRestorePolicy.RestoreAction.CLEAR, LocalPlaybackRestorePolicy.decideAction(false, 1001, user));
        // An expired session (30003) gives no user yet: the decision waits.
        assertNull(LocalPlaybackRestorePolicy.resolveUserId(new Gson().fromJson("{\"code\":30003,\"success\":false}", UserInfoResponeBean.class)));
        assertEquals(LocalPlaybackRestorePolicy.RestoreAction.WAIT_FOR_USER_ID, LocalPlaybackRestorePolicy.decideAction(true, 1001, null));
    }
}
