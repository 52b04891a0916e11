package com.fentatia.player.bif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evtetec.dmp.trickplay.bif.BifEntry
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Holds the trick-play thumbnails of the current media and turns the positions asked for with
 * [loadBitmap] into the bitmaps of [onBitmap]: the thumbnail at or before the position, decoded
 * off the calling thread; [emptyBitmap] where no thumbnail is held and [errorBitmap] where the
 * image can't be decoded. A position that gives the same thumbnail as the one before it is not
 * decoded again. Between [onStop] and [onStart] positions are dropped and nothing is emitted.
 * The thumbnails are kept by the media plug-in's store (com.evtetec.dmp.trickplay.bif.BifBitmapManager).
 */
class BifBitmapManager {

    private val thumbnails = com.evtetec.dmp.trickplay.bif.BifBitmapManager()
    private val positions = PublishSubject.create<Long>()

    @Volatile
    var started = true
        private set

    fun addAll(entries: List<BifEntry>) = thumbnails.addAll(entries)

    fun clear() = thumbnails.clear()

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    fun loadBitmap(positionMs: Long) {
        if (started) {
            positions.onNext(positionMs)
        }
    }

    fun onBitmap(): Observable<Bitmap> =
        positions
            .observeOn(Schedulers.computation())
            .map { thumbnails.loadBytes(it) }
            // The store hands out the same array for the same thumbnail.
            .distinctUntilChanged { previous, current -> previous === current }
            .map { decode(it) }
            .filter { started }

    private fun decode(bytes: ByteArray): Bitmap =
        if (bytes.isEmpty()) {
            emptyBitmap
        } else {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: errorBitmap
        }

    companion object {
        /** Stands for a position that has no thumbnail; the views show nothing for it. */
        val emptyBitmap: Bitmap by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }

        /** Stands for a thumbnail that could not be decoded; the views show nothing for it. */
        val errorBitmap: Bitmap by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }
    }
}
