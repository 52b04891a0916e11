/*
 * Maps one value through one of four converters chosen by caseIndex, with no owner. Each case
 * casts p1 to its expected input, so a wrong type fails with ClassCastException.
 */
package com.fentatia.player.delegates

import com.fentatia.player.ads.state.InsertionState
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.evtetec.webapp.service.api.config.model.WebAppConfig
import com.evtetec.webapp.service.config.WebAppConfigService
import com.solrotix.model.video.VideoResponse
import kotlin.Pair
import kotlin.jvm.functions.Function1

class ResultMapFunction(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> TickerDelegate.mapInsertionState(p1 as InsertionState)
            1 -> MediaPlaylistResultFactory.toResult(p1 as VideoResponse)
            // Only the Pair type is enforced here. The types of its first and second elements are
            // left unchecked.
            2 -> VisibilityEventsGeneratorRecyclerViewOnScrollListener.mapVisibilityPair(p1 as Pair<*, *>)
            3 -> WebAppConfigService.mapConfig(p1 as WebAppConfig)
            // This case always fails.
            else -> throw NullPointerException()
        }
    }
}
