package com.pelbevia.android.cling.listener;

/**
 * Class: LPDevicePlayerListener
 * Description: LPDevice's player action callback.
 */
public interface LPDevicePlayerListener {
	
	/**
	 * Receives the player action's result as a string.
	 */
	void onSuccess(String result);
	
	void onFailure(Exception e);
	
}
