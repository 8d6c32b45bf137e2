/*
 * One no-argument callback per player control action, each handled by the implementer.
 */
package com.galroria.network.player;

public interface PlayerActionListener {
    void onAddClick();

    void onLikeClick();

    void onDeviceClick();

    void onDropClick();

    void onVolumeClick();

    void onCoverClick();

    void onListClick();
}
