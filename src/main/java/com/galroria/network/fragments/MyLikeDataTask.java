/*
 * Runnable that refreshes MyLikeDataFragment after an auth attempt. Kind chooses between the error
 * and success refresh paths.
 */
package com.galroria.network.fragments;

public final class MyLikeDataTask implements Runnable {
    public final int kind;
    public final MyLikeDataFragment fragment;

    public MyLikeDataTask(MyLikeDataFragment myLikeDataFragment, int kind) {
        this.kind = kind;
        this.fragment = myLikeDataFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MyLikeDataFragment.refreshAfterAuthError(this.fragment);
                return;
            // Every kind other than 0 is treated as auth success.
            default:
                MyLikeDataFragment.refreshOnAuthSuccess(this.fragment);
                return;
        }
    }
}
