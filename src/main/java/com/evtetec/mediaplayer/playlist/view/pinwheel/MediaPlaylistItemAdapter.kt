/*
 * Adapts playable content to pinwheel cards and turns item clicks into selection events, exposed
 * as one observable stream. Each holder subscribes to its clicks once when created, and bindView
 * fills that holder later, so an event carries whatever content was bound last; destroy ends every
 * click subscription.
 */
package com.evtetec.mediaplayer.playlist.view.pinwheel

import android.view.View

import androidx.media3.session.n0

import com.evtetec.mediaplayer.R
import com.evtetec.pinwheel.data.PinwheelCardEvent
import com.evtetec.pinwheel.view.PinwheelItemAdapter
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import com.evtetec.player.data.PlayableMediaContent
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.c
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class MediaPlaylistItemAdapter : PinwheelItemAdapter<PlayableMediaContent>() {

    private val events: PublishSubject<MediaPlaylistEvent> = n0.b()
    /**
     * Holds every holder's click subscription. Once it is disposed, any subscription added later
     * is disposed at once, so holders created after destroy emit nothing.
     */
    private val compositeDisposable = CompositeDisposable()

    override val layoutId: Int = R.layout.list_item_video

    override fun createViewHolder(view: View): MediaPlaylistViewHolder =
        MediaPlaylistViewHolder(view).also { holder ->
            // Each click on the item emits a selection event for the content it is bound to.
            holder.itemView.clicks()
                .map { MediaPlaylistEvent.VideoSelected(holder.playableMediaContent) }
                .subscribeWith(c<MediaPlaylistEvent>(events))
                .addTo(compositeDisposable)
        }

    override fun bindView(
        viewHolder: PinwheelViewHolder,
        data: PlayableMediaContent,
        cardCardEvent: PublishSubject<PinwheelCardEvent>
    ) {
        // Throws IllegalArgumentException for any other holder type.
        require(viewHolder is MediaPlaylistViewHolder)
        viewHolder.bind(data)
    }

    fun destroy() = compositeDisposable.dispose()

    fun events(): Observable<MediaPlaylistEvent> = events.hide()
}
