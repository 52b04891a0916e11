/*
 * Routes one argument to one of four handlers selected by the type given at construction, casting
 * the stored receiver and the argument for each. The last branch picks a service base URL from the
 * config response and wraps it in a Single.
 */
package com.fentatia.player.ads

import com.fentatia.player.delegates.PlayPauseViewDelegate
import com.evtetec.mediaplayer.R
import com.jalnovo.sdk.internal.sockets.DefaultEventSubjectUpdater
import com.jalnovo.sdk.orchestration.common.Session
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository
import com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse
import io.reactivex.Single

/**
 * Bundles several single-argument functions; [type] selects which one [invoke] runs on [receiver].
 */
class ServiceUrlFunction(private val receiver: Any?, private val type: Int) : (Any?) -> Any? {

    override fun invoke(any: Any?): Any? =
        when (type) {
            0 ->
                InsertionTimeRemainingTextViewDelegate.isNotLiveForMaxTime(
                    receiver as InsertionTimeRemainingTextViewDelegate,
                    any as Long
                )

            1 ->
                PlayPauseViewDelegate.updateTrickplayActive(receiver as PlayPauseViewDelegate, any as Boolean)

            2 ->
                DefaultEventSubjectUpdater.fillSessionSubject(receiver as String, any as Session)

            else -> {
                val repository = receiver as CuentoConfigRepository
                val response = any as CuentoConfigResponse
                // Only playlist version 1 maps to the v1 base URL; every other value, 0 or any
                // later version alike, falls through to v4.
                if (response.videoPlaylistVersion == 1) {
                    Single.just(repository.stringHelper.retrieve(R.string.base_url_espn_api_v1))
                } else {
                    Single.just(repository.stringHelper.retrieve(R.string.base_url_espn_api_v4))
                }
            }
        }
}
