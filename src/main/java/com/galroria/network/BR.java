package com.galroria.network;

/**
 * Only field here; anything reading BR._all gets the constant 0.
 */
public class BR {
  public static final int _all = 0;
}
