/*
 * Keeps the latest cohort list for the current session and republishes it to observers.
 * Construction starts one fetch at once, plus another after each session change that alters
 * entitlements or account. Results go into a BehaviorSubject on the main thread, and readers
 * either subscribe or take the cached value.
 */
package com.solrotix.fantasy.videos

import com.evtetec.cuento.webapp.auth.disney.logError
import com.evtetec.mediaplayer.data.CohortsRepository
import com.jalnovo.sdk.flex.rx.FlexApi
import com.jalnovo.sdk.session.SessionChangedEvent
import com.solrotix.coroutines.suspendRunCatching
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.dss.flex.FlexApiWrapper
import com.solrotix.dss.flex.cohorts.Cohort

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle

class FantasyCohortsRepository(
    private val sessionManager: EspnSessionApi
) : CohortsRepository {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val cohortsSubject = BehaviorSubject.create<List<Cohort>>()

    init {
        val ioScheduler = Schedulers.io()
        val mainScheduler = AndroidSchedulers.mainThread()
        // Cold Single: each subscription runs a new fetch, and getOrThrow turns a failed Result
        // into a stream error.
        val fetchCohorts = rxSingle(ioDispatcher) { getCohorts().getOrThrow() }
        // A failed first fetch is logged by FetchErrorHandler and published as an empty list.
        val initialFetch = fetchCohorts.onErrorResumeNext(FetchErrorHandler()).toObservable()
        // A failed refresh is logged and skipped, so later session changes still refresh.
        val refreshes = sessionManager.observeSessionChanged().filter(::shouldRefresh).concatMap {
            fetchCohorts.toObservable().doOnError(Throwable::logError).onErrorResumeNext(Observable.empty<List<Cohort>>())
        }

        // concatMap runs refreshes one at a time in event order, and every result reaches the
        // subject on the main thread.
        initialFetch.mergeWith(refreshes)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(cohortsSubject::onNext, Throwable::logError)
    }

    private fun shouldRefresh(sessionChangedEvent: SessionChangedEvent): Boolean {
        // A missing session counts as no entitlements and no account, so going from no session to
        // account A returns true.
        val oldEntitlements = sessionChangedEvent.oldSessionInfo?.entitlements ?: emptyList()
        val newEntitlements = sessionChangedEvent.newSessionInfo?.entitlements ?: emptyList()
        val oldAccount = sessionChangedEvent.oldSessionInfo?.account
        val newAccount = sessionChangedEvent.newSessionInfo?.account

        return newEntitlements != oldEntitlements || newAccount != oldAccount
    }

    private suspend fun getCohorts(): Result<List<Cohort>> = suspendRunCatching {
        val session = sessionManager.getSession()
        val flexWrapper = FlexApiWrapper(sessionManager.getPluginApi(FlexApi::class.java) as FlexApi)

        // A null account id is passed as is when the session has no account.
        return@suspendRunCatching flexWrapper.getCohorts(session.account?.id, session.device.id)
    }

    /**
     * hide() stops callers from casting back to the subject and pushing values.
     */
    override fun cohortsObservable(): Observable<List<Cohort>> = cohortsSubject.hide()

    /**
     * Empty until the first fetch or refresh delivers a list.
     */
    override val cachedCohorts: List<Cohort>
        get() = cohortsSubject.value ?: emptyList()
}
