package com.evtetec.commerce.variant

import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.commerce.prism.components.data.VariantData
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext
import com.evtetec.log.DevLog
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * It is responsible to resolve any [VariantData] component by evaluating every condition and updating every [GroupData]
 * that contains a [VariantData] in its items's list.
 */
class ModuleVariantResolver(
    private val contextSources: Set<Observable<Map<String, Any>>>,
) {

    private var contextSubject: Subject<Map<String, Any>> = newSubject()

    /**
     * Recursively resolving a [GroupData] if it contains a [VariantData] inside or nested inside its items.
     */
    private fun buildGroupComponentIfNeeded(
        data: GroupData,
        localDecisionContext: LocalDecisionContext,
    ): GroupData {
        val newComponent = resolveComponentList(data.items, localDecisionContext)
        // Returning the same instance when nothing changed lets equality checks upstream skip
        // unchanged groups.
        return if (data.items != newComponent) {
            data.updateItems(newComponent)
        } else {
            data
        }
    }

    /**
     * Groups are opened recursively, so a variant at any depth is found and groups themselves are
     * never emitted.
     */
    private fun flattensComponentList(initialComponents: List<CommerceComponentDetail>): Observable<CommerceComponentDetail> {
        return Observable.fromIterable(initialComponents)
            .flatMap { data ->
                if (data is GroupData) {
                    flattensComponentList(data.items)
                } else {
                    Observable.just(data)
                }
            }
    }

    /**
     * Recursively resolving a [VariantData] by iterating on its variants to find a variant that meets the resolved
     * condition or returning the default variant by default.
     */
    private fun evaluateVariantComponent(
        variantData: VariantData,
        localDecisionContext: LocalDecisionContext,
    ): CommerceComponentDetail {
        // Modules are tried in order, so when several conditions hold, the earliest one wins.
        return variantData.modules.firstOrNull {
            it.condition.isMet(localDecisionContext)
        }?.data ?: retrieveDefaultComponent(variantData)
    }

    private fun newSubject(): Subject<Map<String, Any>> {
        return BehaviorSubject.create<Map<String, Any>>().toSerialized()
    }

    private fun observeVariantUpdates(variantComponents: List<CommerceComponentDetail>): Observable<CommerceComponentDetail> {
        return if (variantComponents.isEmpty()) {
            Observable.empty()
        } else {
            // Each variant gets its own stream that re-resolves on every context, and
            // distinctUntilChanged emits a variant only when its chosen module changes.
            Observable.fromIterable(variantComponents.map { variantData ->
                contextSubject.map {
                    resolveComponent(variantData, LocalDecisionContext(it.toMutableMap()))
                }.distinctUntilChanged()
            }).flatMap { it }
        }
    }

    /**
     * Later maps override earlier ones on duplicate keys, so a source later in the set's iteration
     * order wins. Entries that are not maps are dropped; reduce throws if none remain.
     */
    private fun mergeContextMaps(sourceMaps: Array<Any>): Map<String, Any> {
        return sourceMaps.asSequence()
            .filterIsInstance<Map<String, Any>>()
            .reduce { acc, map ->
                acc + map
            }
    }

    internal fun observeUpdates(
        initialComponents: List<CommerceComponentDetail>
    ): Observable<CommerceComponentDetail> =
        flattensComponentList(initialComponents).filter { it is VariantData }.toList(16).flatMapObservable { components ->
            observeVariantUpdates(components)
        }

    /**
     * The old subject is completed before being replaced, so existing subscribers end instead of
     * staying attached to a subject that will never emit again.
     */
    private fun resetSubject() {
        synchronized(contextSubject) {
            contextSubject.onComplete()
            contextSubject = newSubject()
        }
    }

    private fun resolveComponent(
        data: CommerceComponentDetail,
        localDecisionContext: LocalDecisionContext,
    ): CommerceComponentDetail {
        return if (data is VariantData) {
            evaluateVariantComponent(data, localDecisionContext)
        } else if (data is GroupData) {
            buildGroupComponentIfNeeded(data, localDecisionContext)
        } else {
            data
        }
    }

    private fun resolveComponentList(
        components: List<CommerceComponentDetail>,
        localDecisionContext: LocalDecisionContext,
    ): List<CommerceComponentDetail> {
        return components.map { resolveComponent(it, localDecisionContext) }
    }

    private fun resubscribeContexts(): Completable {
        // Waits until every source has emitted at least once before any merged context is
        // published.
        val upstream = Observable.combineLatest(contextSources, {
            mergeContextMaps(it)
        }, Flowable.bufferSize())
            .distinctUntilChanged()
            .doOnError {
                DevLog.error(it)
            }
            // Without any context source an empty context is still published.
            .switchIfEmpty(Observable.just(emptyMap()))
            .doOnNext {
                contextSubject.onNext(it)
            }
        // The completable never completes while the sources keep emitting; disposing it completes
        // the current subject, which ends every resolve and observeUpdates stream waiting on it.
        return Completable.fromObservable(upstream)
            .doOnDispose {
                contextSubject.onComplete()
            }
    }

    /**
     * This method allows you to subscribe and stop the subscription to the source of every condition. It will also reset
     * the subject of context used by [ModuleVariantResolver] to resolve every user experience.
     */
    internal fun reset(): Completable {
        return Completable.fromAction {
            resetSubject()
        }.andThen(Completable.defer {
            resubscribeContexts()
        })
    }

    /**
     * Here it is where the resolution happens, it make sure nested everything nested components's list are being
     * updated starting from the root component up to the last leaf.
     */
    internal fun resolve(components: List<CommerceComponentDetail>): Single<List<CommerceComponentDetail>> {
        // Waits for the first context held by the behavior subject; if the subject completes
        // before any context arrives, the Single fails with NoSuchElementException.
        return contextSubject.firstOrError().map {
            resolveComponentList(components, LocalDecisionContext(it.toMutableMap()))
        }
    }

    internal fun resolve(component: CommerceComponentDetail): Single<CommerceComponentDetail> {
        return resolve(listOf(component)).map {
            // The input list always has exactly one element, so first() cannot fail.
            it.first()
        }
    }

    /**
     * It will use the defaultVariantId to retrieve the default [CommerceComponentDetail].
     * @throws [IllegalArgumentException] if nothing is found
     */
    private fun retrieveDefaultComponent(data: VariantData): CommerceComponentDetail {
        // When several modules share the default id, the first one is used.
        return data.modules.firstOrNull {
            it.id == data.defaultVariantId
        }?.data
            ?: throw IllegalArgumentException(
                "The default component could not be retrieved, check Variant " +
                        "Modules IDs in the JSON payload."
            )
    }

}
