/*
 * Wraps the fragment's suspending getHomeUp call in a reusable fetch object.
 */
package com.galroria.network.fragments

class HomeUpFetcher(private val fragment: MainRecommendFragmentKt) {
    suspend fun fetch(): String = fragment.getHomeUp()
}
