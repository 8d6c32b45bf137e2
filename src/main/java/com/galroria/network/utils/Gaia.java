/*
 * Builds framed command packets for a vendor and command protocol and holds the constants
 * describing the frame layout and the named command ids. Each shorter Frame overload fills in a
 * default and delegates to the five-argument version. That version writes an 8-byte header, copies
 * the payload after it, and appends an XOR check byte when asked. The offset constants fix where
 * each header field sits, so they must stay consistent with the packet size computed from
 * OFFS_PAYLOAD.
 */
package com.galroria.network.utils;

public class Gaia {

    public static int LIBRARY_VERSION = 1000022;
    public static byte SOF = (byte) 0xFF;
    public static int PROTOCOL_VERSION = 1;
    public static int OFFS_SOF = 0;
    public static int OFFS_VERSION = 1;
    public static int OFFS_FLAGS = 2;
    public static int OFFS_PAYLOAD_LENGTH = 3;
    public static int OFFS_VENDOR_ID = 4;
    public static int OFFS_VENDOR_ID_L = OFFS_VENDOR_ID + 1;
    public static int OFFS_COMMAND_ID = 6;
    public static int OFFS_COMMAND_ID_L = OFFS_COMMAND_ID + 1;
    /**
     * Vendor and command ids take two bytes each, high byte at the lower offset, so 0x000a is
     * written as 0x00 then 0x0a.
     */
    public static int OFFS_VENDOR_ID_H = OFFS_VENDOR_ID;
    public static int OFFS_COMMAND_ID_H = OFFS_COMMAND_ID;
    public static int OFFS_PAYLOAD = 8;
    public static int MAX_PAYLOAD = 254;
    public static int MAX_PACKET = 270;
    public static byte DEFAULT_FLAGS = 0x00;
    /**
     * Bit in the flags byte that makes Frame append one trailing check byte.
     */
    public static int FLAG_CHECK = 1;
    /**
     * Command ids are 16 bits wide; ACK_MASK selects the top bit and COMMAND_MASK the other
     * fifteen.
     */
    public static int COMMAND_MASK = 0x7fff;
    public static int ACK_MASK = 0x8000;
    public static int VENDOR_CSR = 0x000a;

    // Named commands
    public static int COMMAND_GET_NOTIFICATION = 0x4081;
    public static int COMMAND_REGISTER_NOTIFICATION = 0x4001;
    public static int COMMAND_CANCEL_NOTIFICATION = 0x4002;
    public static int COMMAND_EVENT_NOTIFICATION = 0x4003;

    public static int COMMAND_VM_UPGRADE_CONNECT = 0x0640;
    public static int COMMAND_VM_UPGRADE_DISCONNECT = 0x0641;
    public static int COMMAND_VM_UPGRADE_CONTROL = 0x0642;
    public static int COMMAND_VM_UPGRADE_DATA = 0x0643;

    public static int COMMAND_DFU_BEGIN = 0x0631;
    public static int COMMAND_DFU_WRITE = 0x0632;
    public static int COMMAND_DFU_COMMIT = 0x0633;

    public static byte[] Frame(int vendor, int command,
                               byte[] payload, int length, byte flags) {
        int packet_length;

        // An oversized payload yields null rather than a frame, so callers must check the result.
        if (length > MAX_PAYLOAD)
            return null;
        // Example: a 2-byte payload gives a 10-byte packet, or 11 bytes when FLAG_CHECK is set in
        // flags.
        if ((flags & FLAG_CHECK) != 0)
            packet_length = length + OFFS_PAYLOAD + 1;
        else
            packet_length = length + OFFS_PAYLOAD;

        byte[] packet = new byte[packet_length];

        int b;

        packet[OFFS_SOF] = SOF;
        packet[OFFS_VERSION] = (byte) PROTOCOL_VERSION;
        packet[OFFS_FLAGS] = flags;
        // The length fits in one byte because it was capped at MAX_PAYLOAD above.
        packet[OFFS_PAYLOAD_LENGTH] = (byte) (length & 0xff);
        packet[OFFS_VENDOR_ID_H] = (byte) ((vendor >> 8) & 0xff);
        packet[OFFS_VENDOR_ID_L] = (byte) ((vendor >> 0) & 0xff);
        packet[OFFS_COMMAND_ID_H] = (byte) ((command >> 8) & 0xff);
        packet[OFFS_COMMAND_ID_L] = (byte) ((command >> 0) & 0xff);

        // Only the first length bytes of payload are copied, so payload may be null only when
        // length is 0.
        for (b = 0; b < length; b++)
            packet[OFFS_PAYLOAD + b] = payload[b];

        if ((flags & FLAG_CHECK) != 0) {
            byte check_byte = 0x00;
            // The check byte is the XOR of every earlier byte, header included, so XORing the
            // whole finished packet gives zero.
            for (b = 0; b < packet_length - 1; b++)
                check_byte ^= packet[b];
            packet[packet_length - 1] = check_byte;
        }

        return packet;
    }

    public static byte[] Frame(int vendor, int command, byte[] payload, int length) {
        return Frame(vendor, command, payload, length, DEFAULT_FLAGS);
    }

    public static byte[] Frame(int vendor, int command, byte[] payload) {
        // A null payload is framed with length 0, giving a header-only packet.
        return Frame(vendor, command, payload, payload == null ? 0 : payload.length);
    }

    public static byte[] Frame(int vendor, int command) {
        return Frame(vendor, command, null);
    }

    // Event enumerated type
    public enum EventId {
        START,
        RSSI_LOW_THRESHOLD,
        RSSI_HIGH_THRESHOLD,
        BATTERY_LOW_THRESHOLD,
        BATTERY_HIGH_THRESHOLD,
        DEVICE_STATE_CHANGED,
        PIO_CHANGED,
        DEBUG_MESSAGE,
        BATTERY_CHARGED,
        CHARGER_CONNECTION,
        CAPSENSE_UPDATE,
        USER_ACTION,
        SPEECH_RECOGNITION,
        AV_COMMAND,
        REMOTE_BATTERY_LEVEL,
        KEY,
        DFU_STATE,
        UART_RECEIVED_DATA,
        VMU_PACKET,
    }

}
