/*
 * Turns screen intents into streams of screen results. Initialize and Update both rebuild the
 * screen by resolving its modules through the variant resolver, then merge in later per-module
 * updates. A component action becomes either an event result or a reported error with no result,
 * and Exit emits a single exit result. The default toggle option is read once from the initial
 * modules and is used both to mark the items and to fill the Initialize result.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.decisionengine.actionLinkProcessor
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.DummyData
import com.evtetec.commerce.prism.components.data.ToggleData
import com.evtetec.commerce.prism.components.flatItems
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.commerce.variant.ModuleVariantResolver
import com.evtetec.courier.Courier
import com.evtetec.mvi.MviResultFactory
import com.evtetec.prism.card.ComponentAction
import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.telx.event.ErrorEvent
import io.reactivex.Completable
import io.reactivex.Observable

class ScreenResultFactory(
    private val variantResolver: ModuleVariantResolver,
    private val courier: Courier,
    private val commerceContextBuilder: CommerceContextBuilder
) : MviResultFactory<ScreenIntent, ScreenResult> {

    /**
     * Update takes the same path as Initialize, so an updated screen is rebuilt from its items
     * rather than patched.
     */
    override fun create(intent: ScreenIntent): Observable<ScreenResult> {
        return when (intent) {
            is ScreenIntent.Initialize -> intent.screen.initialize()
            is ScreenIntent.Event -> intent.componentAction.processEvent()
            is ScreenIntent.Update -> intent.screen.initialize()
            is ScreenIntent.Exit -> Observable.just(ScreenResult.Exit)
        }
    }

    /**
     * Only the first ToggleData found in the flattened module tree counts; with no toggle at all
     * the result is null, and later toggles are ignored.
     */
    private fun defaultToggleOption(initialModules: List<CommerceComponentDetail>) =
        initialModules.flatItems().firstOrNull { it is ToggleData }?.let { toggleData ->
            (toggleData as ToggleData).let {
                // A toggle with no section marked default yields no default option.
                it.sections.firstOrNull { toggle -> toggle.isDefault }?.key
            }
        }

    private fun Screen.initialize(): Observable<ScreenResult> {
        // The dummy header is added only when containerHeader is set and the style is REGULAR;
        // every other combination uses the screen's items unchanged.
        val initialModules = if (this.containerHeader && style == ScreenStyle.REGULAR) {
            itemsWithDummyHeader()
        } else {
            this.items
        }

        val default = defaultToggleOption(initialModules)

        // reset() is subscribed as soon as initialize runs, not when the returned stream is
        // subscribed, and that subscription is released only when the returned stream is disposed.
        val disposable = variantResolver.reset().subscribe()

        // mergeWith subscribes to both streams, so the Initialize result and component updates
        // reach the reducer in whatever order they are emitted.
        return initializeWithResolvedModules(initialModules, this, default)
            .mergeWith(variantUpdates(initialModules))
            .doOnDispose { disposable.dispose() }
    }

    private fun initializeWithResolvedModules(
        initialModules: List<CommerceComponentDetail>,
        screen: Screen,
        defaultToggleOption: String?
    ): Observable<ScreenResult> {
        // The resolved list is emitted once as an Initialize result, and toComponentData applies
        // the default toggle option to each item before wrapping it.
        return variantResolver.resolve(initialModules)
            .map<ScreenResult> { resolvedModules ->
                ScreenResult.Initialize(
                    id = screen.id,
                    items = resolvedModules.toComponentData(defaultToggleOption),
                    backgroundImage = screen.backgroundImage,
                    defaultToggleOption = defaultToggleOption,
                    dismissible = screen.dismissible,
                    pageName = screen.pageName
                )
            }
            .toObservable()
    }

    /**
     * Works on a copy, so the screen's own list is untouched; for example [A, B] becomes
     * [DummyData, A, B].
     */
    private fun Screen.itemsWithDummyHeader() =
        this.items
            .toMutableList()
            .apply { add(0, DummyData) }

    /**
     * A URI that actionLinkProcessor turns into an event yields exactly one Event result; an
     * unrecognised URI yields no result at all.
     */
    private fun ComponentAction.processEvent(): Observable<ScreenResult> {
        val event = actionLinkProcessor(uri)
        return if (event != null) {
            // ctaText is recorded when processEvent runs, before the result stream is subscribed.
            commerceContextBuilder.ctaText(eventDetail)
            Observable.just(ScreenResult.Event(event))
        } else {
            Completable
                .fromAction {
                    // fromAction delays sending the error until subscription, and the stream then
                    // completes empty, so the view state is unchanged.
                    courier.send(ErrorEvent("Failed to process Commerce Screen event. URI: $uri"))
                }
                .andThen(Observable.empty())
        }
    }

    /**
     * Each updated module is re-emitted as an UpdateComponent result keyed by that module's own
     * id.
     */
    private fun variantUpdates(initialModules: List<CommerceComponentDetail>): Observable<ScreenResult> {
        return variantResolver.observeUpdates(initialModules)
            .map<ScreenResult> { resolvedModule ->
                ScreenResult.ScreenComponentUpdateResult(
                    update = ScreenComponentUpdate.UpdateComponent(
                        id = resolvedModule.id,
                        data = resolvedModule
                    )
                )
            }
    }
}
