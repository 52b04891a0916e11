/*
 * Adapts bound Kotlin functions to RxJava's Function and BiFunction, so one instance can be used
 * in either kind of operator. The single-argument apply chooses by kind among buffer event
 * testing, screen result mapping, config resume mapping and onboarding state mapping, each using
 * the bound target. The two-argument apply ignores kind and always combines browser state.
 */
package com.fentatia.player.delegates

import com.fentatia.player.ads.AdsFunctionDispatcher
import com.evtetec.commerce.screen.viewmodel.ScreenResultFactory
import com.evtetec.commerce.screen.viewmodel.ScreenResultMapper
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.mydisney.repository.OnboardingIdentityProvider
import com.solrotix.articleviewer.view.ArticleViewAction
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserStateCombiner
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewState
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/** Adapts Kotlin functions to RxJava; [kind] selects the single-argument mapping. */
class ScreenConfigProviderDispatcher(
    @JvmField val target: kotlin.Function<*>?,
    @JvmField val kind: Int
) : Function<Any, Any>, BiFunction<Any, Any, Any> {

    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> MediaStuckDelegate.testBufferEvent(target as BufferEventMappingDispatcher, o)
            1 -> ScreenResultFactory.mapScreenResult(target as ScreenResultMapper, o)
            2 -> ConfigRepository.invokeResumeMapper(target as AdsFunctionDispatcher, o)
            3 -> OnboardingIdentityProvider.stateMap(target as AdsFunctionDispatcher, o)
            else -> {
                // The fallback calls the bound mapper and casts its result to ArticleViewAction.
                // It therefore suits only a mapper whose branch yields one, such as
                // BufferEventMappingDispatcher with kind 1.
                val mapper = target as BufferEventMappingDispatcher
                mapper.invoke(o) as ArticleViewAction
            }
        }
    }

    override fun apply(o: Any, o1: Any): Any {
        // Kind is not read here, so the bound target must be a BrowserStateCombiner whatever kind
        // was given.
        val combiner = target as BrowserStateCombiner
        return combiner.invoke(o, o1) as BrowserViewState
    }
}
