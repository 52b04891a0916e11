/*
 * Turns one Retrofit GraphQL response into a single AiringsCallback outcome for the airing queries
 * of WatchGraphAPIImpl. The constructor captures the sort order, language and playability flag
 * that were current when the request was made, along with the finalize function to apply.
 * onResponse checks the HTTP status, the body, the GraphQL errors and the data in that order, then
 * handles a single airing directly and a list through finalizeAirings.
 */
package com.solrotix.api.watch.graph

import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.LogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "WatchGraphAiringsCallback"

internal class WatchGraphAiringsCallback(
    private val airingsCallback: AiringsCallback,
    private val networkSortOrder: List<String>,
    private val language: String,
    private val allowNonPlayable: Boolean,
    private val finalizeAirings: (List<Airing>, List<String>, String, Boolean) -> List<Airing>
) : Callback<GraphQLResponse> {
    override fun onFailure(call: Call<GraphQLResponse>, t: Throwable) {
        LogUtils.LOGE(TAG, "Airings Response Failure", t)
        airingsCallback.onFailure("Airings response failure: ${t::class.simpleName}: ${t.message}")
    }

    override fun onResponse(
        call: Call<GraphQLResponse>,
        response: Response<GraphQLResponse>
    ) {
        val body = response.body()
        val rawResponse = response.raw()
        LogUtils.LOGD(TAG, "Received GraphQL Response: ${rawResponse.code}")

        if (!rawResponse.isSuccessful) {
            LogUtils.LOGE(TAG, "Response NOT Successful")
            airingsCallback.onFailure("Response NOT Successful (HTTP ${rawResponse.code} ${rawResponse.message})")
        } else if (body == null) {
            LogUtils.LOGE(TAG, "GraphQL Response is Null")
            airingsCallback.onFailure("GraphQL Response is Null (HTTP ${rawResponse.code})")
        } else if (body.errors != null && body.errors?.isNotEmpty() == true) {
            val responseErrors = body.errors.toString()
            LogUtils.LOGE(TAG, "Errors Found on GraphQL Response: $responseErrors")
            airingsCallback.onFailure("Errors Found on GraphQL Response: $responseErrors")
        } else if (body.data == null) {
            LogUtils.LOGW(TAG, "Airings Response Data is Null")
            // Missing data counts as success with an empty list, not as a failure.
            airingsCallback.onSuccess(emptyList())
        } else {
            body.data?.airing?.apply {
                LogUtils.LOGD(TAG, "Airing Found on Data")
                // A lone airing skips finalizeAirings and is checked for playability here, so a
                // non-playable one becomes a failure rather than an empty list.
                if (playableById() || playable() || allowNonPlayable) {
                    airingsCallback.onSuccess(listOf(this))
                } else {
                    LogUtils.LOGE(TAG, "Airing is Non Playable and Allowed Non-Playable Flag Not Set")
                    airingsCallback.onFailure("Airing is Non Playable and Allowed Non-Playable Flag Not Set")
                }
            } ?: body.data?.airings?.toList()?.run {
                LogUtils.LOGD(TAG, "Airings Found on Data")
                airingsCallback.onSuccess(finalizeAirings(this, networkSortOrder, language, allowNonPlayable))
            } ?: {
                LogUtils.LOGD(TAG, "No Airing/Airings Found on Data")
                airingsCallback.onSuccess(emptyList())
            }.invoke()
        }
    }
}
