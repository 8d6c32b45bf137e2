/*
 * Adapts OpusProcessor.decodeEntry to a raw Function, casting each input to String.
 */
package com.galroria.network.utils;

import java.util.function.Function;

public final class OpusDecodeFunction implements Function {
    @Override
    public final Object apply(Object o) {
        return OpusProcessor.decodeEntry((String) o);
    }
}
