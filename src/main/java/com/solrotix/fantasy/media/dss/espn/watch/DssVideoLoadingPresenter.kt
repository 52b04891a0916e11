/*
 * Finds a playable airing for the video player and feeds stream-picker lists back to a
 * coordinator. completePresenterStart chooses a source: the airing and list passed in, a cached
 * current airing, or a fresh lookup. A fresh lookup initializes the watch SDK, fetches candidate
 * airings by deep link, event ID, airing ID or show ID, and keeps the one the provider reports as
 * authorized. The chosen source runs after an entitlement sync on the io scheduler, and its result
 * arrives on the main thread to update the stream or open the picker. possibleAirings and
 * currentAiring cache the last lookup for later picker and error calls, and every subscription
 * lives in one CompositeDisposable that is cleared on each start and on pause.
 */
package com.solrotix.fantasy.media.dss.espn.watch

import android.app.Activity
import android.util.Pair

import com.fentatia.paywall.FentatiaPaywallProvider
import com.jalnovo.sdk.plugin.PluginInitializationException
import com.solrotix.android.media.player.driver.watch.WatchEspnManager
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils
import com.solrotix.fantasy.media.dss.espn.AccountLinkNudger
import com.solrotix.fantasy.media.dss.espn.DssVideoPlayerCoordinator
import com.solrotix.fantasy.media.dss.espn.StreamStateNotifier
import com.solrotix.fantasy.media.dss.espn.StreamViewModel
import com.solrotix.utilities.LogHelper
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.api.watch.graph.AiringsCallback

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Serves as both the stream data source and the stream state listener for the coordinator, so
 * picker and error callbacks come back into this class.
 */
