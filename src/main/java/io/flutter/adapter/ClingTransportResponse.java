/*
 * Transport-state response that keeps speed, state and status as separate strings and exposes them
 * as a TransportInfo through getResponse.
 */
package io.flutter.adapter;

import com.galroria.network.utils.TransportInfo;

public class ClingTransportResponse extends BaseClingResponse<TransportInfo> {

    private String currentSpeed, currentTransportState, currentTransportStatus;

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    public String getCurrentTransportState() {
        return currentTransportState;
    }

    public String getCurrentTransportStatus() {
        return currentTransportStatus;
    }

    public void setCurrentSpeed(String currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public void setCurrentTransportState(String currentTransportState) {
        this.currentTransportState = currentTransportState;
    }

    public void setCurrentTransportStatus(String currentTransportStatus) {
        this.currentTransportStatus = currentTransportStatus;
    }

    @Override
    public TransportInfo getResponse() {
        // Builds a new TransportInfo on every call from the three fields, in state, status, speed
        // order, rather than returning the inherited stored response.
        return new TransportInfo(currentTransportState, currentTransportStatus, currentSpeed);
    }
}
