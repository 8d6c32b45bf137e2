/*
 * Compares two lists of device rows for RecyclerView's DiffUtil, and treats a null list as empty.
 * areItemsTheSame decides identity from the item type and then a key for that type: the SW device
 * uuid, the Bluetooth address, or the type name together with an unchanged position.
 * areContentsTheSame checks the shared row flags and then the device fields for that type.
 * getChangePayload packs only the changed display fields into a Bundle for partial rebinds.
 * DiffUtil calls areContentsTheSame only for pairs it has already matched, and getChangePayload
 * only for matched pairs whose contents differ.
 */
package com.galroria.network.utils;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.galroria.network.beans.UIDeivce;

import io.flutter.adapter.SWDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceDiffCallback extends DiffUtil.Callback {
    private final List<UIDeivce> oldList;
    private final List<UIDeivce> newList;

    public DeviceDiffCallback(List<UIDeivce> oldList, List<UIDeivce> newList) {
        // A null list becomes an empty one, so its size is 0 and DiffUtil reports every row of the
        // other list as inserted or removed; non-null lists are kept as given, not copied.
        this.oldList = oldList == null ? new ArrayList<>() : oldList;
        this.newList = newList == null ? new ArrayList<>() : newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        UIDeivce oldItem = oldList.get(oldItemPosition);
        UIDeivce newItem = newList.get(newItemPosition);

        // Rows of different types never match, so a row that changes type is diffed as a removal
        // plus an insertion.
        if (oldItem.getItemType() != newItem.getItemType()) {
            return false;
        }

        switch (oldItem.getItemType()) {
            case 0:
                if (oldItem.getSwDevice() != null && newItem.getSwDevice() != null) {
                    return Objects.equals(oldItem.getSwDevice().getUuid(),
                                                           newItem.getSwDevice().getUuid());
                }
                // Reached only when at least one side has no SW device: two rows without a device
                // count as the same item, but a row that gains or loses one does not.
                return oldItem.getSwDevice() == null && newItem.getSwDevice() == null;

            case 1:
                if (oldItem.getBluetoothDevice() != null && newItem.getBluetoothDevice() != null) {
                    return Objects.equals(oldItem.getBluetoothDevice().getAddress(),
                                                           newItem.getBluetoothDevice().getAddress());
                }
                // Same null rule as for type 0: both Bluetooth devices missing means same item,
                // one missing means different.
                return oldItem.getBluetoothDevice() == null && newItem.getBluetoothDevice() == null;

            case 2:
            // Types 2 and 3 also require the same position, so a row that moves from index 3 to 4
            // is reported as removed and inserted rather than moved.
            case 3:
                // 类型名相同且位置不变才视为同一个 item
                return Objects.equals(oldItem.getTypeName(), newItem.getTypeName())
                        && oldItemPosition == newItemPosition;

            default:
                // Unknown item types never match anything, so they are always rebound as remove
                // plus insert.
                return false;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        UIDeivce oldItem = oldList.get(oldItemPosition);
        UIDeivce newItem = newList.get(newItemPosition);

        // These shared-flag checks run for every item type before the type-specific device checks
        // below.
        if (!Objects.equals(oldItem.getTypeName(), newItem.getTypeName())) {
            return false;
        }

        if (!Objects.equals(oldItem.isRemote(), newItem.isRemote())) {
            return false;
        }
        if (!Objects.equals(oldItem.isRemoteOnline(), newItem.isRemoteOnline())) {
            return false;
        }
        if (!Objects.equals(oldItem.getTerraceType(), newItem.getTerraceType())) {
            return false;
        }
        if (!Objects.equals(oldItem.getTerraceLogo(), newItem.getTerraceLogo())) {
            return false;
        }
        if(!Objects.equals(oldItem.isMyAiDevice(),newItem.isMyAiDevice())){
            return false;
        }

        if (oldItem.getItemType() == 0) {
            if (oldItem.getSwDevice() != null && newItem.getSwDevice() != null) {
                SWDevice oldDevice = oldItem.getSwDevice();
                SWDevice newDevice = newItem.getSwDevice();
                
                if (!Objects.equals(oldDevice.getUuid(), newDevice.getUuid())) {
                    return false;
                }
                // This chain dereferences getSwDeviceInfo() and its status with no null checks, so
                // both devices are expected to carry them.
                if (!Objects.equals(oldDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), newDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName())) {
                    return false;
                }

                if (!Objects.equals(oldDevice.isMqttMode(), newDevice.isMqttMode())) {
                    return false;
                }

                if (!Objects.equals(oldDevice.getMultiroom_status(), newDevice.getMultiroom_status())) {
                    return false;
                }

                if (!Objects.equals(oldDevice.getSwDeviceInfo().getSWDeviceStatus().getCapability(), newDevice.getSwDeviceInfo().getSWDeviceStatus().getCapability())) {
                    return false;
                }
            } else if (oldItem.getSwDevice() != null || newItem.getSwDevice() != null) {

                return false;
            }
        }

        // Bluetooth rows compare only the device name and address; a missing device on both sides
        // passes.
        if (oldItem.getItemType() == 1) {
            if (oldItem.getBluetoothDevice() != null && newItem.getBluetoothDevice() != null) {
                BluetoothDevice oldBt = oldItem.getBluetoothDevice();
                BluetoothDevice newBt = newItem.getBluetoothDevice();
                if (!Objects.equals(oldBt.getName(), newBt.getName())) {
                    return false;
                }
                if (!Objects.equals(oldBt.getAddress(), newBt.getAddress())) {
                    return false;
                }
            } else if (oldItem.getBluetoothDevice() != null || newItem.getBluetoothDevice() != null) {
                return false;
            }
        }

        return true;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Keys carry the new values; the row binder reads only the keys that are present.
        Bundle diff = new Bundle();
        UIDeivce oldItem = oldList.get(oldItemPosition);
        UIDeivce newItem = newList.get(newItemPosition);

        if (!Objects.equals(oldItem.getTerraceType(), newItem.getTerraceType())) {
            diff.putString("terraceType", newItem.getTerraceType());
        }
        if (!Objects.equals(oldItem.getTerraceLogo(), newItem.getTerraceLogo())) {
            diff.putString("terraceLogo", newItem.getTerraceLogo());
        }
        if (!Objects.equals(oldItem.isRemoteOnline(), newItem.isRemoteOnline())) {
            diff.putBoolean("remoteOnline", newItem.isRemoteOnline());
        }
        if(!Objects.equals(oldItem.isMyAiDevice(),newItem.isMyAiDevice())){
            diff.putBoolean("myAiDevice",newItem.isMyAiDevice());
        }

        // The device name is added only for type 0 rows where both sides have an SW device.
        if (oldItem.getItemType() == 0 && oldItem.getSwDevice() != null && newItem.getSwDevice() != null) {
            if (!Objects.equals(oldItem.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), 
                               newItem.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName())) {
                diff.putString("deviceName", newItem.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
            }
        }

        // Contents can differ in fields that have no payload key (typeName, remote, mqtt mode,
        // multiroom status, capability, Bluetooth name). In that case the Bundle stays empty and
        // null is returned, which asks for a full rebind of the row.
        if (diff.size() == 0) {
            return null;
        }

        return diff;
    }
}
