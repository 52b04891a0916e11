/*
 * Combines several sources into one that asks them in list order.
 */
package com.evtetec.cuento.ad.display

import com.evtetec.extension.collections.mapAsIterable
import io.reactivex.Maybe
import io.reactivex.Single

public class DisplayAdBinderSourceCatalog(
    sources: List<DisplayAdBinderSource>
) : DisplayAdBinderSource {
    /**
     * Copied, so later changes to the caller's list don't reach the catalog.
     */
    private val sources = sources.toList()

    override fun accepts(request: DisplayAdBinder.Request): Single<Boolean> {
        // Queries all sources at once and yields the first true to arrive, or false if none is
        // true or the list is empty.
        return Single.merge(
            sources.mapAsIterable { it.accepts(request) }
        ).filter { it }.first(false)
    }

    override fun fill(request: DisplayAdBinder.Request): Maybe<DisplayAdBinder> {
        // Each fill is subscribed only after the previous one completes empty, so the first source
        // with a binder wins.
        return Maybe.concat(
            sources.mapAsIterable { it.fill(request) }
        ).firstElement()
    }
}
