/*
 * Resolves a list of deep links to an airing and delivers it as an AIRING event on the coordinator
 * data bus, tagged with the requesting owner. fetchAiring makes sure the watch SDK is initialized
 * first, then getAiring looks in an expiring cache keyed by the normalized deep links and calls
 * the network only on a miss. Results that are direct-authorizable are cached with a TTL that
 * depends on whether they are live. Callers receive results only through bus events, not through
 * return values.
 */
package com.solrotix.fantasy.media.dss.espn

import com.solrotix.android.media.player.driver.watch.WatchEspnManager
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.fantasy.media.dss.espn.watch.WatchEspnUtility
import com.solrotix.onboarding.espnonboarding.EspnUserManager
import com.solrotix.utilities.CrashlyticsHelper
import com.solrotix.utilities.LogHelper
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.api.watch.graph.AiringsCallback

import java.util.concurrent.TimeUnit

object AuthAiringProvider : WatchEspnManager.LoginCheckCompleteListener {

    private var TAG = "AuthAiringProvider"

    // Entries expire after the TTL given when they are put
    private val cachedAirings = ExpiringCache<String, List<Airing>>()

    // Cache time-to-live for airings, depending on whether they are live or replay
    private val liveAiringTTLms = TimeUnit.HOURS.toMillis(2)
    private val replayAiringTTLms = TimeUnit.DAYS.toMillis(1)

    fun fetchAiring(deepLinks: List<String>, requestOwner: Any) {
        when {
            deepLinks.isEmpty() -> {
                // No deeplinks provided immediately return
                return
            }
            // If initialization fails, the failure is only logged and no event is posted, so this
            // requestOwner receives nothing.
            WatchEspnManager.getInstance().isSdkAvailable.not() -> {
                // Make sure the SDK is initialized before calling the getAiring endpoint
                initializeSdk {
                    getAiring(deepLinks, requestOwner)
                }
            }
            else -> getAiring(deepLinks, requestOwner)
        }
    }

    private fun initializeSdk(onComplete: () -> Unit) {
        ESPNFantasyApplication.watchSdkInitializer.initializeWatchSdk(object : WatchEspnManager.WatchSDKInitListener {
            override fun getSwid(): String {
                return EspnUserManager.getInstance().espnCredentialSwid
            }

            override fun getEdition(): String {
                return ""
            }

            override fun onInitializationComplete(isSuccess: Boolean) {
                if (isSuccess) {
                    onComplete.invoke()
                } else {
                    CrashlyticsHelper.log("Failed to initialize WatchSDK ")
                }
            }
        })
    }

    /**
     * Makes the key independent of order and case. Example: ["B","a"] sorts to "B;a" and becomes
     * "b;a", the same key as ["a","B"].
     */
    private fun deepLinksToCacheKey(deepLinks: List<String>) = deepLinks.sorted().joinToString(";").lowercase()

    fun getAiring(deepLinks: List<String>, requestOwner: Any) {
        val key = deepLinksToCacheKey(deepLinks)

        // A cache hit posts straight away without a network call.
        cachedAirings.get(key)?.let {
            sendAiring(it, requestOwner)
        } ?: WatchEspnUtility.getAiringsFromDeeplinks(
            deepLinks,
            object : AiringsCallback {
                override fun onSuccess(airings: List<Airing>) {
                    // Only the first airing decides caching and the TTL. An empty list, or one
                    // whose first airing can't be direct-authorized, is neither cached nor posted,
                    // so no event is sent.
                    if (airings.isNotEmpty() && airings[0].canDirectAuth()) {
                        val ttl = if (airings[0].live()) {
                            liveAiringTTLms
                        } else {
                            replayAiringTTLms
                        }
                        cachedAirings.put(key, airings, ttl)
                        sendAiring(airings, requestOwner)
                    }
                }
                override fun onFailure(message: String?) {
                    LogHelper.e(TAG, "Failed to getAiringsFromDeeplink: $message")
                    // On failure a null airing is still posted, so subscribers for this owner get
                    // an event.
                    sendAiringEvent(null, requestOwner)
                }
            }
        )
    }

    fun sendAiring(airings: List<Airing>, requestOwner: Any) {
        // The airing chosen from the list, not the whole list, is what gets posted.
        sendAiringEvent(WatchEspnUtility.selectAiringToPlay(airings), requestOwner)
    }

    fun sendAiringEvent(airing: Airing?, requestOwner: Any) {
        // The owner is attached to the event so subscribers can match it to their own request.
        DssCoordinatorRxDataBus.instance.post(
            DssCoordinatorMediaEvent(
                DssCoordinatorMediaEvent.EventType.AIRING,
            ).apply { attachAiring(airing, requestOwner) }
        )
    }

    override fun loginUpdated(isHomeAuthenticated: Boolean, loginError: Boolean) {
        // no-op
    }
}
