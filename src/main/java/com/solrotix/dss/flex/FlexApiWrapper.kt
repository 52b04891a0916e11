/*
 * Fetches a subscriber's cohorts through the Flex API and returns them as a list of Cohort values.
 * The Moshi adapters are built once, when the wrapper is constructed, and getCohorts reuses them
 * on each call. Each call sends the request, awaits the RxJava Single from inside the coroutine,
 * and decodes either the success payload or the error payload. Any failure inside the request or
 * the decoding is logged and becomes an empty list.
 */
package com.solrotix.dss.flex

import com.jalnovo.sdk.flex.ExecutionResponse
import com.jalnovo.sdk.flex.FlexOptions
import com.jalnovo.sdk.flex.rx.FlexApi
import com.solrotix.dss.flex.cohorts.Cohort
import com.solrotix.dss.flex.cohorts.GetSubscriberCohortsErrors
import com.solrotix.dss.flex.cohorts.GetSubscriberCohortsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import timber.log.Timber

internal class FlexApiWrapper(private val flexApi: FlexApi) {
    private val cohortsResponseAdapter: JsonAdapter<GetSubscriberCohortsResponse>
    private val cohortsErrorsAdapter: JsonAdapter<GetSubscriberCohortsErrors>

    init {
        val moshi = Moshi.Builder().build()
        // The FlexSkuResponse adapter is looked up but not kept.
        moshi.adapter(FlexSkuResponse::class.java)
        cohortsResponseAdapter = moshi.adapter(GetSubscriberCohortsResponse::class.java)
        cohortsErrorsAdapter = moshi.adapter(GetSubscriberCohortsErrors::class.java)
    }

    /**
     * Only ids that are not null go into the subject map, so when both are null the request
     * carries an empty map.
     */
    suspend fun getCohorts(accountId: String?, deviceId: String?): List<Cohort> {
        val customSubject = mutableMapOf<String, String>()
        accountId?.let { customSubject["accountId"] = it }
        deviceId?.let { customSubject["deviceId"] = it }
        val headers = mapOf("X-DSS-Caller-Client-Id" to "GLO")
        val options = FlexOptions("subscriberCohort", "v1", customSubject, null, headers, null)
        try {
            // await suspends until the Single emits, and an error from the Single is rethrown into
            // the catch below.
            val response = flexApi.execute(options)
                .onErrorResumeNext { throwable: Throwable -> Single.error<ExecutionResponse>(throwable) }
                .await()

            if (response.success) {
                val result = cohortsResponseAdapter.fromJsonValue(response.successData)
                // A null decode result gives an empty list. A body without the cohorts key makes
                // the adapter throw, and the catch also turns that into an empty list.
                return result?.cohorts ?: emptyList()
            } else {
                val errors = cohortsErrorsAdapter.fromJsonValue(response.errorData)
                // The first error's code becomes the exception message. If the errors list is
                // empty, the message is null.
                val errorCode = errors?.errors?.firstOrNull()?.code
                // This throw lands in the catch below, so callers receive an empty list and never
                // see the exception.
                throw Exception(errorCode)
            }
        } catch (e: Exception) {
            Timber.tag("FlexApiWrapper").e(e, "Error getting cohorts")
            return emptyList()
        }
    }

}
