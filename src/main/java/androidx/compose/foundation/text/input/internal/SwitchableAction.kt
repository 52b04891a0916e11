/*
 * Wraps one of several no-argument actions in a single function object, chosen by index. Index 0
 * resolves a node from the target and calls k on it unless its s flag is set. Indices 1 to 3
 * forward to helpers, and any other index asks Metadata for details. A target of the wrong type
 * throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal

import com.evtetec.model.core.Metadata
import kotlin.jvm.internal.Ref

class SwitchableAction(
    @JvmField val actionTarget: Any?,
    @JvmField val index: Int,
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (index) {
            0 -> {
                val node = androidx.compose.ui.node.k.f(actionTarget as r)
                if (!node.s) {
                    androidx.compose.ui.node.l0.a(node).k(node)
                }
                Unit
            }
            1 -> com.braze.communication.dust.h.b(actionTarget as Ref.ObjectRef<*>)
            2 -> com.braze.managers.m.g(actionTarget as com.braze.models.i)
            3 -> com.braze.triggers.managers.b.e(actionTarget as String)
            else -> Metadata.detailsOf(actionTarget as Metadata)
        }
}
