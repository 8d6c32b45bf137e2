/*
 * Gson TypeToken subclass capturing List<MusicDataBean.DataBean> for generic deserialization.
 */
package com.galroria.network.fragments

import com.google.gson.reflect.TypeToken
import io.flutter.adapter.MusicDataBean

class MusicDataBeanTypeToken : TypeToken<List<MusicDataBean.DataBean>>()
