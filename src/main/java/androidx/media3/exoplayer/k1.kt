/*
 * Serves either as a listener event passing the current playback error on, or as a mapper
 * producing an image selector view state.
 */
package androidx.media3.exoplayer

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

class k1(
    val target: Any,
) : ListenerSet.Event<Any>, io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any =
        (target as com.evtetec.dmp.sgai.ViewStateMapper).invoke(o) as com.solrotix.image.selector.view.ImageSelectorViewState

    /**
     * playbackError comes from the stored PlaybackInfo and may be null when no error is present.
     */
    override fun invoke(o: Any) =
        (o as Player.Listener).onPlayerErrorChanged((target as PlaybackInfo).playbackError)
}
