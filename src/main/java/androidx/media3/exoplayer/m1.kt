/*
 * Serves as a listener event reporting the tracks of the current track selection, as a three-way
 * combiner into a Pair, as a mapper and as a predicate. Kind steers the mapper and the predicate
 * separately.
 */
package androidx.media3.exoplayer

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import io.reactivex.MaybeSource
import kotlin.Pair

class m1(
    val target: Any,
    // Selects the branch taken by apply and test.
    val kind: Int,
) : ListenerSet.Event<Any>, io.reactivex.functions.Predicate<Any>, io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Function3<Any, Any, Any, Any> {
    /**
     * Ignores kind; the three inputs go straight to the combine function, which must return a
     * Pair.
     */
    override fun apply(first: Any, second: Any, third: Any): Any =
        (target as com.solrotix.fantasy.activity.browser.viewmodel.CombineToPairFunction).invoke(first, second, third) as Pair<*, *>

    /**
     * Kind 1 has no mapper branch of its own and ends up in the MaybeSource fallback, the same as
     * any unlisted kind.
     */
    override fun apply(o: Any): Any = when (kind) {
        2 -> com.evtetec.commerce.prism.components.binder.legacy.LegacyButtonComponentBinder.mapButton(target as com.fentatia.player.delegates.DelegateFunction, o)
        3 -> com.evtetec.mydisney.OneIdSessionRepository.mapSession(target as com.evtetec.mydisney.SessionFunction, o)
        else -> (target as com.evtetec.prism.cards.ui.helper.MaybeSourceFunction).invoke(o) as MaybeSource<*>
    }

    /**
     * Tracks are read from the track selector result held in the stored PlaybackInfo.
     */
    override fun invoke(o: Any) = (o as Player.Listener).onTracksChanged((target as PlaybackInfo).trackSelectorResult.tracks)

    /**
     * Only kind 1 uses the live-edge filter; kinds 2 and 3 fall through to invoking target, which
     * must return a Boolean.
     */
    override fun test(o: Any): Boolean = when (kind) {
        1 -> com.fentatia.player.delegates.LiveWindowEdgeDelegate.filterLiveEdge(target as com.fentatia.player.delegates.DelegateFunction, o)
        else -> (target as com.fentatia.player.delegates.DelegateFunction).invoke(o) as Boolean
    }
}
