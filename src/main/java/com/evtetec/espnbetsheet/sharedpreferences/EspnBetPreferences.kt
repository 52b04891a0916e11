package com.evtetec.espnbetsheet.sharedpreferences

import com.evtetec.helper.app.PreferenceRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Thirteen months is approximated as 395 days, not calendar months.
 */
private const val THIRTEEN_MONTHS_IN_DAYS = 395L
const val SHARED_PREFERENCES_FILE = "com.melrolio.fantasyservice.espnBet.espnBetPreferenceRepository"
private const val KEY_BET_MODAL = "com.melrolio.fantasyservice.espnBet.KEY_BET_MODAL"
private const val KEY_BET_MODAL_VERSION = "com.melrolio.fantasyservice.espnBet.KEY_BET_MODAL_VERSION"

class EspnBetPreferences internal constructor(
    private val preferenceRepository: PreferenceRepository
) {

    /**
    * write the opt out versions and timestamp to the shared preferences
    * @return a Completable that completes once both values are written
    */
    fun saveOptOut(exitModalVersion : Int): Completable {
        // Both writes are attempted even if one fails, and the error is reported only after the
        // other finishes.
        return Completable.mergeDelayError(
            listOf(
                preferenceRepository.write(
                    KEY_BET_MODAL,
                    System.currentTimeMillis().toString()
                ),
                preferenceRepository.write(
                    KEY_BET_MODAL_VERSION,
                    exitModalVersion
                )
            )
        )
    }

    /**
     * Retrieve previous opt out values
     * @return true if the provided opt out version is the same as the stored version and is within the last 13 months, false otherwise
     */
    fun skipBetModal(exitModalVersion : Int) : Single<Boolean> {
        // A missing version reads as 0, so no stored opt-out matches any positive version and the
        // sheet is shown.
        return preferenceRepository.read(KEY_BET_MODAL_VERSION, 0)
            .flatMapMaybe { storedVersion ->
                if (storedVersion == exitModalVersion) {
                    preferenceRepository.read(KEY_BET_MODAL, null)
                        .map { timestamp ->
                            val currentTime = System.currentTimeMillis()
                            val cutoffTime = TimeUnit.DAYS.toMillis(THIRTEEN_MONTHS_IN_DAYS)
                            // Opt-out lasts 395 days from the saved time; saved at 0 ms, it skips
                            // until 34,128,000,000 ms and not after.
                            currentTime <= timestamp.toLong() + cutoffTime
                        }
                } else {
                    Maybe.just(false)
                }
            }.switchIfEmpty(Single.just(false))
    }
}
