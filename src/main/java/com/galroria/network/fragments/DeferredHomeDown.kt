/*
 * Suspending wrapper that returns getHomeDown's result unchanged.
 */
package com.galroria.network.fragments

suspend fun MainRecommendFragmentKt.deferredHomeDown(): String {
    return getHomeDown()
}
