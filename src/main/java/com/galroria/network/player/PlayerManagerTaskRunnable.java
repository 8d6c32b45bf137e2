/*
 * Defers a no-argument PlayerManager action chosen by kind: the bottom-bar ready task, a pending
 * seek, the bar tap task, or, for any other kind, dispatchDropClick on the instance itself.
 */
package com.galroria.network.player;

public final class PlayerManagerTaskRunnable implements Runnable {
	public final int kind;
	public final PlayerManager manager;

	public PlayerManagerTaskRunnable(PlayerManager manager, int kind) {
		this.kind = kind;
		this.manager = manager;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (this.kind) {
			case 0:
				PlayerManager.runBottomBarReadyTask(this.manager);
				return;
			case 1:
				PlayerManager.applyPendingSeek(this.manager);
				return;
			case 2:
				PlayerManager.runBarTapTask(this.manager);
				return;
			default:
				this.manager.dispatchDropClick();
				return;
		}
	}
}
