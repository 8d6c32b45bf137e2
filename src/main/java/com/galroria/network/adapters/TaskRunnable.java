/*
 * Defers a call as a Runnable: the target is stored with a kind, and run() casts it and calls
 * MainActivityDialogsAdapter$5.runPendingTask when kind is 0, or PlaylistAdapter.runPlaylistTask
 * for any other value, so a non-null target of the wrong class throws ClassCastException at run
 * time.
 */
package com.galroria.network.adapters;

/** Runs one of two deferred tasks, chosen by {@code kind}. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivityDialogsAdapter$5.runPendingTask(
                        (MainActivityDialogsAdapter$5) target);
                break;
            default:
                PlaylistAdapter.runPlaylistTask(
                        (PlaylistAdapter) target);
                break;
        }
    }
}
