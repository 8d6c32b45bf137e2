/*
 * Event naming a device by uuid, with two flags whose values depend on which constructor is used.
 */
package com.galroria.network.events;

public class SelectDeviceEvent {
    public String uuid;
    public boolean isChangingSliding =false; // 过渡状态

    public boolean expandToFullPlayer = true; // 播放器请求展开到全面板（播放详情页），默认展开

    /**
     * Leaves isChangingSliding false and expandToFullPlayer true.
     */
    public SelectDeviceEvent(String uuid) {
        this.uuid = uuid;
    }
    /**
     * Keeps expandToFullPlayer at its default of true; only the three-argument constructor can
     * turn it off.
     */
    public SelectDeviceEvent(String uuid, boolean isChangingSliding) {
        this.uuid = uuid;
        this.isChangingSliding = isChangingSliding;
    }

    public SelectDeviceEvent(String uuid, boolean isChangingSliding, boolean expandToFullPlayer) {
        this.uuid = uuid;
        this.isChangingSliding = isChangingSliding;
        this.expandToFullPlayer = expandToFullPlayer;
    }
}
