package com.zentalia.lpmdpkit.callback;

/**
 * Where LPLogUtil sends the kit's log lines.
 */
public interface LPPrintLogCallback {
    void i(String tag, String message);

    void d(String tag, String message);

    void e(String tag, String message);

    void v(String tag, String message);

    void w(String tag, String message);
}
