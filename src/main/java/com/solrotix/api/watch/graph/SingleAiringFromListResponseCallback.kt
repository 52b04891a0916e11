/*
 * Handles a Retrofit reply to a GraphQL airings query by taking the first airing in the list and
 * passing it to an outcome callback. Transport errors, replies that isFailure rejects, a null or
 * empty list, a null first entry, and a non-playable airing when allowNonPlayable is false all end
 * in onFailure. Every path calls the callback exactly once.
 */
package com.solrotix.api.watch.graph

import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.LogUtils.LOGD
import com.solrotix.watchespn.sdk.LogUtils.LOGE
import com.solrotix.watchespn.sdk.OutcomeCallbackWith
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "SingleAiringsResponseCallback"

class SingleAiringFromListResponseCallback(
  private val airingsCallback: OutcomeCallbackWith<Airing>,
  private val allowNonPlayable: Boolean
) : Callback<GraphQLResponse> {
  
  override fun onFailure(call: Call<GraphQLResponse>, throwable: Throwable) {
    LOGE(TAG, "Airing Response Failure", throwable)
    airingsCallback.onFailure()
  }
  
  override fun onResponse(
    call: Call<GraphQLResponse>,
    response: Response<GraphQLResponse>
  ) {
    val graphQLResponse = response.body()
    LOGD(TAG, "Received Response: ${response.raw().message}")
    when {
      response.isFailure() ->
          airingsCallback.onFailure()
      graphQLResponse?.data?.airings.isNullOrEmpty() -> {
        LOGE(TAG, "No Airings Found on Data")
        airingsCallback.onFailure()
      }
      else -> {
        // Only the first airing is considered, and later entries are ignored even when the first
        // one is not playable.
        val airing = graphQLResponse?.data?.airings?.first()
        when {
          airing == null -> {
            LOGE(TAG, "First Airing is Null")
            airingsCallback.onFailure()
          }
          airing.playableById() || airing.playable() || allowNonPlayable -> {
            LOGD(TAG, "Airing is Playable or Non-Playable Allowed")
            airingsCallback.onSuccess(airing)
          }
          else -> {
            LOGE(TAG, "Airing is Not Playable and Allowed Non-Playable Flag Not Set")
            airingsCallback.onFailure()
          }
        }
      }
    }
  }
}