internal class DssVideoLoadingPresenter constructor(
    private val activity: Activity,
    private val userEntitlementManager: UserEntitlementManager?,
    private val watchProvider: BamWatchProvider,
    private val accountLinkNudger: AccountLinkNudger,
    dssVideoPlayerCoordinator: DssVideoPlayerCoordinator?
) : StreamDataProvider,
    StreamStateNotifier {
    /**
     * Last list of candidate airings, replaced in place by updatePossibleAirings; when it has more
     * than one entry, getAirings reuses it instead of running a new lookup.
     */
    private val possibleAirings: ArrayList<Airing>
    /**
     * Set only when findAiring succeeds; together with a non-empty possibleAirings it lets
     * completePresenterStart replay the last airing without a lookup.
     */
    private var currentAiring: Airing? = null
    private val compositeDisposable: CompositeDisposable
    private var dssVideoPlayerCoordinator: DssVideoPlayerCoordinator? = dssVideoPlayerCoordinator
    /**
     * Null when the paywall plugin failed to connect, in which case resolveTempAccessIfNeeded does
     * nothing.
     */
    private val paywallProvider: FentatiaPaywallProvider?
    private var shouldShowNudge: Boolean = false

    init {
        possibleAirings = ArrayList()
        compositeDisposable = CompositeDisposable()
        // Only PluginInitializationException is caught here; any other exception from the builder
        // propagates out of the constructor.
        var provider: FentatiaPaywallProvider? = null
        try {
            provider = FentatiaPaywallProvider
                .Builder(WatchFlavorUtils.bamSession)
                .connectHeadless(activity)
        } catch (e: PluginInitializationException) {
            Timber.e(e, "caught an error trying to instantiate the FentatiaPaywallProvider")
        }
        paywallProvider = provider
    }

    fun start(
        airing: Airing?,
        allAirings: List<Airing>?,
        showId: Int,
        deeplinks: List<String>?,
        shouldShowNudge: Boolean
    ) {
        // Read later by startNudgeTimerIfNecessary once a stream has been chosen.
        this.shouldShowNudge = shouldShowNudge
    }

    internal fun completePresenterStart(
        airing: Airing?,
        allAirings: List<Airing>?,
        showId: Int,
        deeplinks: List<String>?
    ) {
        // See if we have an airing and the possible set.
        val sourceAiring: Single<Pair<Airing, Boolean>>
        // With both an airing and its list supplied, the airing plays directly; for example, a
        // list of three airings turns the picker view on, while a list of one turns it off.
        if (airing != null && allAirings != null) {
            // If we do, let's start playing it.
            val hasMultiAirings = allAirings.size > 1
            // A second value of false routes the result to updateStream rather than to the picker.
            sourceAiring = Single.just(Pair(airing, false))
            updatePossibleAirings(allAirings)
            dssVideoPlayerCoordinator?.updateStreamPickerView(hasMultiAirings)
        } else if (currentAiring != null && possibleAirings.isNotEmpty()) {
            // When we come back into playback, we won't know if there were
            // possible airings, so let's consume that cached call.
            sourceAiring = Single.just(Pair(currentAiring!!, false))
        } else {
            // We will be doing a fresh lookup here, let's do it on the io thread.
            sourceAiring = findAiring(airing, deeplinks, showId)
                .onErrorResumeNext(Function<Throwable, SingleSource<out Pair<Airing, Boolean>>> { throwable: Throwable ->
                    // If we errored with passed in deep links, fall back to airing.
                    if (deeplinks != null && !deeplinks.isEmpty()) {
                        // Retries without deep links, so findPossibleAirings falls through to the
                        // airing branch, or to the showId branch when airing is null.
                        return@Function findAiring(
                            airing,
                            null,
                            showId
                        )
                    }
                    // With no deep links there is nothing to fall back to, so the original error
                    // reaches the subscriber.
                    Single.error(throwable)
                })
        }

        // Clear any old chatter.
        compositeDisposable.clear()

        // Returns null when there is no entitlement manager, and then nothing is subscribed, so
        // the airing source never runs.
        val userSubscription = syncSubscriptions()
        if (userSubscription != null) {
            // andThen starts the airing source only after the sync completes; a sync error skips
            // the lookup and goes straight to the error handler below.
            compositeDisposable.add(
                userSubscription.andThen(sourceAiring).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            if (!result.second) {
                                // The second value is true only when the provider asks for the
                                // pre-play feed picker, so this branch plays the airing directly.
                                dssVideoPlayerCoordinator?.updateStream(result.first, false)
                                startNudgeTimerIfNecessary()
                            } else {
                                showStreamPicker()
                            }
                        },
                        { throwable ->
                            Timber.e(throwable, "Error consumed in presenter stream")
                            // Only an authorization failure with a known airing is surfaced
                            // through the picker; every other error is just logged.
                            if (throwable is MediaAuthorizationException &&
                                airing != null
                            ) {
                                notifyStreamError(
                                    airing,
                                    AbstractAuthFlow.getGenericError()
                                )
                            }
                        })

            )
        }
    }

    private fun startNudgeTimerIfNecessary() {
        // The nudge runs only for users who are entitled but not linked, and only when the start
        // call asked for it.
        if (shouldShowNudge && userEntitlementManager != null &&
            userEntitlementManager.isDtcEntitled && !userEntitlementManager.isDtcLinked
        ) {
            // Kept in the shared disposable so that pause or a restart cancels a pending nudge.
            compositeDisposable.add(
                accountLinkNudger.nudge()
                    .subscribe(
                        { dssVideoPlayerCoordinator?.accountLinkNudge() },
                        { e -> LogHelper.e(TAG, "Error starting Account Link Nudg", e) })
            )
        }
    }

    private fun findAiring(
        airing: Airing?,
        deeplinks: List<String>?,
        showId: Int
    ): Single<Pair<Airing, Boolean>> {
        // SDK initialization runs first on io, then the lookup, then the list is reduced to a
        // single authorized airing.
        return initializeWatchSdk()
            .subscribeOn(Schedulers.io())
            .andThen(findPossibleAirings(airing, showId, deeplinks))
            .map { airings ->
                val authorizedAiring = watchProvider.getAuthorizedAiring(airings)
                // A null result throws inside map, which turns into onError and reaches
                // completePresenterStart as a MediaAuthorizationException.
                if (authorizedAiring != null) {
                    val hasMultiStreams =
                        watchProvider.showPrePlayFeedPicker(authorizedAiring, airings)
                    return@map Pair(authorizedAiring, hasMultiStreams)
                } else {
                    throw MediaAuthorizationException(
                        String.format(
                            "Unable to find appropriate airing, given %s",
                            airings
                        )
                    )
                }
            }
            .doOnSuccess { pair -> currentAiring = pair.first }
    }

    private fun initializeWatchSdk(): Completable {
        // Completes at once when auth is already available or an initialization is already
        // running, without waiting for that initialization; otherwise it completes or fails from
        // the listener callback.
        return Completable.create { completableEmitter ->
            if (!watchProvider.isWatchAuthAvailable && !watchProvider.isInitializingAlready) {
                watchProvider.reinitializeWatchSDK(ObservableWatchSdkListener(completableEmitter))
            } else {
                completableEmitter.onComplete()
            }
        }
    }

    private fun findPossibleAirings(
        airing: Airing?,
        showId: Int,
        deeplinks: List<String>?
    ): Single<List<Airing>> {
        // The empty-input case is reported as an error Single on subscription rather than thrown
        // to the caller.
        if (showId <= 0 && (deeplinks == null || deeplinks.isEmpty()) && airing == null) {
            return Single.error(IllegalArgumentException("No content and no airing provided."))
        } else {
            // Wraps the callback-based lookup; an empty or null result list counts as an error, so
            // downstream code always receives at least one airing.
            return Single.create { singleEmitter: SingleEmitter<List<Airing>> ->
                val callback = object : AiringsCallback {
                    override fun onSuccess(airings: List<Airing>?) {
                        if (airings != null && airings.isNotEmpty()) {
                            singleEmitter.onSuccess(airings)
                        } else {
                            singleEmitter.onError(IllegalStateException("Unable to find airing."))
                        }
                    }

                    override fun onFailure(message: String?) {
                        singleEmitter.onError(
                            IllegalStateException(
                                "Failure in airings lookup: $message"
                            )
                        )
                    }
                }

                when {
                    // Lookup precedence is deep links first, then the given airing, then showId.
                    deeplinks != null && deeplinks.isNotEmpty() -> {
                        Timber.i("Searching for airings by deeplink %s", deeplinks)
                        watchProvider.getAiringsFromDeepLinks(deeplinks, callback)
                    }
                    airing != null -> {
                        // An airing with a null or non-positive eventId, for example 0, is looked
                        // up by its own id; eventId 42 is looked up as "42".
                        if (airing.eventId == null || airing.eventId <= 0) {
                            Timber.i("Searching for airings by airing")
                            watchProvider.getAiringsFromId(airing.id, callback)
                        } else {
                            Timber.i("Searching for airings by event ID")
                            watchProvider.getAiringsFromEventId(
                                airing.eventId.toString(),
                                callback
                            )
                        }
                    }
                    showId > 0 -> {
                        Timber.i("Searching for airings by id %d", showId)
                        watchProvider.getAiringsFromId(showId.toString(), callback)
                    }
                    else -> {
                        singleEmitter.onError(IllegalArgumentException("Could not find valid showId or deeplink"))
                    }
                }
            }
                .doOnSuccess { airings ->
                    updatePossibleAirings(airings)
                    // Runs on every successful lookup, including the ones made for the picker, so
                    // the cache and the picker toggle stay in step with the latest list.
                    dssVideoPlayerCoordinator?.updateStreamPickerView(airings.size > 1)
                }
        }

    }

    /**
     * Marks as active the airing whose id equals currentStreamId, and only that entry carries the
     * error text; each model receives the same copied entitlement list, which is empty when there
     * is no entitlement manager.
     */
    private fun convertToStreamModel(
        airings: List<Airing>,
        currentStreamId: String?,
        error: String?
    ): ArrayList<StreamViewModel> {
        val list = ArrayList(userEntitlementManager?.entitlements ?: emptyList())
        val streamList = ArrayList<StreamViewModel>(airings.size)
        for (airing in airings) {
            val active = airing.id == currentStreamId
            streamList.add(
                StreamViewModel(
                    airing,
                    if (active) error else null,
                    active,
                    list
                )
            )
        }
        return streamList
    }

    /**
     * Adapts the SDK init callback to the Completable emitter used by initializeWatchSdk.
     */
    inner class ObservableWatchSdkListener(private val completableEmitter: CompletableEmitter) :
        WatchEspnManager.WatchSDKInitListener {

        override fun onInitializationComplete(success: Boolean) {
            if (success) {
                completableEmitter.onComplete()
            } else {
                completableEmitter.onError(IllegalStateException("Unable to initialize watch sdk and detect auth."))
            }
        }

        /**
         * Supplies the identity values the SDK asks for during reinitialization, taken from the
         * watch provider.
         */
        override fun getSwid(): String {
            return watchProvider.swid
        }

        override fun getEdition(): String {
            return watchProvider.edition
        }
    }

    fun pause() {
        // Cancels in-flight lookups and any nudge but keeps possibleAirings and currentAiring, so
        // a later start can replay them.
        compositeDisposable.clear()
    }


    /**************************************
     * View callbacks
     */

    override fun showStreamPicker() {
        // Uses the coordinator's current airing, which may be null; a null airing with fewer than
        // two cached airings ends in an error from findPossibleAirings.
        val airing = getAiring()
        // The two-argument subscriber receives a null value when the Single fails, so the log
        // branch handles errors.
        compositeDisposable.add(
            getAirings(
                airing,
                null
            ).observeOn(AndroidSchedulers.mainThread()).subscribe { `val`, e ->
                if (`val` != null) {
                    dssVideoPlayerCoordinator?.showPicker(
                        `val`,
                        true
                    )
                } else {
                    Timber.e(e, "Unable to find steams for picker")
                }
            })
    }

    override fun getAiring(): Airing? {
        return dssVideoPlayerCoordinator?.airing
    }

    /*******************************************
     * Helper callbacks
     */

    override fun notifyStreamError(airing: Airing, errorMessage: String) {
        // Playback stops before the picker opens so the failed stream is not left running behind
        // it.
        dssVideoPlayerCoordinator?.stopPlayback()
        compositeDisposable.add(
            getAirings(airing, errorMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { airings ->
                        dssVideoPlayerCoordinator?.showPicker(
                            airings,
                            false
                        )
                    },
                    { e -> Timber.e(e, "Unable to lookup airings") }
                )
        )
    }

    private fun getAirings(
        airing: Airing?,
        errorMessage: String?
    ): Single<ArrayList<StreamViewModel>> {
        val source: Single<List<Airing>>
        // A cache of one or zero airings triggers a new lookup by airing only; for example, with
        // one cached airing it calls findPossibleAirings(airing, 0, null).
        if (possibleAirings.size > 1) {
            source = Single.just(possibleAirings)
        } else {
            source = findPossibleAirings(airing, 0, null)
        }

        // Both the lookup and the model conversion run on io, and callers switch to the main
        // thread before touching the coordinator.
        return source
            .subscribeOn(Schedulers.io()).map { input ->
                convertToStreamModel(
                    input,
                    airing?.id,
                    errorMessage
                )
            }
    }

    override fun notifyStreamSuccess() {
        dssVideoPlayerCoordinator?.dismissPicker()
    }

    /**********************************
     * View/delegate callbacks
     */

    fun hasMultipleStreams(): Boolean {
        // Reflects only the cached list, so it is false until a lookup or updatePossibleAirings
        // has stored two or more airings.
        return possibleAirings.size > 1
    }

    /**************************************
     * Utility functions
     */

    fun updatePossibleAirings(possibleAirings: List<Airing>) {
        // The list is cleared and refilled, never reassigned, so the final field keeps pointing at
        // the same list object.
        this.possibleAirings.clear()
        this.possibleAirings.addAll(possibleAirings)
    }

    internal fun resolveTempAccessIfNeeded() {
        // Temp access is resolved only when the user has it and the paywall provider connected.
        if (userEntitlementManager != null && userEntitlementManager.hasTempAccess()) {
            paywallProvider?.resolveTempAccess()
        }
    }

    internal fun dismissPicker() {
        dssVideoPlayerCoordinator?.dismissPicker()
    }

    internal fun continueToPlayback() {
        dssVideoPlayerCoordinator?.continueToPlayback()
    }

    internal fun stopPlayback() {
        dssVideoPlayerCoordinator?.stopPlayback()
    }

    internal fun updateStreamPickerView(hasMultiple: Boolean) {
        dssVideoPlayerCoordinator?.updateStreamPickerView(hasMultiple)
    }

    internal fun getActivity(): Activity? {
        return dssVideoPlayerCoordinator?.activity
    }

    internal fun syncSubscriptions(): Completable? {
        val singleEntitlements = userEntitlementManager?.syncSubscriptions()
        // The entitlement value itself is discarded; only completion or failure gates the airing
        // lookup.
        return singleEntitlements?.subscribeOn(Schedulers.io())?.toCompletable()
    }

    companion object {
        /**
         * Tag used for the nudge error log.
         */
        internal val TAG = DssVideoLoadingPresenter::class.java.name
    }
}
