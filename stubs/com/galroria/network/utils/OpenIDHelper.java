package com.galroria.network.utils;

/**
 * Stand-in for the QQ Music OpenAPI's OpenID helper (the SDK's ticket encryption and signature
 * check with QQ Music's keys), which can't be had: a sign-in service, so it answers not signed
 * in. No ticket is made, none is decrypted, and no signature passes.
 */
public class OpenIDHelper {

    public static String getEncryptString(String plain) {
        return null;
    }

    public static String decryptQQMEncryptString(String encrypted) {
        return null;
    }

    public static boolean checkQMSign(String sign, String nonce) {
        return false;
    }
}
