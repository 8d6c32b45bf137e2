/*
 * Mutable holder for a playback state, a status description and a speed string. The string
 * constructor and string setter parse through TransportState.fromString, so null or unrecognised
 * text is stored as STOPPED. The no-argument constructor leaves all three fields null.
 */
package com.galroria.network.utils;

/**
 * 播放状态信息
 */
public class TransportInfo {
    private TransportState currentTransportState;   // 播放状态
    private String currentTransportStatus;          // 状态描述
    private String currentSpeed;                     // 播放速度

    public TransportInfo() {
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }

    public String getCurrentTransportStatus() {
        return currentTransportStatus;
    }

    public void setCurrentSpeed(String currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public void setCurrentTransportState(TransportState currentTransportState) {
        this.currentTransportState = currentTransportState;
    }

    public void setCurrentTransportStatus(String currentTransportStatus) {
        this.currentTransportStatus = currentTransportStatus;
    }

    /**
     * Parses the state text: for example, "PAUSED_PLAYBACK" becomes PAUSED_PLAYBACK and "paused"
     * becomes STOPPED.
     */
    public TransportInfo(String currentTransportState, String currentTransportStatus, String currentSpeed) {
        this.currentTransportState = TransportState.fromString(currentTransportState);
        this.currentTransportStatus = currentTransportStatus;
        this.currentSpeed = currentSpeed;
    }

    /**
     * Overloads the enum setter. A bare null argument is ambiguous between the two overloads and
     * will not compile without a cast.
     */
    public void setCurrentTransportState(String currentTransportState) {
        this.currentTransportState = TransportState.fromString(currentTransportState);
    }
}
