/*
 * Captures the generic type List<BleService.EqMode> as a Gson TypeToken, so Gson can parse a JSON
 * array into that list type.
 */
package com.galroria.network.fragments;

import com.google.gson.reflect.TypeToken;
import com.galroria.network.utils.BleService;

import java.util.List;

class EqModeListType extends TypeToken<List<BleService.EqMode>> {
    final DevicesBluetoothDatasFragment fragment;

    EqModeListType(DevicesBluetoothDatasFragment fragment) {
        this.fragment = fragment;
    }
}
