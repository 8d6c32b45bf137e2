package com.galroria.network.utils;

import java.io.IOException;

/**
 * Exception thrown when input of an invalid format is encountered.
 */
public class CEFormatException extends IOException {

    /**
     * Being an IOException, it reaches any handler already catching I/O failures.
     */
    public CEFormatException(String mess) {
        super(mess);
    }
}
