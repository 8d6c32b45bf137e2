// Stand-in for Concentus under org.concentus: names the served library's coding modes.
package org.concentus;

public enum OpusApplication {
    OPUS_APPLICATION_VOIP
}
