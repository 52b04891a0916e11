/*
 * A provider of display ad binders: accepts reports whether a request is handled, and fill may
 * complete empty.
 */
package com.evtetec.cuento.ad.display

import io.reactivex.Maybe
import io.reactivex.Single

public interface DisplayAdBinderSource {
    public fun fill(request: DisplayAdBinder.Request): Maybe<DisplayAdBinder>
    public fun accepts(request: DisplayAdBinder.Request): Single<Boolean>
}
