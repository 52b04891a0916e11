/*
 * Maps each BackPressed event from the system event relay to WebAppIntent.BackPressed, giving the
 * web app an observable stream of intents.
 */
package com.evtetec.webapp.core.injection

import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.webapp.core.view.WebAppIntent

import io.reactivex.Observable

class WebAppActivityIntentSourceModule {
    fun provideBackPressedObservable(systemEventRelay: SystemEventRelay): Observable<WebAppIntent> =
        systemEventRelay.events(BackPressed::class.java).map { WebAppIntent.BackPressed }
}
