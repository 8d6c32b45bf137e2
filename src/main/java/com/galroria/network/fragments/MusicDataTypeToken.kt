/*
 * Gives Gson a mutable list type of nullable MusicDataBean.DataBean.
 */
package com.galroria.network.fragments

import com.google.gson.reflect.TypeToken
import io.flutter.adapter.MusicDataBean

class MusicDataTypeToken : TypeToken<MutableList<MusicDataBean.DataBean?>?>()
