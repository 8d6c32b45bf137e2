package com.lp.ble.manager;

import java.util.List;

/**
 * The device's reply to the AP list command.
 */
public class ApInfo {
    private List<ApItem> aplist;

    public List<ApItem> getAplist() {
        return aplist;
    }
}
