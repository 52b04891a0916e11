/*
 * Shows trick-play thumbnails above the seek bar while the user scrubs. PlayerEvents streams drive
 * it: BIF specs load thumbnails into the manager, seek-bar and trick-play time changes ask the
 * manager for a bitmap, and the manager's bitmaps reach bitmapLiveData only while trick play is
 * active. observe() binds that LiveData to the view, which sizes the image view once per media and
 * centers it on the thumb. Setting the LiveData to null, on stop or when trick play ends, clears
 * the image.
 */
package com.fentatia.player.delegates.trickplay

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Point
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.bif.BifBitmapManager
import com.fentatia.player.bif.BifFactory
import com.fentatia.player.bif.BifSpec
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.seekbar.getThumbCenterX
import com.fentatia.player.util.centerAtX
import com.jalvivik.seekbar.SeekBarControl
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File

@SuppressLint("CheckResult")
class TrickPlayImageViewDelegate(
    val factory: BifFactory,
    val manager: BifBitmapManager,
    val player: VideoPlayer,
    val events: PlayerEvents,
    val bitmapLiveData: MutableLiveData<Bitmap> = MutableLiveData()
) : ControllerDelegate {

    companion object {
        /**
         * onBifFile compares incoming specs against this one and clears the manager instead of
         * reading a file.
         */
        val clearBifSpec = BifSpec("", 0, Int.MAX_VALUE, 0, 0)
    }

    /**
     * Set back to true by each reset for new media; the first bitmap drawn afterwards sizes the
     * view and sets it false.
     */
    var needsSetWidthHeight = true
    var trickPlayActive = false
    var dimensions: TrickPlayDimensions? = null

    init {
        events.onResetForNewMedia().subscribe { onResetForNewMedia() }

        // BIF reading and manager.addAll run on an IO scheduler thread; errors are only logged, so
        // a failed read leaves the manager as it was.
        events.onBifFile()
            .observeOn(Schedulers.io())
            .subscribe({ onBifFile(it) }) { Timber.d(it) }

        // Touching the seek bar toggles trick play; losing focus ends it.
        io.reactivex.Observable.merge(
            events.onSeekBarTouched(),
            events.onSeekbarFocusChanged().filter { !it }
        ).startWith(false)
            .subscribe { onTrickPlayActive(it) }

        events.onSeekBarTimeChanged().subscribe { onTrickPlayTimeChanged(it) }
        events.onTrickPlayTimeChanged().subscribe { onTrickPlayTimeChanged(it) }
        events.onDetached().subscribe { onLifecycleStop() }
        events.onTrickPlayActive().subscribe { onTrickPlayActive(it) }

        events.prepareObservable(manager.onBitmap())
            .subscribe({ onBitmap(it) }) { Timber.d(it) }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        val seekBarView = playerView.seekBarView
        val trickPlayImageView = playerView.trickPlayImageView
        if (seekBarView != null && trickPlayImageView != null) {
            dimensions = TrickPlayDimensions.from(seekBarView.getView().context.resources)
            // Only wired when both views exist; otherwise dimensions stays null and no bitmap is
            // ever drawn.
            bitmapLiveData.observe(owner, { bitmap -> setBitmap(bitmap, seekBarView, trickPlayImageView) })
        }
    }

    fun onBifFile(spec: BifSpec) {
        if (spec != clearBifSpec && spec.filename.isNotEmpty()) {
            val thumbnails = factory.readBif(File(spec.filename), spec.startTimeMs, spec.endTimeMs)
            manager.addAll(thumbnails)
        } else {
            manager.clear()
        }
    }

    fun onBitmap(bitmap: Bitmap) {
        setBitmap(bitmap)
    }

    override fun onLifecycleStart() {
        manager.onStart()
    }

    override fun onLifecycleStop() {
        manager.onStop()
        // A null value makes the observer clear the image view.
        bitmapLiveData.value = null
    }

    fun onResetForNewMedia() {
        needsSetWidthHeight = true
    }

    fun onTrickPlayActive(trickPlayActive: Boolean) {
        this.trickPlayActive = trickPlayActive
        if (!trickPlayActive) {
            bitmapLiveData.value = null
        }
    }

    fun onTrickPlayTimeChanged(rpmsTime: Long) {
        manager.loadBitmap(rpmsTime)
    }

    fun setBitmap(bitmap: Bitmap) {
        if (trickPlayActive) {
            // Bitmaps that finish loading after onTrickPlayActive(false) are dropped, so a late
            // load cannot bring back an image that was just cleared.
            bitmapLiveData.value = bitmap
        }
    }

    fun setBitmap(bitmap: Bitmap?, seekBar: SeekBarControl, imageView: ImageView) {
        // The manager's error and empty sentinels and zero-height bitmaps all clear the view; the
        // zero-height check also keeps the aspect-ratio division from dividing by zero.
        if (bitmap == null || bitmap == BifBitmapManager.errorBitmap || bitmap == BifBitmapManager.emptyBitmap || bitmap.height == 0) {
            imageView.setImageDrawable(null)
        } else {
            val parentWidth = setImageViewDimensionsFromBitmap(imageView, bitmap)
            imageView.centerAtX(seekBar.getThumbCenterX(), parentWidth)
            imageView.setImageBitmap(bitmap)
            imageView.invalidate()
        }
    }

    // Sizes the view once per media from the bitmap's aspect ratio and returns the width to center with.
    fun setImageViewDimensionsFromBitmap(imageView: ImageView, bitmap: Bitmap): Int {
        return if (needsSetWidthHeight) {
            // For a 320x180 bitmap, the ratio passed is about 1.78; with no dimensions set,
            // Point() yields 0x0.
            val dimensions: Point = dimensions?.getDimensionsFromRatio(bitmap.width.toFloat() / bitmap.height.toFloat()) ?: Point()
            imageView.layoutParams.width = dimensions.x
            imageView.layoutParams.height = dimensions.y
            imageView.requestLayout()
            needsSetWidthHeight = false
            dimensions.x
        } else {
            // Later bitmaps reuse the view's current width rather than resizing it again.
            imageView.width
        }
    }
}
