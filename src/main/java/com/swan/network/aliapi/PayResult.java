package com.swan.network.aliapi;

import java.util.Map;

/**
 * The result map Alipay's PayTask.payV2 hands back, read by key: "resultStatus" is "9000" when paid,
 * "6001" when cancelled, anything else when failed.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
