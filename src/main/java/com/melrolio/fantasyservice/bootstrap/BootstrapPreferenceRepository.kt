/*
 * Stores bootstrap settings through a PreferenceRepository, each under its own fixed key, with
 * getters returning an Rx Single or Maybe. Every getter passes a fallback to read: true for the
 * feature flags, and oneIdClientIdDefault or oneIdCssOverrideDefault for the two strings. Ratings
 * are saved as JSON text.
 */
package com.melrolio.fantasyservice.bootstrap

import android.app.Application
import com.evtetec.helper.app.PreferenceRepository
import com.melrolio.fantasyservice.bootstrap.model.Rating
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Unless a repository is passed in, one is created from application under the store name
 * SHARED_PREFERENCES_BOOTSTRAP_SERVICE.
 */
class BootstrapPreferenceRepository(
    application: Application,
    private val oneIdCssOverrideDefault: String,
    private val oneIdClientIdDefault: String,
    preferenceRepository: PreferenceRepository = PreferenceRepository(application, "SHARED_PREFERENCES_BOOTSTRAP_SERVICE")
) {
    private val preferences: PreferenceRepository = preferenceRepository

    // Moshi adapter used to store the rating as JSON
    val ratingsMoshiAdapter: JsonAdapter<Rating> by lazy {
        // Built on first access, so no Moshi instance exists until the adapter is first used.
        val moshi = Moshi.Builder()
            .build()
        moshi.adapter(Rating::class.java)
    }

    fun setUseBraze(value: Boolean) =
        preferences
            .write("SHARED_PREFERENCES_BOOTSTRAP_SERVICE_USE_BRAZE", value)

    /**
     * The Braze, Kochava, network tracking and New Relic flags all use true as their fallback
     * value.
     */
    fun getUseBraze(): Single<Boolean> =
        preferences
            .read("SHARED_PREFERENCES_BOOTSTRAP_SERVICE_USE_BRAZE", true)

    fun setClientId(value: String) =
        preferences
            .write("SHARED_PREFERENCES_BOOTSTRAP_CLIENT_ID", value)

    /**
     * Returned as a Maybe rather than a Single, unlike the flag getters.
     */
    fun getClientId(): Maybe<String> =
        preferences
            .read("SHARED_PREFERENCES_BOOTSTRAP_CLIENT_ID", oneIdClientIdDefault)

    fun setCssOverrideUrl(value: String) =
        preferences
            .write("SHARED_PREFERENCES_BOOTSTRAP_CSS_OVERRIDE_URL", value)

    fun getCssOverrideUrl(): Maybe<String> =
        preferences
            .read("SHARED_PREFERENCES_BOOTSTRAP_CSS_OVERRIDE_URL", oneIdCssOverrideDefault)

    fun setGoogleAdUnitId(value: String) =
        preferences
            .write("SHARED_PREFERENCES_BOOTSTRAP_GOOGLE_AD_UNIT_ID", value)

    fun setUseKochava(value: Boolean) =
        preferences
            .write("SHARED_PREFERENCES_BOOTSTRAP_SERVICE_USE_KOCHAVA", value)

    fun getUseKochava(): Single<Boolean> =
        preferences
            .read("SHARED_PREFERENCES_BOOTSTRAP_SERVICE_USE_KOCHAVA", true)

    fun setUseNetworkTracking(value: Boolean) =
        preferences
            .write("SHARED_PREFERENCES_BOOTSTRAP_SERVICE_USE_NETWORK_TRACKING", value)

    fun getUseNetworkTracking(): Single<Boolean> =
        preferences
            .read("SHARED_PREFERENCES_BOOTSTRAP_SERVICE_USE_NETWORK_TRACKING", true)

    fun setUseNewRelic(value: Boolean) =
        preferences
            .write("SHARED_PREFERENCES_BOOTSTRAP_SERVICE_USE_NEW_RELIC", value)

    fun getUseNewRelic(): Single<Boolean> =
        preferences
            .read("SHARED_PREFERENCES_BOOTSTRAP_SERVICE_USE_NEW_RELIC", true)

    /**
     * Saved as a JSON string from ratingsMoshiAdapter, so reading it back needs the same adapter's
     * fromJson.
     */
    fun setRating(value: Rating) =
        preferences
            .write("SHARED_PREFERENCES_BOOTSTRAP_RATING", ratingsMoshiAdapter.toJson(value))

    /**
     * Keys are plain string literals, so renaming one would leave values written under the old key
     * unread.
     */
    fun setVideoApiUrl(value: String) =
        preferences
            .write("SHARED_PREFERENCES_BOOTSTRAP_VIDEO_API_URL", value)
}
