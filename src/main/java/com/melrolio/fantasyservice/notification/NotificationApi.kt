/*
 * Retrofit GET to {broadcastId}/view that completes without a body.
 */
package com.melrolio.fantasyservice.notification

import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * To track marking broadcast as viewed.
 */
internal interface NotificationApi {

    /**
     * Channel, registration id and app id are sent as the ch, devId and appId query parameters.
     */
    @GET("{broadcastId}/view")
    fun markBroadcastViewed(
            @Path("broadcastId") broadcastId: String,
            @Query("ch") channel: String,
            @Query("devId") registrationId: String,
            @Query("appId") appId: String
    ): Completable
}
