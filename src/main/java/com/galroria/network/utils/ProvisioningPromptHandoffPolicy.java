package com.galroria.network.utils;

/**
 * When BLE provisioning suppressed the Wi-Fi hotspot prompt, the Wi-Fi prompt is asked for again
 * only if BLE did suppress it, the device is still waiting for setup and the suppression came
 * from the hotspot prompt itself.
 */
public class ProvisioningPromptHandoffPolicy {

    public static boolean shouldRequestWifiPromptAfterBleSuppress(boolean bleSuppressed, boolean deviceNeedsSetup, boolean fromHotspotPrompt) {
        return bleSuppressed && deviceNeedsSetup && fromHotspotPrompt;
    }
}
