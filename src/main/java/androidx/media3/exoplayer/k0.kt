/*
 * Serves as a listener event that reports combined play-when-ready and playback state, as a Single
 * source that subscribes to age signals, or as a mapper picked by kind. Each role casts the shared
 * target to a different type.
 */
package androidx.media3.exoplayer

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.evtetec.util.SimpleOptional

class k0(
    val target: Any,
    // Selects the branch taken by apply.
    val kind: Int,
) : ListenerSet.Event<Any>, io.reactivex.SingleOnSubscribe<Any>, io.reactivex.functions.Function<Any, Any> {
    /**
     * Delegates the whole subscription, including success or error signalling on emitter, to the
     * service held in target.
     */
    override fun subscribe(emitter: io.reactivex.SingleEmitter<Any>) {
        com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService.subscribeAgeSignals(target as com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService, emitter)
    }

    /**
     * Kind 4 also casts o to AudioTrack; kinds other than 1, 3 and 4 invoke target and need a
     * SimpleOptional back.
     */
    override fun apply(o: Any): Any = when (kind) {
        1 -> com.fentatia.player.PlayerEvents.mapEvent(target as com.fentatia.player.EventsFunction, o)
        3 -> com.evtetec.prism.cards.ui.PrismGroupCardBinder.mapGroupCard(target as com.evtetec.prism.cards.ui.CardBinderFunction, o)
        4 -> com.jalvivik.nve.player.json.TracksFactory.mapAudioTrack(target as kotlin.reflect.j, o as com.jalvivik.nve.player.json.AudioTrack)
        else -> (target as com.evtetec.dmp.sgai.OptionalFunction).invoke(o) as SimpleOptional<*>
    }

    /**
     * After the first cast, target is smart-cast to PlaybackInfo, so playbackState is read from
     * the same snapshot as playWhenReady.
     */
    override fun invoke(o: Any) = (o as Player.Listener).onPlayerStateChanged((target as PlaybackInfo).playWhenReady, target.playbackState)
}
