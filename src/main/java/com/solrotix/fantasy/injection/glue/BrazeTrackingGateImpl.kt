package com.solrotix.fantasy.injection.glue

import com.evtetec.braze.BrazeTrackingGate
import com.evtetec.braze.BrazeTrackingState
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import io.reactivex.Observable

class BrazeTrackingGateImpl(
    private val privacy: MarketingPrivacyAdapter,
    private val ageSignalsService: AgeSignalsService,
) : BrazeTrackingGate {

    /**
     * 1. Not a confirmed minor => align with user consent
     * 2. Confirmed minor => never allow Braze tracking, even if user has consented
     */
    override val brazeAllowedChanges: Observable<BrazeTrackingState>
        get() = ageSignalsService.isConfirmedMinor()
            .flatMapObservable { isMinor ->
                if (isMinor) {
                    // A minor gets one DisabledPermanent value and no later consent updates, so consent
                    // changes cannot re-enable tracking for them.
                    Observable.just(BrazeTrackingState.DisabledPermanent)
                } else {
                    // Only reached for non-minors; each consent emission is mapped to a state, so
                    // the gate follows consent for as long as the subscription lasts.
                    privacy.brazeConsentChanges
                        .map { hasBrazeTrackingConsent ->
                            when (hasBrazeTrackingConsent) {
                                true -> BrazeTrackingState.Allowed
                                false -> BrazeTrackingState.DisabledTemporary
                            }
                        }
                }
        }
}
