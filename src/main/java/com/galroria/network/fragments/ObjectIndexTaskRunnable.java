/*
 * Defers one of eleven actions that each take a target object and an int, keeping the target as
 * Object and casting it in run() to the class the action index requires. The constructor order is
 * target, index, then action index. Both ints are plain int, so swapping them compiles but may
 * select another action or fail the cast. Only the target is cast; the int is passed through
 * untouched.
 */
package com.galroria.network.fragments;

public final class ObjectIndexTaskRunnable implements Runnable {
    public final int actionIndex;
    /**
     * Forwarded unchanged as the second argument of whichever handler runs; this class never
     * bounds-checks it.
     */
    public final int index;
    public final Object target;

    public ObjectIndexTaskRunnable(Object target, int index, int actionIndex) {
        this.actionIndex = actionIndex;
        this.target = target;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionIndex) {
            case 0:
                AiChatHistoryDeleteCallback.dispatchRemoveHistory((AiChatHistoryDeleteCallback) this.target, this.index);
                return;
            case 1:
                AiRoleManageFragment$2.onRoleManageReload((AiRoleManageFragment$2) this.target, this.index);
                return;
            case 2:
                AiRoleSelectDeleteCallback.onDeleteSuccess((AiRoleSelectDeleteCallback) this.target, this.index);
                return;
            case 3:
                MainAiRoleFragment$3.runMainAiRoleLoad((MainAiRoleFragment$3) this.target, this.index);
                return;
            case 4:
                MainAiRoleFragment$5.runMainAiRoleRefresh((MainAiRoleFragment$5) this.target, this.index);
                return;
            case 5:
                AlbumHistoryListener.invokeMusicReload((AlbumHistoryListener) this.target, this.index);
                return;
            case 6:
                ArtistHistoryListener.invokeArtistReload((ArtistHistoryListener) this.target, this.index);
                return;
            case 7:
                SongHistoryListener.invokeSongReload((SongHistoryListener) this.target, this.index);
                return;
            case 8:
                PodcastHistoryListener.runPodcastReload((PodcastHistoryListener) this.target, this.index);
                return;
            case 9:
                PlaylistHistoryListener.runPlaylistReload((PlaylistHistoryListener) this.target, this.index);
                return;
            // Index 10 and any unlisted value cast the target to DeviceFragment and call
            // invokeWriteEqMode43 with the stored int.
            default:
                DeviceFragment.invokeWriteEqMode43((DeviceFragment) this.target, this.index);
                return;
        }
    }
}
