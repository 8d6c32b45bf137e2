/*
 * Empty Serializable type with no fields, so serializing an instance stores no state.
 */
package com.galroria.network.events;

import java.io.Serializable;

public class CustomDeviceEventItem implements Serializable {
}
