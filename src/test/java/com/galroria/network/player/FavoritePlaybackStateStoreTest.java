/*
 * Checks that a remembered like state for a song is scoped to the token stored in the
 * "hivinetwork" preferences, and that it outlives the store instance. The test records true under
 * token "Bearer a" and false under "Bearer b" for the same song. It then builds a second store
 * under "Bearer a" and expects the true state back, so the state is persisted rather than only
 * held in memory.
 */
package com.galroria.network.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import io.flutter.adapter.MusicDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The now-playing like state: kept per signed-in user (token) and across restarts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FavoritePlaybackStateStoreTest {

    /**
     * Builds a bare song with only the id and platform field set. Each call makes a new bean, so a
     * lookup can match only by these key values, never by object identity.
     */
    private static MusicDataBean.DataBean song(String id, String terraceType) {
        MusicDataBean.DataBean song = new MusicDataBean.DataBean();
        song.setId(id);
        song.setTerraceType(terraceType);
        return song;
    }

    @Test
    public void likeStateBelongsToTheSignedInUser() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE);
        // commit() writes the token synchronously, so it is already stored when the store is
        // created and initialized.
        prefs.edit().putString("token", "Bearer a").commit();
        FavoritePlaybackStateStore store = FavoritePlaybackStateStore.createForTest();
        store.init(context);

        // Nothing has been recorded for this token yet, so the lookup gives null, meaning unknown,
        // rather than false.
        assertNull(store.resolveKnownFavoriteState(song("123", "4")));
        store.recordFavoriteState(song("123", "4"), null, null, true);
        assertEquals(Boolean.TRUE, store.resolveKnownFavoriteState(song("123", "4")));
        // The song key alone still finds it when the platform is not known.
        assertEquals(Boolean.TRUE, store.resolveKnownFavoriteState(song("123", null)));

        // The same store instance, with no re-init, must pick up the changed token and stop seeing
        // the like recorded under "Bearer a".
        prefs.edit().putString("token", "Bearer b").commit();
        assertNull(store.resolveKnownFavoriteState(song("123", "4")));
        store.recordFavoriteState(song("123", "4"), null, null, false);
        assertEquals(Boolean.FALSE, store.resolveKnownFavoriteState(song("123", "4")));

        prefs.edit().putString("token", "Bearer a").commit();
        FavoritePlaybackStateStore restarted = FavoritePlaybackStateStore.createForTest();
        restarted.init(context);
        MusicDataBean.DataBean shown = song("123", "4");
        // Besides returning the known state, applyKnownFavoriteState writes it onto the bean, as
        // the isCollected check that follows shows.
        assertEquals(true, restarted.applyKnownFavoriteState(shown));
        assertEquals(true, shown.isCollected());
    }
}
