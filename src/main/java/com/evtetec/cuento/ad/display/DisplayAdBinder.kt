/*
 * Declares a display ad: prepare completes when it is ready, bind attaches it to a ViewGroup and
 * streams AdEvent values, and unbind detaches it.
 */
package com.evtetec.cuento.ad.display

import android.view.ViewGroup
import io.reactivex.Completable
import io.reactivex.Observable

public interface DisplayAdBinder {
    public fun prepare(): Completable
    public fun bind(viewGroup: ViewGroup): Observable<AdEvent>
    public fun unbind()

    public interface AdEvent

    public interface Request {
        public val pathSuffix: String?
        public val parameters: Map<String, String>
        public val adSystem: String
        public val adProfile: String
    }
}
