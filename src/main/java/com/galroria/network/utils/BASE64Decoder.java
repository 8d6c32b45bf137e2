package com.galroria.network.utils;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64 text to bytes; line breaks in the text are skipped.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
