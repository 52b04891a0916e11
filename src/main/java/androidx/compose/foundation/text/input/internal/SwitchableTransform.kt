/*
 * Applies one of two one-argument transforms by index. Index 0 appends the a field of target.s.d()
 * to the given list and returns true. When d() gives null, it returns false and leaves the list
 * untouched. Any other index builds a result from paywall arguments through the factory.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.q4
import com.evtetec.commerce.PaywallRepositoryArguments
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory

@Suppress("UNCHECKED_CAST")
class SwitchableTransform(
    @JvmField val transformTarget: Any?,
    @JvmField val index: Int,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? =
        when (index) {
            0 -> {
                val target = transformTarget as r
                val list = p1 as MutableList<Any?>
                if (target.s.d() != null) {
                    val result: q4 = target.s.d()!!
                    list.add(result.a)
                    true
                } else {
                    false
                }
            }
            else ->
                CommerceContainerResultFactory.fromPaywallArguments(
                    transformTarget as CommerceContainerResultFactory,
                    p1 as PaywallRepositoryArguments,
                )
        }
}
