/*
 * Turns each bet sheet intent into a stream of results, doing preference reads and writes and
 * sending courier events along the way. Opening checks the saved opt-out and either shows the
 * sheet or goes straight to launching. Launching may first persist an opt-out before it emits.
 * Events are sent from doOnNext, so they fire only once a result is actually emitted, except on
 * dismiss.
 */
package com.evtetec.espnbetsheet.viewmodel

import com.evtetec.courier.Courier
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.espnbetsheet.EspnBetSheetContextBuilder
import com.evtetec.espnbetsheet.sharedpreferences.EspnBetPreferences
import com.evtetec.espnbetsheet.view.EspnBetIntent
import com.evtetec.mvi.MviResultFactory
import io.reactivex.Completable
import io.reactivex.Observable
import unnamed.BetFlowToTelxEvent
import unnamed.EspnBetActionEvent
import unnamed.EspnBetViewedEvent

class EspnBetResultFactory(private val courier: Courier,
                           private val espnBetSheetContextBuilder: EspnBetSheetContextBuilder,
                           private val espnBetPreferences: EspnBetPreferences) :
    MviResultFactory<EspnBetIntent, EspnBetResult> {

    override fun create(intent: EspnBetIntent): Observable<EspnBetResult> =
        when (intent) {
            is EspnBetIntent.OpenEspnBetSheet -> createResultOpenBetSheet(intent)
            is EspnBetIntent.LaunchEspnBet -> validateLaunchEspnBet(intent.optOut,intent.url,intent.exitModalVersion,intent.origin)
            EspnBetIntent.Dismiss -> createResultDismiss()
            is EspnBetIntent.ConfigurationChanged -> Observable.just(EspnBetResult.ConfigurationChanged(intent.configuration))
        }

    private fun createResultOpenBetSheet(intent: EspnBetIntent.OpenEspnBetSheet): Observable<EspnBetResult> =
        espnBetPreferences.skipBetModal(intent.sheetContent.exitModalVersion)
            .flatMapObservable {
                espnBetSheetContextBuilder.setOrigin(intent.sheetContent.origin)
                // When the preference says to skip, the sheet is never shown: a launch result is
                // emitted directly, and the flow event reports true.
                if (it) {
                    Observable.just(EspnBetResult.LaunchEspnBet(intent.sheetContent.url,intent.sheetContent.origin)).doOnNext {
                        courier.send(BetFlowToTelxEvent(true))
                    }
                } else {
                    Observable.just(EspnBetResult.OpenEspnBetSheet(intent.sheetContent)).doOnNext {
                        courier.send(EspnBetViewedEvent)
                    }
                }
            }

    private fun validateLaunchEspnBet(optOut: Boolean, url: String, exitModalVersion: Int, origin: BetOrigin): Observable<EspnBetResult> {
        // With optOut false, an already-complete Completable lets the launch result emit at once;
        // with true, emission waits for the save.
        val skipBetModalObservable: Completable = if (optOut) {
            espnBetPreferences.saveOptOut(exitModalVersion)
        } else {
            Completable.complete()
        }

        // andThen runs the save before the emission, so a failed save emits no launch result and
        // sends neither event.
        return  skipBetModalObservable.andThen(
            Observable.just<EspnBetResult>(EspnBetResult.LaunchEspnBet(url,origin))
                          .doOnNext {
                              courier.send(BetFlowToTelxEvent(optOut))
                              courier.send(EspnBetActionEvent.Dismiss)
                          })
    }

    /**
     * This event is sent as soon as create runs, not on subscription, because it sits outside the
     * returned stream.
     */
    private fun createResultDismiss(): Observable<EspnBetResult> {
        courier.send(EspnBetActionEvent.Dismiss)
        return  Observable.just(EspnBetResult.Dismiss)
    }
}
