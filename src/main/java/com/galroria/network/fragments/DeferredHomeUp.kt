/*
 * Suspending wrapper that returns getHomeUp's result unchanged.
 */
package com.galroria.network.fragments

suspend fun MainRecommendFragmentKt.deferredHomeUp(): String {
    return getHomeUp()
}
