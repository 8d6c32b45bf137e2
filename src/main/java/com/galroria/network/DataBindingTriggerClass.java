package com.galroria.network;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class that triggers data binding compilation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
