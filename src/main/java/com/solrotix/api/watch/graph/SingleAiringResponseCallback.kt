/*
 * Handles a Retrofit reply to a GraphQL single-airing query and passes data.airing to an outcome
 * callback when it is playable by id, playable, or allowNonPlayable is set. Network failures,
 * replies rejected by isFailure, a missing airing, and a non-playable airing without the flag
 * report onFailure instead.
 */
package com.solrotix.api.watch.graph

import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.LogUtils.LOGD
import com.solrotix.watchespn.sdk.LogUtils.LOGE
import com.solrotix.watchespn.sdk.OutcomeCallbackWith
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "SingleAiringResponseCallback"

class SingleAiringResponseCallback(
  private val airingCallback: OutcomeCallbackWith<Airing>,
  private val allowNonPlayable: Boolean
) : Callback<GraphQLResponse> {
  
  override fun onFailure(call: Call<GraphQLResponse>, throwable: Throwable) {
    LOGE(TAG, "Airing Response Failure", throwable)
    airingCallback.onFailure()
  }
  
  override fun onResponse(
    call: Call<GraphQLResponse>,
    response: Response<GraphQLResponse>
  ) {
    val graphQLResponse = response.body()
    LOGD(TAG, "Received Response: ${response.raw().message}")
    when {
      response.isFailure() ->
          airingCallback.onFailure()
      graphQLResponse?.data?.airing == null -> {
        LOGE(TAG, "No Airing Found on Data")
        airingCallback.onFailure()
      }
      else -> {
        // The airing is read again through the nullable chain, so the checks below use safe calls,
        // and onSuccess fires only through let on a non-null value.
        val airing = graphQLResponse?.data?.airing
        when {
          airing?.playableById() == true || airing?.playable() == true || allowNonPlayable -> {
            LOGD(TAG, "Airing is Playable or Non-Playable Allowed")
            airing?.let { airingCallback.onSuccess(it) }
          }
          else -> {
            LOGE(TAG, "Airing is Not Playable and Allowed Non-Playable Flag Not Set")
            airingCallback.onFailure()
          }
        }
      }
    }
  }
}
