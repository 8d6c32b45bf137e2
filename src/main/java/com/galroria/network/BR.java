package com.galroria.network;

/**
 * Only field here; anything reading BR._all gets the constant 0.
 * CAUTION: Do not modify this file. This is a generated file that stores data binding information.
 */
public class BR {
  /**
   * Id 0 stands for all bindable properties; no other ids exist here.
   */
  public static final int _all = 0;
}
