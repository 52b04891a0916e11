/*
 * Adapts two lambdas to ITokenProvider and calls them on every request, with no caching in
 * between.
 */
package com.jalnovo.sdk.edge.request.common

public class DefaultTokenProvider(
    private val onGetToken: () -> String?,
    private val onRefresh: () -> Unit
) : ITokenProvider {
    override fun getAccessToken(): String? = onGetToken.invoke()

    override fun refreshAccessToken() {
        onRefresh.invoke()
    }
}
