// Stand-in for Concentus under org.concentus: the served io.github.jaredmdobson:concentus uses
// another package; this is its exception under the name the code imports.
package org.concentus;

public class OpusException extends Exception {
    public OpusException(String message) {
        super(message);
    }
}
