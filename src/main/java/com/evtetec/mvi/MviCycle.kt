/*
 * Connects an MVI view, view model and router through two Rx streams that live between start and
 * stop. Intents from the view, from consume and from any extra sources are merged into the view
 * model. The view model's view states and side effects are paired with a suspension flag, folded
 * by a scan, then rendered on the view and routed to the router. The scan keeps the last rendered
 * state, so the view sees only states that differ from it and, while suspended, nothing unless
 * options allow it. start and stop are each guarded by the started flag, and stop also stops the
 * view and view model.
 */
package com.evtetec.mvi

import androidx.media3.session.n0
import com.evtetec.extension.rx.combineLatestWith
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * breadCrumber receives a short message on each effective start and stop.
 */
class MviCycle<I : MviIntent, S : MviViewState>(
    private val view: MviView<I, S>,
    private val viewModel: MviViewModel<I, S>,
    private val router: MviRouter = DefaultMviRouter(),
    private val breadCrumber: (String) -> Unit,
    private val options: MviCycleOptions = MviCycleOptions()
) {

    private var started: Boolean = false
    /**
     * Intents passed to consume go through here; before start or after stop it has no subscriber,
     * so a PublishSubject drops them.
     */
    private val intentRelay: PublishSubject<I> = n0.b()
    /**
     * Holds both stream subscriptions; it is cleared rather than disposed, so a later start can
     * add to it again.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Plumb view-found and custom intents for consumption by the ViewModel
     */
    private fun bindIntentSources(errorView: (Throwable) -> Unit, additionalSources: Collection<Observable<I>>) {
        // An error from any intent source reaches errorView and ends this merged subscription,
        // because an Rx stream terminates on error.
        Observable.merge(view.intents(), intentRelay, Observable.merge(additionalSources))
                .subscribe(viewModel::process, errorView)
                .also(compositeDisposable::add)
    }

    /**
     * Plumb fully-reduced viewStates and optional sideEffect from ViewModel for consumption by the View and the Router
     */
    private fun bindStateSources(
            suspendedInitially: Boolean,
            suspendedUpdates: Observable<Boolean>,
            errorViewModel: (Throwable) -> Unit,
            errorView: (Throwable) -> Unit
    ) {
        viewModel.viewStates()
                .combineLatestWith(suspendedUpdates.startWith(suspendedInitially).distinctUntilChanged()) { (viewState, sideEffect), suspended ->
                    StateEmission(viewState, sideEffect, suspended)
                }
                .scan(StateAccumulation<S>()) { previousAccumulation, stateEmission ->
                    val shouldRender = determineViewStateShouldRender(previousAccumulation, stateEmission)
                    // Carrying the previous state forward when not rendering makes the next
                    // comparison run against the last rendered state: A is rendered, B arrives
                    // while suspended and is held back, then B arriving unsuspended differs from A
                    // and renders.
                    val viewState = determineViewState(previousAccumulation, stateEmission, shouldRender)
                    val sideEffect = determineSideEffect(previousAccumulation, stateEmission)

                    StateAccumulation(viewState, shouldRender, sideEffect, stateEmission.suspended)
                }
                .subscribe(
                        { accumulation ->
                            processViewState(accumulation.viewState, accumulation.shouldRender, errorView)
                            processSideEffect(accumulation.sideEffect)
                        },
                        errorViewModel,
                        {
                            // Completion of the view model's stream is treated as an error and
                            // passed to errorViewModel.
                            errorViewModel(IllegalStateException("Unexpected completion of ViewModel: ${viewModel::class.java.canonicalName}"))
                        }
                )
                .also(compositeDisposable::add)
    }

    /**
     * Allows sending in code intents not natively triggered by the view (ex. loading screen as soon as screen is launched)
     */
    fun consume(intent: I) = intentRelay.onNext(intent)

    /**
     * Starts the streams connecting all of the MVI components, using one error handler for view and viewModel errors.
     */
    fun start(
            errorView: (Throwable) -> Unit,
            suspendedInitially: Boolean = false,
            suspendedUpdates: Observable<Boolean> = Observable.empty(),
            additionalSources: Collection<Observable<I>> = emptyList()
    ) =
            start(errorView, errorView, suspendedInitially, suspendedUpdates, additionalSources)

    /**
     * 1. Starts the streams connecting all of the MVI components (view and viewModel).
     * 2. Allows for different error handlers for view and viewModel errors.
     */
    fun start(
            errorView: (Throwable) -> Unit,
            errorViewModel: (Throwable) -> Unit,
            suspendedInitially: Boolean = false,
            suspendedUpdates: Observable<Boolean> = Observable.empty(),
            additionalSources: Collection<Observable<I>> = emptyList()
    ) {
        if (started) return
        started = true

        // Clears anything left in the container before the two streams are bound anew.
        compositeDisposable.clear()
        bindIntentSources(errorView, additionalSources)
        bindStateSources(suspendedInitially, suspendedUpdates, errorViewModel, errorView)

        breadCrumber("MviCycle started")
    }

    fun stop() {
        if (!started) {
            return
        }

        started = false
        // Disposing the subscriptions first stops rendering and routing before the view and view
        // model are stopped.
        compositeDisposable.clear()
        view.stop()
        viewModel.stop()
        breadCrumber("MviCycle stopped")
    }

    private fun determineSideEffect(
            previousAccumulation: StateAccumulation<S>,
            stateEmission: StateEmission<S>
    ): MviSideEffect? {
        val newSideEffect = stateEmission.sideEffect
        if (newSideEffect == null) {
            return null
        }

        // if a sideEffect is present but the suspension state changed, ignore
        if (previousAccumulation.suspended != null && previousAccumulation.suspended != stateEmission.suspended) {
            // A side effect in an emission whose suspension flag differs from the last
            // accumulation's is dropped, whether suspending or resuming.
            return null
        }

        // if suspended and the filter rejects it, drop
        if (stateEmission.suspended && !options.sideEffectWhileSuspendedFilter(newSideEffect)) {
            return null
        }

        return newSideEffect
    }

    private fun determineViewStateShouldRender(
            previousAccumulation: StateAccumulation<S>,
            stateEmission: StateEmission<S>
    ): Boolean {
        val suspended = stateEmission.suspended
        val suspendedRenderable = options.renderOnSuspendedState || !suspended

        // States equal by equals are never rendered twice in a row; with renderOnSuspendedState
        // false, nothing renders while suspended.
        return suspendedRenderable && previousAccumulation.viewState != stateEmission.viewState
    }

    private fun determineViewState(
            previousAccumulation: StateAccumulation<S>,
            stateEmission: StateEmission<S>,
            shouldRender: Boolean
    ): S? {
        return if (shouldRender) {
            stateEmission.viewState
        } else {
            previousAccumulation.viewState
        }
    }

    private fun processViewState(
            viewState: S?,
            shouldRender: Boolean,
            errorView: (Throwable) -> Unit
    ) {
        // A carried-forward state may be null, so null is never rendered.
        if (!shouldRender || viewState == null) {
            return
        }

        // Render exceptions go to errorView rather than into the stream, so one failed render does
        // not end the state subscription.
        try {
            view.render(viewState)
        } catch (e: Exception) {
            errorView(e)
        }
    }

    private fun processSideEffect(sideEffect: MviSideEffect?) {
        if (sideEffect == null) {
            return
        }

        router.route(sideEffect)
    }

    /**
     * Decides whether a side effect emitted while suspended is routed ([Route]) or dropped ([Ignore])
     */
    interface SideEffectWhileSuspendedFilter {
        object Route : SideEffectWhileSuspendedFilter {
            override fun invoke(sideEffect: MviSideEffect): Boolean = true
        }

        object Ignore : SideEffectWhileSuspendedFilter {
            override fun invoke(sideEffect: MviSideEffect): Boolean = false
        }

        operator fun invoke(sideEffect: MviSideEffect): Boolean
    }
}
