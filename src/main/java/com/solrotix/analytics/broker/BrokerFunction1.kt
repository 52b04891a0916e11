/*
 * Packs two unrelated callbacks into one Function1 whose inputs are all Any?, so each branch casts
 * target, payload and p1 to the types its kind expects. A kind paired with other types fails at
 * the cast with a ClassCastException. Neither branch keeps state between calls, and each result is
 * built only from the captured values and p1.
 */
package com.solrotix.analytics.broker

import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper

/**
 * One-argument callbacks, selected by [kind]:
 *  - 0: reports a failed send of tracking data to a tracker channel
 *  - otherwise: updates the seekbar markers of a [DisneyMediaPlayerViewState]
 */
class BrokerFunction1(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any kind other than 0, negative values included, takes the marker branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val broker = target as AnalyticsBroker
            val analyticsEventData = (payload as AnalyticsTrackingData).eventData
            // Closed and Failure are handled alike: only the event data is reported, and the cause
            // is dropped.
            when (p1 as ChannelResult) {
                is ChannelResult.Closed -> try {
                    broker.diagnostics.emitError(analyticsEventData)
                } catch (e: Throwable) {
                    // failures of the error handler are ignored
                }
                is ChannelResult.Failure -> try {
                    broker.diagnostics.emitError(analyticsEventData)
                } catch (e: Throwable) {
                    // failures of the error handler are ignored
                }
            }
            Unit
        }
        else -> {
            // target may be null. With no wrapper the start-over check is skipped and the captured
            // airings become the markers.
            with(target as DmpAiringsWrapper?) {
                @Suppress("UNCHECKED_CAST")
                val airings = payload as List<Nothing>

                val state = p1 as DisneyMediaPlayerViewState

                state.copy(
                    footerControlsUiState = state.footerControlsUiState.copy(
                        mediaSeekbarUiState = state.footerControlsUiState.mediaSeekbarUiState.copy(
                            markers = if (this != null && !airingToPlay.allowStartOver()) {
                                emptyList()
                            } else {
                                airings
                            },
                        ),
                    ),
                )
            }
        }
    }
}
