/*
 * Empty event type with no fields or methods, so a posted instance carries no data.
 */
package com.galroria.network.events;

public class BindSlotsEvent {
}
