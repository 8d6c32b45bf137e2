package com.galroria.network.fragments;

/**
 * Result of a request for one device's AI platform data (DeviceFragment's AI dialog): the parsed
 * reply, or why it failed.
 */
public interface GetAiTerraceDataCallback<T> {
    void success(T data);

    void fail(String msg);
}
