/*
 * Builds the list of request preparers. When an override token is supplied, the default
 * authorization-header preparer is replaced by one that always supplies that token.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.request.common.preparer.AuthorizationHeaderPreparer

private fun overrideAuthorizationHeaderPreparer(overrideAccessToken: String): RequestPreparer =
  AuthorizationHeaderPreparer(object : ITokenProvider {
    // Refreshing does nothing, so getAccessToken keeps returning the same string.
    override fun refreshAccessToken() {
      // no-op
    }

    override fun getAccessToken() = overrideAccessToken
  })

internal fun MiddlewareFactory.requestPreparers(overrideAccessToken: String?) =
  if (overrideAccessToken == null) {
    // With no override, the default preparers are returned unchanged.
    defaultRequestPreparers()
  } else {
    // Every AuthorizationHeaderPreparer is removed from the defaults, and the override is appended
    // last in the resulting list.
    defaultRequestPreparers()
      .filterNot { it is AuthorizationHeaderPreparer } + overrideAuthorizationHeaderPreparer(
      overrideAccessToken
    )
  }
