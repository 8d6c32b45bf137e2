package com.cyleto.library.business;

/**
 * Common base of the FM, lamp and time controllers.
 */
public abstract class CyletoDeviceCtrlManager {
}
