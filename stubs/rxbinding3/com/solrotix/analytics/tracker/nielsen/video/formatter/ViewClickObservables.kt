// Stands in for rxbinding3's RxView (com.jakewharton.rxbinding3.view, served) under the name that the code calls:
// clicks(view) hands on to rxbinding3's View.clicks(), an Observable that emits Unit on each click.
package com.solrotix.analytics.tracker.nielsen.video.formatter

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

object ViewClickObservables {

    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
