/*
 * Maps each screen intent to a one-item Observable of the matching result, so every intent yields
 * exactly one result. Initialize, back press and configuration changes are forwarded as they are.
 * An account link update also sends a BetAccountLinkUpdate event through the courier before its
 * result is built.
 */
package com.evtetec.bet.accountlink.viewmodel

import android.content.res.Configuration

import com.evtetec.bet.accountlink.analytics.BetAccountLinkUpdate
import com.evtetec.bet.accountlink.view.BetAccountLinkIntent
import com.evtetec.courier.Courier
import com.evtetec.mvi.MviResultFactory

import io.reactivex.Observable

class BetAccountLinkResultFactory(
    private val courier: Courier
) : MviResultFactory<BetAccountLinkIntent, BetAccountLinkResult> {

    override fun create(intent: BetAccountLinkIntent): Observable<BetAccountLinkResult> {
        return when (intent) {
            is BetAccountLinkIntent.Initialize -> Observable.just(BetAccountLinkResult.Initialize(intent.betContent))
            BetAccountLinkIntent.BackPressed -> Observable.just(BetAccountLinkResult.BackPressed)
            is BetAccountLinkIntent.AccountLinkUpdate -> createAccountLinkUpdateResult(intent)
            is BetAccountLinkIntent.ConfigurationChanged -> configurationChanged(intent.configuration)
        }
    }

    private fun configurationChanged(configuration: Configuration): Observable<BetAccountLinkResult> {
        return Observable.just(BetAccountLinkResult.ConfigurationChanged(configuration))
    }

    private fun createAccountLinkUpdateResult(intent: BetAccountLinkIntent.AccountLinkUpdate): Observable<BetAccountLinkResult> {
        // The send runs as soon as create is called, not when the Observable is subscribed,
        // because Observable.just only wraps a value that is already built.
        courier.send(BetAccountLinkUpdate(intent.isBetLinked))
        return Observable.just(BetAccountLinkResult.AccountLinkUpdate(
            url = intent.url,
            isBetLinked = intent.isBetLinked
        ))
    }
}
