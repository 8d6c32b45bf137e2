package com.galroria.network.utils;

/**
 * The double-tap guard under this package's name: hiviswans' ButtonUtils.isFastDoubleClick.
 */
public class ButtonUtils extends com.galroria.hiviswans.utils.ButtonUtils {
}
