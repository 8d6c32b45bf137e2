/*
 * Gives Gson the generic list type of UseHomePlatformResultBean.DataDTO.
 */
package com.galroria.network.fragments

import com.google.gson.reflect.TypeToken
import com.galroria.network.beans.UseHomePlatformResultBean

class UseHomePlatformTypeToken : TypeToken<List<UseHomePlatformResultBean.DataDTO>>()
