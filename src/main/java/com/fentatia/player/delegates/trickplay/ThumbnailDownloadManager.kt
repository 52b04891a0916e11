package com.fentatia.player.delegates.trickplay

import com.fentatia.player.PlayerEvents
import com.fentatia.player.bif.BifSpec
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Resolves the trick play thumbnail sources the engine is given and publishes each BIF spec on
 * the player events, where the trick play views pick it up. The sources are resolved on
 * [scheduler], one after another in their order.
 */
class ThumbnailDownloadManager(
    private val events: PlayerEvents,
    private val scheduler: Scheduler
) {

    private val disposables = CompositeDisposable()

    /**
     * Replaces all thumbnail sources: the earlier ones are dropped and their thumbnails cleared
     * first. A source that fails is logged and skipped, so the others still arrive.
     */
    fun addAll(sources: Single<List<Single<BifSpec>>>) {
        clear()
        disposables.add(
            sources
                .subscribeOn(scheduler)
                .flattenAsObservable { it }
                .concatMapMaybe { source ->
                    source.toMaybe().onErrorResumeNext { error: Throwable ->
                        Timber.w(error, "Thumbnail source failed")
                        Maybe.empty()
                    }
                }
                .subscribe({ events.bifFile(it) }, { error -> Timber.w(error, "Thumbnail sources failed") })
        )
    }

    /**
     * Stops resolving sources and clears the thumbnails (the empty spec stands for no file).
     */
    fun clear() {
        disposables.clear()
        events.bifFile(NO_THUMBNAILS)
    }

    private companion object {
        val NO_THUMBNAILS = BifSpec(filename = "", startTimeMs = 0, endTimeMs = 0, width = 0, height = 0)
    }
}
