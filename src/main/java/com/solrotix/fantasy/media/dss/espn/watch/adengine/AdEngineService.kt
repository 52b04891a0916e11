/*
 * Declares the Retrofit call that registers an ad-engine token as a single GET, completing without
 * a body. Retrofit leaves out any query parameter whose argument is null, so callers can drop
 * optional fields by passing null.
 */
package com.solrotix.fantasy.media.dss.espn.watch.adengine

import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Query

interface AdEngineService {
    @GET("?trk=s&app=espn&partnr=espn")
    fun setToken(
        @Query("sect") sect: String,
        @Query("is_lat") isLat: String?,
        @Query("rdid") rdid: String?,
        @Query("d_id") did: String?,
        @Query("ppid") ppid: String?,
        @Query("idtype") idtype: String?,
        @Query("url") url: String?,
        @Query("tfcd") tfcd: String?,
        @Query("hl") hl: String?,
        @Query("msid") msid: String?,
        @Query("an") an: String?,
        @Query("devOS") devOS: String?,
        @Query("devType") devType: String?,
        @Query("platform") platform: String?,
        @Query("isAutoplay") isAutoplay: String?,
        @Query("isMute") isMute: String?,
        @Query("vps") vps: String?,
        @Query("env") env: String?,
        @Query("ads") ads: String?,
        @Query("swid") swid: String?,
        @Query("uid") uid: String?,
        @Query("ssess") fguid: String,
        @Query("devid") adId: String,
        @Query("cdn") cdn: String,
        @Query("corigin") cdnLocation: String,
        @Query("npa") npa: String?
        ): Completable
}
