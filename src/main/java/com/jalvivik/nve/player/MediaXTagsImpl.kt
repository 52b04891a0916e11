/*
 * Bridges timed-metadata tag subscriptions to native code from the jni_mediax_player library and
 * republishes the results through RxJava subjects. subscribeTags records tags and registers them
 * natively, while timedMetadata and playlistType push values to current subscribers.
 * LifecycleStateMachine's shutdown calls unsubscribe, and loadCurrentMediaItem later calls
 * reSubscribeIfNecessary, which replays every recorded tag.
 */
package com.jalvivik.nve.player

import androidx.annotation.Keep
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MediaXTagsImpl : MediaXTags{

    private var isSubscribed = false
    private val timedMetadata = PublishSubject.create<TimedMetadata>()
    private val playlistType = PublishSubject.create<MediaXPlaylistType>()
    /**
     * LinkedHashSet keeps insertion order and drops duplicate tags, so a replay registers each tag
     * once, in first-subscribed order.
     */
    private val subscribedTags: MutableSet<String> = LinkedHashSet()


    companion object {
        // The library loads when the class is initialized, before any external method can run.
        init {
            System.loadLibrary("jni_mediax_player")
        }
    }

    override fun subscribeTags(vararg tags: String) {
        subscribedTags.addAll(tags)
        nSubscribeTags(this, tags)
        isSubscribed = true
    }

    override fun onTimedMetadata(): Observable<TimedMetadata> {
        return timedMetadata
    }

    @Keep
    override fun timedMetadata(metadata: TimedMetadata) {
        timedMetadata.onNext(metadata)
    }

    override fun onPlaylistType(): Observable<MediaXPlaylistType> {
        return playlistType
    }

    @Keep
    override fun playlistType(mediaXPlaylistType: MediaXPlaylistType) {
        playlistType.onNext(mediaXPlaylistType)
    }


    override fun reSubscribeIfNecessary() {
        // Does nothing while already subscribed or before any tag was recorded.
        if (!isSubscribed && subscribedTags.isNotEmpty()) {
            nSubscribeTags(this, subscribedTags.toTypedArray())
            isSubscribed = true
        }
    }

    override fun unsubscribe() {
        nUnsubscribe()
        isSubscribed = false
    }

    private external fun nSubscribeTags(subscriber: MediaXTagsImpl, tags: Array<out String>)
    private external fun nUnsubscribe()

}
