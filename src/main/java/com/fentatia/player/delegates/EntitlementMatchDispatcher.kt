/*
 * Runs one of two actions by kind. Kind 0 stores a seek time on a pre-seek delegate. Any other
 * kind tests whether a set of entitlements contains one whose name equals the bound name.
 */
package com.fentatia.player.delegates

import com.evtetec.entitlement.Entitlement
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class EntitlementMatchDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> PreSeekDelegate.storeSeekTime(target as PreSeekDelegate, o as Long)
            else -> {
                val name = target as String?
                val entitlements = o as Set<*>
                // An empty set gives false. A null bound name matches only an entitlement whose
                // name is null.
                entitlements.any { name == (it as Entitlement).name }
            }
        }
    }
}
