// Stand-in for Concentus under org.concentus.
package org.concentus;

/**
 * The served io.github.jaredmdobson:concentus uses another package; this is its exception under
 * the name the code imports.
 */
public class OpusException extends Exception {
    public OpusException(String message) {
        super(message);
    }
}
