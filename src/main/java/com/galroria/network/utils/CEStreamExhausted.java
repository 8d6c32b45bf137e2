package com.galroria.network.utils;

import java.io.IOException;

/**
 * Exception thrown when the input stream is exhausted.
 */
public class CEStreamExhausted extends IOException {

}
