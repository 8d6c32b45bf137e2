/*
 * Runs one of three static VisonDiyImageFragment$1 methods with the owner and the string captured
 * at construction, picking the method by the action code.
 */
package com.galroria.network.fragments;

/** VisonDiyImageFragment$1 中携带字符串的 Runnable，用 action 分发。 */
public final class VisonDiyImageRunnable implements Runnable {
    public VisonDiyImageRunnable(VisonDiyImageFragment$1 owner, String status, int pos) {
        this.action = pos;
        this.owner = owner;
        this.text = status;
    }

    public final int action;
    public final VisonDiyImageFragment$1 owner;
    public final String text;

    @Override
    public final void run() {
        switch (action) {
            case 0: VisonDiyImageFragment$1.a(owner,text);   return;
            case 1: VisonDiyImageFragment$1.d(owner,text);   return;
            // Any action other than 0 or 1 runs b.
            default: VisonDiyImageFragment$1.b(owner,text);   return;
        }
    }
}
