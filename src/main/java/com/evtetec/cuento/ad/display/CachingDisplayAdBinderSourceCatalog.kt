/*
 * Wraps a DisplayAdBinderSource so that repeated fill calls for an equal request share one Maybe,
 * while accepts passes straight through.
 */
package com.evtetec.cuento.ad.display

import io.reactivex.Maybe
import io.reactivex.Single

public class CachingDisplayAdBinderSourceCatalog(
    private val delegate: DisplayAdBinderSource
) : DisplayAdBinderSource {
    /**
     * Keyed by the request's equals and hashCode, so only equal requests share a fill.
     */
    private val cache = mutableMapOf<DisplayAdBinder.Request, Maybe<DisplayAdBinder>>()

    override fun accepts(request: DisplayAdBinder.Request): Single<Boolean> {
        return delegate.accepts(request)
    }

    // Failed or disposed fills are evicted so that a later request fetches again.
    override fun fill(request: DisplayAdBinder.Request): Maybe<DisplayAdBinder> {
        // On a miss, cache() runs the delegate fill once and replays its result; the cached Maybe
        // is returned, so the first caller shares it too.
        return cache[request] ?: delegate.fill(request)
            .cache()
            .doOnError { cache.remove(request) }
            .doOnDispose { cache.remove(request) }
            .also { cache[request] = it }
    }
}
