/*
 * Wraps a row index in an object; since there is no equals override, lookups compare the position
 * field directly.
 */
package com.galroria.hiviswans.beans;

public class Position {
    public Position(int position) {
        this.position = position;
    }

    public int position;
}
