package com.lp.ble.statistic;

import org.json.JSONException;
import org.json.JSONObject;

public class BleStatistic {
    /**
     * The payload of a step record: the time it happened.
     */
    public static String getPayload(long time) {
        JSONObject json = new JSONObject();
        try {
            json.put("time", time);
        } catch (JSONException e) {
            return "";
        }
        return json.toString();
    }
}
