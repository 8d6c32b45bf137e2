/*
 * Each method XORs the key byte with its own fixed mask, e.g. shortPress(0x01) gives 0x81;
 * applying it twice restores the byte.
 */
package com.cyleto.library.utility;

public class KeyValueCalculation {
    public static byte shortPress(byte value) {
        return (byte) (value ^ (byte) 0x80);
    }

    public static byte longPressDown(byte value) {
        return (byte) (value ^ (byte) 0xA0);
    }

    public static byte longPressUp(byte value) {
        return (byte) (value ^ (byte) 0xC0);
    }
}
