// Stand-in for Concentus under org.concentus: hands on to the served io.github.jaredmdobson:concentus.
package org.concentus;

public class OpusEncoder {
    private final io.github.jaredmdobson.concentus.OpusEncoder encoder;

    public OpusEncoder(int sampleRate, int channels, OpusApplication application) throws OpusException {
        try {
            // Modes pass by name; this stub's enum offers only VOIP, where Concentus also offers
            // AUDIO and RESTRICTED_LOWDELAY.
            encoder = new io.github.jaredmdobson.concentus.OpusEncoder(sampleRate, channels,
                    io.github.jaredmdobson.concentus.OpusApplication.valueOf(application.name()));
        } catch (io.github.jaredmdobson.concentus.OpusException e) {
            throw new OpusException(e.getMessage());
        }
    }

    public void setBitrate(int bitrate) {
        encoder.setBitrate(bitrate);
    }

    public int encode(short[] in, int inOffset, int frameSize, byte[] out, int outOffset, int maxBytes) throws OpusException {
        try {
            return encoder.encode(in, inOffset, frameSize, out, outOffset, maxBytes);
        } catch (io.github.jaredmdobson.concentus.OpusException e) {
            throw new OpusException(e.getMessage());
        }
    }
}
