/*
 * Declares a Retrofit interface with two ways to call the same GET "api" endpoint: reactiveQuery
 * returns an RxJava Single, and query returns a Retrofit Call. Both send the GraphQL text,
 * variables, features and device brand as URL query parameters, named by the private constants
 * below. Retrofit leaves a parameter out of the URL when its value is null. Variables go in as a
 * single String, so the caller must serialize them first.
 */
package com.solrotix.api.watch.graph

import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WatchService {

    /**
     * The Single emits one GraphQLResponse or an error when it is subscribed to.
     */
    @GET("api")
    fun reactiveQuery(@Query(QUERY_PARAM_API_KEY) apiKey: String?,
                      @Query(QUERY_PARAM_QUERY) query: String?,
                      @Query(QUERY_PARAM_QUERY_VARIABLES) variables: String?,
                      @Query(QUERY_PARAM_FEATURES) features: String?,
                      @Query(QUERY_PARAM_DEVICE_BRAND) deviceBrand: String?): Single<GraphQLResponse>

    /**
     * The returned Call sends nothing until it is executed or enqueued, and it can run only once.
     */
    @GET("api")
    fun query(@Query(QUERY_PARAM_API_KEY) apiKey: String?,
              @Query(QUERY_PARAM_QUERY) query: String?,
              @Query(QUERY_PARAM_QUERY_VARIABLES) variables: String?,
              @Query(QUERY_PARAM_FEATURES) features: String?,
              @Query(QUERY_PARAM_DEVICE_BRAND) deviceBrand: String?): Call<GraphQLResponse>
}

private const val QUERY_PARAM_API_KEY = "apiKey"
private const val QUERY_PARAM_QUERY = "query"
private const val QUERY_PARAM_QUERY_VARIABLES = "variables"
private const val QUERY_PARAM_FEATURES = "features"
private const val QUERY_PARAM_DEVICE_BRAND = "deviceBrand"
