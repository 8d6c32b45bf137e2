/*
 * Defers applying a boolean to PlayerManager through a static method chosen by kind: 0 sets
 * slide-close enabled, 1 applies the bar expand toggle, and any other kind sets the
 * slide-intercept lock.
 */
package com.galroria.network.player;

public final class PlayerManagerFlagRunnable implements Runnable {
	public final int kind;
	public final PlayerManager manager;
	public final boolean flag;

	public PlayerManagerFlagRunnable(PlayerManager manager, boolean flag, int kind) {
		this.kind = kind;
		this.manager = manager;
		this.flag = flag;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (this.kind) {
			case 0:
				PlayerManager.applySlideCloseEnabled(this.manager, this.flag);
				return;
			case 1:
				PlayerManager.applyBarToggleExpand(this.manager, this.flag);
				return;
			default:
				PlayerManager.applySlideInterceptLocked(this.manager, this.flag);
				return;
		}
	}
}
