/*
 * Shows a drag or jump as a colored stretch between where the seek started and where it lands,
 * then fades the colors back to normal. During a drag the internal listener keeps the start point
 * in secondary progress and picks the forward or restore drawable. On release a seek color
 * animator fades the tint and then resets the drawables. Jumps play a color step and then the
 * forward seek fade. The overridden setters drop outside updates while tracking or animating, so
 * internal code uses the force setters.
 */
package com.evtetec.mediaplayer.widgets.seekbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.widgets.animations.ControlsAnimation

open class TravelSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Captured at construction; used for backward drags, backward jumps and every reset.
     */
    private val restoreDrawable: Drawable = this.progressDrawable
    private val progressColor = context.getColor(R.color.media_player_progress_bar_color)
    private val travelColor = context.getColor(R.color.media_player_progress_bar_secondary_color)
    private val backgroundColor = context.getColor(R.color.media_player_progress_bar_background)

    /**
     * Built during property init, so the colors must be declared above; the jump animators below
     * reuse seekForwardColorAnimator, so it must be created before them.
     */
    private val seekForwardColorAnimator = createSeekColorAnimator()
    private val seekBackwardColorAnimator = createSeekColorAnimator(false)
    private val jumpForwardColorAnimator = createJumpColorAnimator()
    private val jumpBackwardColorAnimator = createJumpColorAnimator(false)

    /**
     * These flags gate the overridden setProgress and setSecondaryProgress.
     */
    private var currentlyTracking: Boolean = false
    private var currentlyAnimating: Boolean = false
    private var masterListener: SeekBar.OnSeekBarChangeListener? = null
    /**
     * The most recent listener set from outside; every internal event is forwarded to it after the
     * internal handling.
     */
    private var localAndCastListener: SeekBar.OnSeekBarChangeListener? = null

    private val forwardDrawable: Drawable?
    private val thumbDrawable: Drawable?
    private val thumbPressedDrawable: Drawable?

    private var currentSeekProgress: Int = 0
    /**
     * Set during a drag by comparing against secondaryProgress, which holds the drag's start
     * point.
     */
    private var movingForward: Boolean = false
    private var timeIndicatorListener: TimeIndicatorListener? = null

    /**
     * Alpha range for the thumb fade, set by createControlsFadeAnimation.
     */
    private var scrubBallAlphaStart: Int = 0
    private var scrubBallAlphaEnd: Int = 0

    /**
     * Built only in createScrubBallAnimations, which runs from createControlsFadeAnimation or
     * updateThumbOnTouch.
     */
    private lateinit var scrubBallAnimIn: ObjectAnimator
    private lateinit var scrubBallAnimOut: ObjectAnimator

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TravelSeekBar)
        // Optional attribute; when it is null, forward drags keep restoreDrawable.
        forwardDrawable = typedArray.getDrawable(R.styleable.TravelSeekBar_forwardProgressDrawable)
        typedArray.recycle()
        // The thumb from construction, restored when a touch ends.
        thumbDrawable = thumb
        thumbPressedDrawable = context.getDrawable(R.drawable.thumb_image_pressed)

        // Internal listener drives the travel animations and forwards events to the listener set from outside
        super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (currentlyTracking) {
                    // Example: a drag that starts at 40 (secondary 40) and reaches 55 counts as
                    // forward and shows the forward drawable.
                    movingForward = progress > secondaryProgress
                    progressDrawable = if (movingForward && forwardDrawable != null) forwardDrawable else restoreDrawable
                }
                localAndCastListener?.onProgressChanged(seekBar, progress, fromUser)
                currentSeekProgress = progress
                // This goes through the overridden setter, so it is dropped while an animation
                // runs.
                this@TravelSeekBar.progress = progress
                // Reports the same progress value to both updateCurrent and updateTotal.
                this@TravelSeekBar.updateTimeIndicatorsForCast()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Cancelling runs the animators' end listeners, which clear currentlyAnimating and
                // reset secondary progress, so the next line is not blocked.
                cancelAnimations()
                // Records the drag start point; it must come before currentlyTracking is set, or
                // setSecondaryProgress would drop it.
                secondaryProgress = progress
                currentlyTracking = true
                localAndCastListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                currentlyTracking = false
                // Uses the direction from the last progress change; a drag with no movement falls
                // back to the previous value, which starts as false.
                if (movingForward) {
                    seekForwardColorAnimator.start()
                } else {
                    seekBackwardColorAnimator.start()
                }
                localAndCastListener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    private fun colorOf(color: Int): ColorStateList = ColorStateList.valueOf(color)

    /**
     * Forward jumps fade the secondary tint from background to travel; backward jumps fade the
     * primary tint from progress to travel.
     */
    private fun createJumpColorAnimator(forward: Boolean = true): AnimatorSet {
        val startColor = if (forward) backgroundColor else progressColor
        val endColor = travelColor
        val jumpAnim = ValueAnimator.ofArgb(startColor, endColor).setDuration(ANIM_FADE_DURATION).apply {
            addUpdateListener {
                val color = it.animatedValue as? Int
                if (color != null) {
                    if (forward) {
                        secondaryProgressTintList = colorOf(color)
                    } else {
                        progressTintList = colorOf(color)
                    }
                    progressDrawable.invalidateSelf()
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    secondaryProgressTintList = colorOf(if (forward) backgroundColor else progressColor)
                    // Marks the jump target in progress units. Example: at progress 100, a forward
                    // jump sets secondary to 110 and a backward jump sets it to 90.
                    forceSetSecondaryProgress(this@TravelSeekBar.progress + if (forward) JUMP_DISTANCE_SECONDS else JUMP_DISTANCE_SECONDS * -1)
                    // A backward jump assigns the current drawable back to itself, keeping it
                    // unchanged.
                    progressDrawable = if (forward) restoreDrawable else this@TravelSeekBar.progressDrawable
                    currentlyAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Example: progress 100 and secondary 110 become progress 110 and secondary
                    // 100. The force setters work even though currentlyAnimating is still true.
                    swapProgress()
                    progressDrawable = if (forward && forwardDrawable != null) forwardDrawable else restoreDrawable
                    // Leaves the tints at the colors the following forward seek fade starts from.
                    progressTintList = colorOf(if (forward) travelColor else progressColor)
                    secondaryProgressTintList = colorOf(if (forward) progressColor else travelColor)
                    currentlyAnimating = false
                }
            })
        }

        return AnimatorSet().apply {
            // Both directions finish with the forward seek fade, which takes the primary tint from
            // travel to progress and then resets the drawables.
            playSequentially(jumpAnim, seekForwardColorAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The delay applies only while the set runs. It is cleared at the end, so a
                    // drag release fades right away.
                    seekForwardColorAnimator.startDelay = ANIM_DELAY
                }

                override fun onAnimationEnd(animation: Animator) {
                    seekForwardColorAnimator.startDelay = 0L
                }
            })
        }
    }

    private fun createScrubBallAnimations() {
        scrubBallAnimIn = createScrubBallControlAnimator(scrubBallAlphaStart, scrubBallAlphaEnd)
        scrubBallAnimOut = createScrubBallControlAnimator(scrubBallAlphaEnd, scrubBallAlphaStart)
    }

    private fun createScrubBallControlAnimator(alphaStart: Int, alphaEnd: Int): ObjectAnimator {
        // Mutating first keeps the alpha change on this thumb alone. The animator targets the
        // thumb present when it is built.
        return ObjectAnimator.ofInt(thumb.mutate(), "alpha", alphaStart, alphaEnd).setDuration(ANIM_FADE_DURATION)
    }

    /**
     * Forward fades the primary tint from travel to progress; backward fades the secondary tint
     * from travel to background. Both end by resetting the drawables.
     */
    private fun createSeekColorAnimator(forward: Boolean = true): ValueAnimator {
        val startColor = travelColor
        val endColor = if (forward) progressColor else backgroundColor
        return ValueAnimator.ofArgb(startColor, endColor).setDuration(ANIM_FADE_DURATION).apply {
            addUpdateListener {
                val color = it.animatedValue as? Int
                if (color != null) {
                    if (forward) {
                        progressTintList = colorOf(color)
                    } else {
                        secondaryProgressTintList = colorOf(color)
                    }
                    progressDrawable.invalidateSelf()
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    currentlyAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    currentlyAnimating = false
                    resetDrawables()
                }
            })
        }
    }

    // Bypass the overridden setters, which ignore updates while animating or tracking
    private fun forceSetProgress(progress: Int) = super.setProgress(progress)
    private fun forceSetSecondaryProgress(secondaryProgress: Int) = super.setSecondaryProgress(secondaryProgress)

    /**
     * Clears the jump or drag colors and the start marker; the force setter works even while
     * tracking.
     */
    private fun resetDrawables() {
        progressTintList = null
        secondaryProgressTintList = null
        progressDrawable = restoreDrawable
        forceSetSecondaryProgress(0)
    }

    /**
     * Makes the marked target the real progress and leaves the old position as secondary.
     */
    private fun swapProgress() {
        val tempProgress = secondaryProgress
        forceSetSecondaryProgress(progress)
        forceSetProgress(tempProgress)
    }

    private fun updateTimeIndicatorsForCast() {
        timeIndicatorListener?.updateCurrent(currentSeekProgress)
        timeIndicatorListener?.updateTotal(currentSeekProgress)
    }

    fun animateBackwardJump() {
        // Cancelling settles any running animation through its end listener before the new jump
        // starts.
        cancelAnimations()
        jumpBackwardColorAnimator.start()
    }

    fun animateForwardJump() {
        cancelAnimations()
        jumpForwardColorAnimator.start()
    }

    fun cancelAnimations() {
        if (jumpForwardColorAnimator.isRunning) jumpForwardColorAnimator.cancel()
        if (jumpBackwardColorAnimator.isRunning) jumpBackwardColorAnimator.cancel()
        if (seekForwardColorAnimator.isRunning) seekForwardColorAnimator.cancel()
        if (seekBackwardColorAnimator.isRunning) seekBackwardColorAnimator.cancel()
    }

    /**
     * The internal listener stays on the superclass; the one passed in only receives forwarded
     * events.
     */
    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        if (masterListener == null) {
            masterListener = listener
        }
        localAndCastListener = listener
    }

    override fun setProgress(progress: Int) {
        // User drags still pass because only animation blocks this; tracking alone does not.
        if (!currentlyAnimating) {
            forceSetProgress(progress)
        }
    }

    override fun setSecondaryProgress(secondaryProgress: Int) {
        // Blocked while tracking so outside updates cannot move the drag start marker.
        if (!(currentlyTracking || currentlyAnimating)) {
            forceSetSecondaryProgress(secondaryProgress)
        }
    }

    open fun createControlsFadeAnimation(alphaStart: Int = 0, alphaEnd: Int = 255): ControlsAnimation {
        // The thumb starts hidden until animateIn runs.
        thumb.mutate().alpha = 0

        scrubBallAlphaStart = alphaStart
        scrubBallAlphaEnd = alphaEnd

        createScrubBallAnimations()

        return object : ControlsAnimation {
            override fun animateIn() {
                isEnabled = true
                scrubBallAnimIn.start()
            }

            override fun animateOut() {
                isEnabled = false
                // Skips the fade out when the thumb is already at the start alpha.
                if (thumb.alpha != alphaStart) scrubBallAnimOut.start()
            }

            // Uses the interface's default display and hide.
            override fun display() = super.display()
            override fun hide() = super.hide()
        }
    }

    fun updateThumbOnTouch(touchDown: Boolean) {
        thumb = if (touchDown) thumbPressedDrawable else thumbDrawable
        // The scrub ball animators are rebuilt because the old ones still target the previous
        // thumb drawable.
        createScrubBallAnimations()
    }

    interface TimeIndicatorListener {
        fun updateCurrent(currentTimeMs: Int)
        fun updateTotal(currentTimeMs: Int)
    }
}
