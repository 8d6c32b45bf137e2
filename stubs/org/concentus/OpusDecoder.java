// Stand-in for Concentus under org.concentus: hands on to the served io.github.jaredmdobson:concentus.
package org.concentus;

public class OpusDecoder {
    private final io.github.jaredmdobson.concentus.OpusDecoder decoder;

    /**
     * Only the message survives: the served library's exception and stack are not kept as cause.
     */
    public OpusDecoder(int sampleRate, int channels) throws OpusException {
        try {
            decoder = new io.github.jaredmdobson.concentus.OpusDecoder(sampleRate, channels);
        } catch (io.github.jaredmdobson.concentus.OpusException e) {
            throw new OpusException(e.getMessage());
        }
    }

    public int decode(byte[] in, int inOffset, int len, short[] out, int outOffset, int frameSize, boolean decodeFec)
            throws OpusException {
        try {
            return decoder.decode(in, inOffset, len, out, outOffset, frameSize, decodeFec);
        } catch (io.github.jaredmdobson.concentus.OpusException e) {
            throw new OpusException(e.getMessage());
        }
    }

    public void setGain(int gain) {
        decoder.setGain(gain);
    }
}
