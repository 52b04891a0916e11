/*
 * Decides whether a Retrofit reply to a GraphQL request counts as failed, and logs the reason for
 * the first check that trips.
 */
@file:JvmName("GraphQLResponseExtKt")

package com.solrotix.api.watch.graph

import com.solrotix.watchespn.sdk.LogUtils.LOGE
import retrofit2.Response

private const val TAG = "AiringResponseCallback"

fun Response<GraphQLResponse>.isFailure(): Boolean {
  // Shared failure checks used by the airing response callbacks
  return when {
    !raw().isSuccessful -> {
      LOGE(TAG, "Response NOT Successful")
      true
    }
    body() == null -> {
      LOGE(TAG, "GraphQL Response is Null")
      true
    }
    // A non-empty errors list marks the reply as failed even when data is also present.
    !body()?.errors.isNullOrEmpty() -> {
      LOGE(TAG, "Errors Found on Response: ${body()?.errors}")
      true
    }
    body()?.data == null -> {
      LOGE(TAG, "No Data Found on GraphQL Response")
      true
    }
    else -> false
  }
}
