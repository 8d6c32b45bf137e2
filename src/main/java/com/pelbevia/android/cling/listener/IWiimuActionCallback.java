/*
 * Reports how an action ended: either a result map or the exception that caused the failure.
 */
package com.pelbevia.android.cling.listener;

import java.util.Map;

/**
 * Class: IWiimuActionCallback
 * Description: Action
 */
public interface IWiimuActionCallback {
	void success(Map result);
	
	void failure(Exception e);
}
