/*
 * A no-op binder for when no ad is shown: it prepares at once, hides the container on bind and
 * emits no events.
 */
package com.evtetec.cuento.ad.display

import android.view.ViewGroup
import com.evtetec.extensions.gone
import io.reactivex.Completable
import io.reactivex.Observable

internal class EmptyDisplayAdBinder : DisplayAdBinder {
    override fun prepare(): Completable = Completable.complete()

    override fun bind(viewGroup: ViewGroup): Observable<DisplayAdBinder.AdEvent> {
        viewGroup.gone()
        return Observable.empty()
    }

    override fun unbind() = Unit
}
