/*
 * Runs one of five no-argument computations on thunkTarget, chosen by index and cast as each
 * branch needs. Index 0 calls f on the target's w and returns true. The others return what their
 * helper gives, and the last index yields a Metadata summary.
 */
package androidx.compose.foundation.text.input.internal

import com.evtetec.dmp.sgai.InterstitialManager
import com.evtetec.model.core.Metadata
import kotlin.jvm.internal.Ref

class SwitchableThunk(
    @JvmField val thunkTarget: Any?,
    @JvmField val index: Int,
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (index) {
            0 -> {
                (thunkTarget as r).w.f()
                true
            }
            1 -> com.braze.communication.dust.h.a(thunkTarget as Ref.ObjectRef<*>)
            2 -> com.braze.managers.m.f(thunkTarget as com.braze.models.i)
            3 -> InterstitialManager.formatMessage(thunkTarget as String)
            else -> Metadata.summaryOf(thunkTarget as Metadata)
        }
}
