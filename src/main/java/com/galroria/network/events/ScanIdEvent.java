/*
 * Event pairing a scan result string with a family id, both stored exactly as passed.
 */
package com.galroria.network.events;

public class ScanIdEvent {
    public String scanResult;
    public String familyId;

    public ScanIdEvent(String scanResult, String familyId) {
        this.scanResult = scanResult;
        this.familyId = familyId;
    }
}
