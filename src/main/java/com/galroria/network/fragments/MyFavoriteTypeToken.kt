/*
 * Gson TypeToken subclass capturing a list of MyFavoriteDTO for generic deserialization.
 */
package com.galroria.network.fragments

import com.google.gson.reflect.TypeToken
import com.galroria.network.beans.HomeDataResultBean

class MyFavoriteTypeToken : TypeToken<List<HomeDataResultBean.DataDTO.InfoDTO.MyFavoriteDTO>>()
