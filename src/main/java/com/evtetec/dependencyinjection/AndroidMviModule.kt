/*
 * Wires one MVI screen for Dagger. The view, view model, router, options and breadcrumb recorder
 * form an MviCycle. AndroidMviCycle adds two Throwable handlers and the extra intent sources, and
 * AndroidMviCycleFacade joins the result with the view and the lifecycle relay. provideView and
 * provideViewModel expose the injected V and VM as their interface types. The
 * VIEW_EXCEPTION_HANDLER and VIEW_MODEL_EXCEPTION_HANDLER qualifiers each name two bindings,
 * distinguished only by function type: the (Throwable) handlers send a fatal event and show a
 * dialog, while the (String, Throwable) handlers only send an event.
 */
package com.evtetec.dependencyinjection

import com.evtetec.courier.Courier
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.log.DevLog
import com.evtetec.mvi.AndroidMviCycle
import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviCycle
import com.evtetec.mvi.MviCycleOptions
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviView
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.ViewModelUnhandledExceptionEvent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.view.AndroidMviView
import com.evtetec.mvi.view.ViewUnhandledExceptionEvent
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.BreadcrumbType
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.FatalExceptionEvent
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import io.reactivex.Observable

@Module
abstract class AndroidMviModule<I : MviIntent, S : MviViewState, V : AndroidMviView<I, S>, VM : AndroidMviViewModel<I, *, S>> {

    /**
     * Takes the (Throwable) handler forms and the List built by provideSafeAdditionalSources, not
     * the raw Set of sources.
     */
    @Provides
    @MviScope
    @JvmSuppressWildcards
    fun provideAndroidMviCycle(
        mviCycle: MviCycle<I, S>,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
        viewModelExceptionHandler: (Throwable) -> Unit,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
        viewExceptionHandler: (Throwable) -> Unit,
        additionalIntentSources: List<@JvmSuppressWildcards Observable<I>>
    ) = AndroidMviCycle(mviCycle, viewExceptionHandler, viewModelExceptionHandler, additionalIntentSources)

    @Provides
    @MviScope
    fun provideAndroidMviCycleFacade(
        androidMviCycle: AndroidMviCycle<I, S>,
        view: V,
        lifecycleEventRelay: LifecycleEventRelay
    ) = AndroidMviCycleFacade(androidMviCycle, view, lifecycleEventRelay)

    /**
     * The cycle passes values to this lambda, and each one is recorded as an MVI breadcrumb tagged
     * with this view model.
     */
    @Provides
    @MviScope
    fun provideCycle(
        view: MviView<I, S>,
        viewModel: MviViewModel<I, S>,
        customizationOptions: MviCycleOptions,
        router: MviRouter,
        breadCrumber: BreadCrumber
    ) = MviCycle(
        view,
        viewModel,
        router,
        { breadCrumber.add(viewModel, BreadcrumbType.MVI, it) },
        customizationOptions
    )

    @Provides
    @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
    fun provideCycleViewErrorHandler(
        view: MviView<I, S>,
        @MviParentCourier courier: Courier,
        @MviExceptionHandler("EXCEPTION_DIALOG_FUNCTION")
        dialogFunction: () -> Unit
    ): (Throwable) -> Unit {
        // Logs locally, sends a FatalExceptionEvent naming the view class, then runs the dialog
        // function; the view model handler below skips the local log.
        return { error: Throwable ->
            DevLog.error(
                error,
                "Fatal exception in ${view.javaClass.name}"
            )
            courier.send(FatalExceptionEvent("Fatal exception in ${view.javaClass.name}", error))
            dialogFunction()
        }
    }

    @Provides
    @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
    fun provideCycleViewModelErrorHandler(
        viewModel: MviViewModel<I, S>,
        @MviParentCourier courier: Courier,
        @MviExceptionHandler("EXCEPTION_DIALOG_FUNCTION")
        dialogFunction: () -> Unit
    ): (Throwable) -> Unit {
        return { error: Throwable ->
            courier.send(FatalExceptionEvent("Fatal exception in ${viewModel.javaClass.name}", error))
            dialogFunction()
        }
    }

    /**
     * One relay per MviScope component, so the facade and any other injectee in that component
     * share the same instance.
     */
    @Provides
    @MviScope
    fun provideLifecycleEventRelay(): LifecycleEventRelay = LifecycleEventRelay()

    /**
     * Contributes an empty set so the Set<Observable<I>> multibinding exists even when no module
     * adds a source; any other set contributions merge into it.
     */
    @Provides
    @ElementsIntoSet
    @JvmSuppressWildcards
    fun provideEmptyAdditionalIntentSources(): Set<@JvmSuppressWildcards Observable<I>> = emptySet()

    /**
     * Turns the set into a List in the set's iteration order. Each source is wrapped with
     * onErrorComplete, whose callback sends the error to the (String, Throwable) view handler
     * along with the view's class name.
     */
    @Provides
    @JvmSuppressWildcards
    fun provideSafeAdditionalSources(
        additionalIntentSources: Set<Observable<I>>,
        view: MviView<I, S>,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
        exceptionHandler: (String, Throwable) -> Unit
    ): List<Observable<I>> {
        return additionalIntentSources.map { intentObservable ->
            intentObservable.onErrorComplete { error -> exceptionHandler(view.javaClass.name, error) }
        }
    }

    @Provides
    @MviExceptionHandler("EXCEPTION_DIALOG_FUNCTION")
    fun provideShowUnhandledExceptionAlertDialogFunction(
        dialogHelper: DialogHelper,
        @MviParentCourier courier: Courier
    ): () -> Unit {
        return {
            // A failure to show the dialog is reported as an ErrorEvent instead of being thrown,
            // so the fatal handlers that call this function do not throw from inside their own
            // error path.
            try {
                dialogHelper.showUnhandledExceptionDialog()
            } catch (e: Exception) {
                courier.send(ErrorEvent("Failed to show unhandled exception dialog.", e))
            }
        }
    }

    /**
     * Scoped to MviScope, so every injection within one component gets the same relay.
     */
    @Provides
    @MviScope
    fun provideSystemEventRelay(): SystemEventRelay = SystemEventRelay()

    @Provides
    fun provideView(view: V): MviView<I, S> = view

    @Provides
    @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
    fun provideViewErrorHandler(@MviParentCourier courier: Courier): (String, Throwable) -> Unit {
        // Unlike the (Throwable) form, this handler reports without showing a dialog. The
        // identifier is whatever the caller passes; provideSafeAdditionalSources passes the view
        // class name.
        return { identifier, throwable ->
            courier.send(ViewUnhandledExceptionEvent(identifier, throwable))
        }
    }

    @Provides
    fun provideViewModel(viewModel: VM): MviViewModel<I, S> = viewModel

    @Provides
    @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
    fun provideViewModelErrorHandler(@MviParentCourier courier: Courier): (String, Throwable) -> Unit {
        // Sends a ViewModelUnhandledExceptionEvent carrying the caller's identifier and shows no
        // dialog.
        return { identifier, throwable ->
            courier.send(ViewModelUnhandledExceptionEvent(identifier, throwable))
        }
    }
}
