/*
 * Draws the ground a scrub or a jump covers: it pins the start point as secondary progress, shows
 * the span between it and the new position, then fades that span out. All seek bar callbacks go
 * through a private interceptor, which swaps drawables while dragging and then passes the event to
 * whichever outside listener is current. A shared animating flag and a tracking flag make the
 * public progress setters ignore outside updates, so playback ticks cannot move the markers
 * mid-animation. Each jump animation is a set that plays its own fade first and then reuses one of
 * the two seek fades, with a start delay added.
 */
package com.solrotix.fantasy.media.dss.espn.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatSeekBar
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.widget.SeekBar

import com.solrotix.android.media.chromecast.EspnVideoCastManager
import com.solrotix.framework.media.player.bamplayer.animations.ControlsAnimation
import com.solrotix.vod.R

/**
 * The seek bar listener slot of the base class is always held by the interceptor, so callers'
 * listeners are stored and called from there.
 */
open class TravelSeekBar
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatSeekBar(context, attrs, defStyleAttr)
{
    // Milliseconds for every colour fade built here.
    private val ANIM_FADE_DURATION = 300L
    // Set as the start delay of a seek fade only while a jump set is running, and reset to 0 when
    // the set ends.
    private val ANIM_DELAY = 600L // Delay for jump backward and forward animation
    // Added to or taken from progress with no unit conversion, so it counts seconds only when
    // progress does.
    private val JUMP_DISTANCE_SECONDS = 10

    // True from touch start to touch stop; while true, outside calls to setSecondaryProgress are
    // dropped so the pinned start point stays put.
    private var isCurrentlyTracking = false
    // Set by the animators' start listeners and cleared only when a seek fade ends; while true,
    // the public setters ignore every outside value.
    private var isCurrentlyAnimating = false

    // Setup base progress and secondary progress drawables
    var restoreDrawable: Drawable? = progressDrawable
    // Read from the first styleable attribute in init; when null, forward drags keep using
    // restoreDrawable.
    var forwardDrawable: Drawable? = null
    // Recomputed on each tracked progress change and used at touch stop to pick which fade runs.
    private var isMovingForward = false

    // Resolved in init before the animators are built, because the create functions read them.
    @ColorInt private val progressColor: Int
    @ColorInt private val travelColor: Int
    @ColorInt private val backgroundColor: Int

    // Storage for delayed listener
    private var masterListener: SeekBar.OnSeekBarChangeListener? = null
    // masterListener holds the first listener set, while this one receives callbacks now;
    // restoreSeekBarListener makes them equal again.
    private var localAndCastListener: SeekBar.OnSeekBarChangeListener? = null
    // Only called while a cast device is connected.
    private var timeIndicatorListener: TimeIndicatorListener? = null

    // value that is updated in onProgressChanged for getting and updating total time according to the progress of seekbar
    private var currentSeekProgress: Int = 0

    // Animations
    private val seekForwardColorAnimator: ValueAnimator
    // The jump sets below play these same seek animators as their second step, so both paths share
    // their listeners and delay.
    private val seekBackwardColorAnimator: ValueAnimator
    private val jumpForwardColorAnimator: AnimatorSet
    private val jumpBackwardColorAnimator: AnimatorSet

    // Installed once in init as the real listener of the base class.
    private val interceptor = object: SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, seekProgress: Int, fromUser: Boolean) {
            // Example: secondary pinned at 40; dragging to 55 picks forwardDrawable, and dragging
            // back to 30 picks restoreDrawable.
            if (isCurrentlyTracking) {
                isMovingForward = seekProgress > secondaryProgress
                progressDrawable = if (isMovingForward && forwardDrawable != null) forwardDrawable else restoreDrawable
            }
            localAndCastListener?.onProgressChanged(seekBar, seekProgress, fromUser)
            // Stored before the cast branch because updateTimeIndicatorsForCast reads it.
            currentSeekProgress = seekProgress

            val castManager = EspnVideoCastManager.getEspnVideoCastManager()
            // While casting, progress is set through the overridden setter, so it is dropped if an
            // animation is running.
            if (castManager.isDeviceConnected) {
                progress = seekProgress
                updateTimeIndicatorsForCast()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // A cancelled animator still runs its end listener, which resets the tints and
            // secondary progress to 0; doing this first clears the flag before the start point is
            // pinned.
            cancelAnimations() // Make sure no animations are running
            // Must come before isCurrentlyTracking is set, since the overridden setter refuses
            // while tracking.
            secondaryProgress = progress
            isCurrentlyTracking = true

            val castManager = EspnVideoCastManager.getEspnVideoCastManager()
            if (castManager.isDeviceConnected) {
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }

            localAndCastListener?.onStartTrackingTouch(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Cleared first; the chosen fade then raises isCurrentlyAnimating, which keeps the
            // pinned markers fixed until it ends.
            isCurrentlyTracking = false
            (if (isMovingForward) seekForwardColorAnimator
            else seekBackwardColorAnimator).start()

            localAndCastListener?.onStopTrackingTouch(seekBar)
        }
    }

    init {
        progressColor = ContextCompat.getColor(context, R.color.progress_bar_color)
        travelColor = ContextCompat.getColor(context, R.color.progress_bar_secondary_color)
        backgroundColor = ContextCompat.getColor(context, R.color.progress_bar_bg)

        // Must follow the colour reads above, since the animators capture those values.
        seekForwardColorAnimator = createSeekForwardColorAnimator()
        seekBackwardColorAnimator = createSeekBackwardColorAnimator()
        jumpForwardColorAnimator = createJumpForwardColorAnimator()
        jumpBackwardColorAnimator = createJumpBackwardColorAnimator()


        // The array is recycled right after reading, as TypedArray requires.
        val typedArray = context.obtainStyledAttributes(attrs, com.solrotix.fantasy.lm.R.styleable.TravelSeekBar)
        forwardDrawable = typedArray.getDrawable(0)
        typedArray.recycle()

        // Super.setOnSeekBarChangeListener calls our interceptor which then calls whatever local listener has been set.
        super.setOnSeekBarChangeListener(interceptor)
    }

    fun setTimeIndicatorListener(timeIndicatorListener: TimeIndicatorListener?) {
        this.timeIndicatorListener = timeIndicatorListener
    }

    // Both indicators get the same progress value; the listener derives each time from it.
    private fun updateTimeIndicatorsForCast() {
        timeIndicatorListener?.updatecurrentTimeIndicator(currentSeekProgress)
        timeIndicatorListener?.updateTotalTimeIndicator(currentSeekProgress)
    }

    // This changes the local listener to be the listener that gets called
    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        // The first listener passed while masterListener is still null becomes the master; passing
        // null leaves that slot open.
        if (masterListener == null) masterListener = listener
        localAndCastListener = listener
    }

    // Call whenever we don't want our local listener to get updates from the Seekbar
    fun restoreSeekBarListener() {
        // Sends callbacks back to the first listener that was set.
        localAndCastListener = masterListener
    }

    // Skips the animating guard; only the animation code calls it.
    private fun _setProgress(progress: Int) = super.setProgress(progress)

    // While an animation runs, outside progress updates are dropped, not queued.
    override fun setProgress(progress: Int) {
        if (!isCurrentlyAnimating) {
            _setProgress(progress)
        }
    }

    private fun _setSecondaryProgress(secondaryProgress: Int) = super.setSecondaryProgress(secondaryProgress)

    // Blocked while dragging too, so the pinned start point survives playback updates.
    override fun setSecondaryProgress(secondaryProgress: Int) {
        if (!isCurrentlyTracking && !isCurrentlyAnimating) {
            _setSecondaryProgress(secondaryProgress)
        }
    }

    // Stops any running fade first so its end listener cannot reset the drawables during the jump.
    fun animateForwardJump() {
        cancelAnimations()
        jumpForwardColorAnimator.start()
    }

    fun animateBackwardJump() {
        cancelAnimations()
        jumpBackwardColorAnimator.start()
    }

    // Cancels only the first running animator found, in this order; cancelling a jump set also
    // stops its child seek fade.
    fun cancelAnimations() {
        if (jumpForwardColorAnimator.isRunning) {
            jumpForwardColorAnimator.cancel()
        } else if (jumpBackwardColorAnimator.isRunning){
            jumpBackwardColorAnimator.cancel()
        } else if (seekForwardColorAnimator.isRunning){
            seekForwardColorAnimator.cancel()
        } else if (seekBackwardColorAnimator.isRunning) {
            seekBackwardColorAnimator.cancel()
        }
    }

    // Fades the primary tint from the travel colour to the normal progress colour, then clears all
    // tints and the secondary marker.
    private fun createSeekForwardColorAnimator() : ValueAnimator {
        return ValueAnimator
            .ofArgb(travelColor, progressColor)
            .setDuration(ANIM_FADE_DURATION).apply {
                addUpdateListener { animator ->
                    progressTintList = colorOf(animator.animatedValue as Int)
                    // The tint change is only drawn after the drawable is invalidated.
                    progressDrawable?.invalidateSelf()
                }

                addListener(object: AnimatorListenerAdapter(){
                    override fun onAnimationStart(animation: Animator) { isCurrentlyAnimating = true }

                    // Android calls onAnimationEnd after a cancel as well, so a cancelled fade
                    // also resets everything.
                    override fun onAnimationEnd(animation: Animator) {
                        isCurrentlyAnimating = false
                        resetDrawables()
                    }
                })

            }
    }

    // Fades the secondary span from the travel colour into the background, then resets as the
    // forward fade does.
    private fun createSeekBackwardColorAnimator() : ValueAnimator {
        return ValueAnimator
            .ofArgb(travelColor, backgroundColor)
            .setDuration(ANIM_FADE_DURATION).apply {
                addUpdateListener { animator ->
                    secondaryProgressTintList = colorOf(animator.animatedValue as Int)
                    progressDrawable?.invalidateSelf()
                }

                addListener(object: AnimatorListenerAdapter(){
                    override fun onAnimationStart(animation: Animator) { isCurrentlyAnimating = true }

                    override fun onAnimationEnd(animation: Animator) {
                        isCurrentlyAnimating = false
                        resetDrawables()
                    }
                })
            }
    }

    // Puts the secondary marker ahead of progress, fades it in, swaps the two values, then runs
    // the forward seek fade after ANIM_DELAY.
    private fun createJumpForwardColorAnimator() : AnimatorSet {
        val jumpAnim = ValueAnimator
            .ofArgb(backgroundColor, travelColor)
            .setDuration(ANIM_FADE_DURATION).apply {
                addUpdateListener { animator ->
                    secondaryProgressTintList = colorOf(animator.animatedValue as Int)
                    progressDrawable?.invalidateSelf()
                }

                addListener(object: AnimatorListenerAdapter(){
                    override fun onAnimationStart(animation: Animator) {
                        secondaryProgressTintList = colorOf(backgroundColor)
                        // Example: progress 100 puts secondary at 110; after the swap progress is
                        // 110 and secondary marks the old 100.
                        _setSecondaryProgress(progress + JUMP_DISTANCE_SECONDS)
                        progressDrawable = restoreDrawable
                        isCurrentlyAnimating = true
                    }

                    // isCurrentlyAnimating stays true here and is cleared only when the following
                    // seek fade ends.
                    override fun onAnimationEnd(animation: Animator?) {
                        swapProgress()
                        progressDrawable = forwardDrawable
                        progressTintList = colorOf(travelColor)
                        setSecondaryProgressTintList(colorOf(progressColor))
                    }
                })
            }

        return AnimatorSet().apply {
            // The seek fade starts only after the jump fade ends.
            playSequentially(jumpAnim, seekForwardColorAnimator)
            addListener(object: AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    // Set at set start so the shared seek fade waits; the end reset leaves a fade
                    // at touch stop with no delay.
                    seekForwardColorAnimator.startDelay = ANIM_DELAY
                }

                override fun onAnimationEnd(animation: Animator?) {
                    seekForwardColorAnimator.startDelay = 0
                }
            })
        }
    }

    // Mirror of the forward jump: the secondary marker goes behind progress and the primary tint
    // fades to the travel colour before the swap.
    private fun createJumpBackwardColorAnimator() : AnimatorSet {
        val jumpAnim = ValueAnimator
            .ofArgb(progressColor, travelColor)
            .setDuration(ANIM_FADE_DURATION).apply {
                addUpdateListener { animator ->
                    progressTintList = colorOf(animator.animatedValue as Int)
                    progressDrawable?.invalidateSelf()
                }

                addListener(object: AnimatorListenerAdapter(){
                    override fun onAnimationStart(animation: Animator) {
                        secondaryProgressTintList = colorOf(progressColor)
                        // Example: progress 100 puts secondary at 90; after the swap progress is
                        // 90 and secondary is 100.
                        _setSecondaryProgress(progress - JUMP_DISTANCE_SECONDS)
                        progressDrawable = forwardDrawable
                        isCurrentlyAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        swapProgress()
                        progressDrawable = restoreDrawable
                        progressTintList = colorOf(progressColor)
                        secondaryProgressTintList = colorOf(travelColor)
                    }
                })
            }

        return AnimatorSet().apply {
            playSequentially(jumpAnim, seekBackwardColorAnimator)
            addListener(object: AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    seekBackwardColorAnimator.startDelay = ANIM_DELAY
                }

                override fun onAnimationEnd(animation: Animator?) {
                    seekBackwardColorAnimator.startDelay = 0
                }
            })
        }
    }

    // Uses the guarded-free setters, because isCurrentlyAnimating is still true when this runs.
    private fun swapProgress() {
        val curSecondary = secondaryProgress
        _setSecondaryProgress(progress)
        _setProgress(curSecondary)
    }

    fun colorOf(@ColorInt color: Int): ColorStateList = ColorStateList.valueOf(color)

    // Clearing the tints brings back the drawable's own colours, and secondary 0 hides the travel
    // span.
    private fun resetDrawables() {
        progressTintList = null
        secondaryProgressTintList = null
        progressDrawable = restoreDrawable
        _setSecondaryProgress(0)
    }

    /*
     * Animates the SeekBar's thumb in and out
     */
    open fun createControlsFadeAnimation(alphaStart: Int, alphaEnd: Int): ControlsAnimation {
        // Both animators are built once per call and both target the mutated thumb drawable.
        return object : ControlsAnimation {
            val animIn: ObjectAnimator = createScrubBallControlAnimator(alphaStart, alphaEnd)

            val animOut: ObjectAnimator = createScrubBallControlAnimator(alphaEnd, alphaStart)

            override fun animateIn() {
                // Touch on the bar follows the thumb: on when showing, off when hiding.
                isEnabled = true
                animIn.start()
            }

            override fun animateOut() {
                isEnabled = false
                // Skips the fade-out when the thumb already has the hidden alpha.
                if (thumb.alpha != alphaStart) {
                    animOut.start()
                }
            }
        }
    }

   open fun hideThumb() {
        // mutate keeps the alpha change from reaching other users of the same drawable state.
        thumb.mutate().alpha = 0
    }

    private fun createScrubBallControlAnimator(alphaStart: Int, alphaEnd: Int): ObjectAnimator {
       // The "alpha" property is set on the drawable through its setAlpha method.
       return ObjectAnimator.ofInt(thumb.mutate(), "alpha", alphaStart, alphaEnd)
            .setDuration(ControlsAnimation.videoControlsAnimationDuration)
    }

    /**
     * Swaps out scrubber ball resource, depending on touch event
     */
    fun updateThumbOnTouch(touchDown: Boolean) {
        // The pressed or normal thumb drawable replaces the current one each time this is called.
        this.thumb = ContextCompat.getDrawable(context, if (touchDown) com.solrotix.fantasy.lm.R.drawable.thumb_image_pressed else com.solrotix.fantasy.lm.R.drawable.thumb_image)
    }

    /*
     * Listener to update the current and totaltime in the seekbar
     */
    interface TimeIndicatorListener {
        /**
         * Called with the same progress value as updatecurrentTimeIndicator.
         */
        fun updateTotalTimeIndicator(currentTimeMs: Int)
        fun updatecurrentTimeIndicator(currentTimeMs: Int)
    }
}
