/*
 * Bundles several single-method callbacks into one object holding a target and a kind code, and
 * the interface a caller uses decides how target is cast. As a listener event it passes the stored
 * audio attributes to a player listener. As a predicate it filters through a buffer delegate. As a
 * mapper it picks a static function by kind. As an activity-result callback it wraps the result
 * and relays it to a fragment.
 */
package androidx.media3.exoplayer

import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.ListenerSet

class a1(
    val target: Any,
    // Selects the branch taken by apply.
    val kind: Int,
) : io.reactivex.functions.Predicate<Any>, io.reactivex.functions.Function<Any, Any>, ListenerSet.Event<Any>, androidx.activity.result.ActivityResultCallback<Any> {
    /**
     * Kinds 1 and 3 cast target to v, and every other kind falls through to the exchange mapper; a
     * target of the wrong type throws ClassCastException.
     */
    override fun apply(o: Any): Any = when (kind) {
        1 -> com.fentatia.player.PlayerEvents.Companion.showAllMapper(target as androidx.compose.foundation.text.modifiers.v, o)
        3 -> com.evtetec.commerce.prism.components.binder.PrismTextComponentBinder.mapText(target as androidx.compose.foundation.text.modifiers.v, o)
        else -> com.jalnovo.sdk.internal.token.DefaultTokenExchangeManager.mapExchange(target as com.fentatia.player.delegates.buffer.BufferFunction, o)
    }

    override fun invoke(o: Any) =
        (o as androidx.media3.common.Player.Listener).onAudioAttributesChanged(target as AudioAttributes)

    override fun onActivityResult(o: Any) {
        (target as com.solrotix.image.selector.ImageSelectorFragment).relay((o as androidx.activity.result.ActivityResult).let {
            // The result code and data are copied into a relay ActivityResult stamped with the
            // fixed code 1002, whichever launcher produced o.
            com.evtetec.mvi.relay.ActivityResult(1002, it.resultCode, it.data)
        })
    }

    override fun test(o: Any): Boolean =
        com.fentatia.player.delegates.buffer.ExcessiveDiscontinuityBufferDelegate.filterDiscontinuity(target as com.fentatia.player.delegates.buffer.BufferFunction, o)
}
