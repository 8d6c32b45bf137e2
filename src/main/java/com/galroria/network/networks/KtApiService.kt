package com.galroria.network.networks

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Kotlin home page's calls as suspend functions, made on MyRetrofitManager.createString()'s
 * Retrofit, which answers the body as plain text. The paths are ApiService's.
 */
interface KtApiService {
    @GET("user/getHomUp")
    suspend fun getHomUp(): String

    @GET("user/getHomeDown")
    suspend fun getHomeDown(): String

    @GET("user/getUseHomePlatform")
    suspend fun getUseHomePlatform(): String

    @GET("user/v2/getLatelyBroadcastAndSong")
    suspend fun getLatelyBroadcastAndSong(@Query("type") type: Int, @Query("iso") iso: Int): String
}
