/*
 * Orders queue items by track id read as an integer, for the fallback queue parse; a non-numeric
 * id throws NumberFormatException.
 */
package com.galroria.network.fragments;

class MqttCurrentQueueTrackComparator implements java.util.Comparator<io.flutter.adapter.LPPlayItem> {

	final com.galroria.network.fragments.MqttCurrentQueueListener parent;

	public MqttCurrentQueueTrackComparator(final com.galroria.network.fragments.MqttCurrentQueueListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public int compare(final io.flutter.adapter.LPPlayItem arg0, final io.flutter.adapter.LPPlayItem arg1) {
		// Ids 2 and 10 give -8, so 2 comes first.
		return Integer.parseInt(arg0.getTrackId()) - Integer.parseInt(arg1.getTrackId());
	}

}
