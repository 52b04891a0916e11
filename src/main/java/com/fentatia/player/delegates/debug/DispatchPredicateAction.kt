/*
 * Implements RxJava Predicate and Function plus SearchView.l for one target, picking behavior by
 * selector.
 */
package com.fentatia.player.delegates.debug

import androidx.appcompat.widget.SearchView
import com.evtetec.commerce.screen.router.ScreenRouterFunction
import com.evtetec.commerce.screen.viewmodel.ScreenValueMapper
import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler
import com.evtetec.mydisney.repository.OnboardingIdentityProvider
import com.lansano.otpublishers.headless.UI.fragment.i2
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class DispatchPredicateAction(val target: Any, val selector: Int) : Predicate<Any?>, Function<Any?, Any?>, SearchView.l {
    /**
     * Ignores selector: clears c_3 on the object in the target's b_3, then calls its e.
     */
    override fun a() {
        val viewModel = (target as i2).b_3.value as com.lansano.otpublishers.headless.UI.viewmodel.d
        viewModel.c_3 = ""
        viewModel.e()
    }
    override fun test(p1: Any?): Boolean = when(selector) {
        0 -> DebugOverlayDelegate.filterAudioDelta(target as DispatchMapper, p1)
        else -> OnboardingIdentityProvider.testLightboxEvent(target as ScreenRouterFunction, p1)
    }
    /**
     * Unlike test, which special-cases 0, only selector 1 is special here; 0 goes to
     * ScreenValueMapper and the result is cast to String.
     */
    override fun apply(p1: Any?): Any? = when(selector) {
        1 -> ConfigPreferenceHandler.applyMaybeSourceFunction(target as DispatchMapper, p1)
        else -> (target as ScreenValueMapper).invoke(p1) as String
    }
}
