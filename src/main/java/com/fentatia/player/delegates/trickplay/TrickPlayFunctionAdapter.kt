/*
 * Adapts one Kotlin function object to RxJava's Function, BiFunction and Predicate, so one
 * instance can be passed to any of those operators. The kind value set at construction decides
 * which call the one-argument apply makes. The two-argument apply and test ignore kind and cast
 * target to their own expected type.
 */
package com.fentatia.player.delegates.trickplay

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.core.WebAppListFunction
import com.solrotix.debugsettings.view.DebugSettingsIntent
import com.solrotix.fantasy.activity.main.viewmodel.SessionOnboardingCombiner
import com.solrotix.image.selector.viewmodel.ImageSelectorResult
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * A wrapper class that enables the calling of KotlinFunctions as if they were functions of RxJava types.
 * [kind] selects which wrapped function [apply] delegates to.
 */
class TrickPlayFunctionAdapter(val target: kotlin.Function<*>, val kind: Int) : Function<Any, Any>, BiFunction<Any, Any, Any>, Predicate<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any {
        // Kinds 1 and 2 hand target to a helper, while 3 and any other value call it directly and
        // cast the result, so a mismatched target or result throws ClassCastException.
        return when (kind) {
            1 -> AuthDisneyBrain.invokeMapper(target as Function1<Any?, Any?>, value)
            2 -> WebAppGateway.invokeForMaybe(target as WebAppListFunction, value)
            3 -> (target as Function1<Any?, Any?>).invoke(value) as DebugSettingsIntent
            else -> (target as Function1<Any?, Any?>).invoke(value) as ImageSelectorResult
        }
    }

    override fun apply(t1: Any?, t2: Any?): Any {
        return (target as SessionOnboardingCombiner).invoke(t1, t2) as Boolean
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean {
        return TrickPlayImageViewDelegate.invokePredicate(target as Function1<Any?, Boolean>, t)
    }

}
