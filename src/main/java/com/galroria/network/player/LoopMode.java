/*
 * Three loop modes; no ordering or behavior is attached here.
 */
package com.galroria.network.player;

public enum LoopMode {
    LIST,
    SINGLE,
    RANDOM
}
