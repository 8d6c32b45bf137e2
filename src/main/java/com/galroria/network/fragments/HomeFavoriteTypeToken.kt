/*
 * Subclassing TypeToken keeps the generic element type, so Gson can deserialize a list of
 * MyFavoriteDTO.
 */
package com.galroria.network.fragments

import com.google.gson.reflect.TypeToken
import com.galroria.network.beans.HomeDataResultBean

class HomeFavoriteTypeToken : TypeToken<List<HomeDataResultBean.DataDTO.InfoDTO.MyFavoriteDTO>>()
