/*
 * Wraps the fragment's suspending getHomeDown call in a reusable fetch object.
 */
package com.galroria.network.fragments

class HomeDownFetcher(private val fragment: MainRecommendFragmentKt) {
    suspend fun fetch(): String = fragment.getHomeDown()
}
