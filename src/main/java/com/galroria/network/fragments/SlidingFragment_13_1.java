package com.galroria.network.fragments;

/**
 * Orders fallback queue items by numeric track id, so "Track10" (id 10) sorts after "Track9" and
 * not after "Track1". Every id must parse as an integer.
 */
class SlidingFragment_13_1 implements java.util.Comparator<io.flutter.adapter.LPPlayItem> {

	final com.galroria.network.fragments.SlidingFragment_13 parent;

	public SlidingFragment_13_1(final com.galroria.network.fragments.SlidingFragment_13 parent) {
		super();
		this.parent = parent;
	}

	@Override
	public int compare(final io.flutter.adapter.LPPlayItem arg0, final io.flutter.adapter.LPPlayItem arg1) {
		return Integer.parseInt(arg0.getTrackId()) - Integer.parseInt(arg1.getTrackId());
	}

}
