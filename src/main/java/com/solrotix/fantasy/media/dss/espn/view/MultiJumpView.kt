/*
 * Shows a double-tap skip indicator: it fades in an overlay and a label on one side, plays that
 * side's arrow drawable if the drawable is animatable, waits, then fades everything out and hides
 * it. animateForward uses the end-side views and animateBack uses the start-side views. Each show
 * pass schedules its matching hide pass, and that hide pass tells animatorListener when it is
 * done. All fades go through startAnimationForSet, which runs two alpha animators together and
 * calls the start and end callbacks from the set's listener.
 */
package com.solrotix.fantasy.media.dss.espn.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider
import com.solrotix.fantasy.inapppurchase.TranslationManager
import com.solrotix.fantasy.lm.R

class MultiJumpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Length of every fade, in milliseconds, used by both the show and hide animators.
     */
    private val ANIM_FADE_DURATION: Long = 300
    /**
     * Pause between the end of a show fade and the start of its hide fade, so one full cycle takes
     * about 300 + 600 + 300 = 1200 ms.
     */
    internal val ANIM_DELAY: Long = 600

    @BindView(R.id.multi_jump_tv_start)
    lateinit var tvStart: TextView
    @BindView(R.id.multi_jump_tv_end)
    lateinit var tvEnd: TextView
    @BindView(R.id.multi_jump_overlay_start)
    lateinit var bgOverlayStart: View
    @BindView(R.id.multi_jump_overlay_end)
    lateinit var bgOverlayEnd: View
    @BindView(R.id.multi_jump_avd_start)
    lateinit var imgBack: ImageView
    @BindView(R.id.multi_jump_avd_end)
    lateinit var imgForward: ImageView

    init {
        // Inflation must come before ButterKnife.bind, because the bound views exist only once the
        // layout is attached to this view.
        LayoutInflater.from(context)
            .inflate(R.layout.view_multi_jump, this, true)
        ButterKnife.bind(this)

        // Both labels get the same translated text, fetched once here, so a later change to the
        // translation does not update them.
        val translationManager = getTranslationManager()
        val jumpTimeStr = translationManager.getTranslation("video.doubletap.skip.time")
        tvStart.text = jumpTimeStr
        tvEnd.text = jumpTimeStr
    }

    /**
     * Gets one callback for each finished hide pass; when it is null, completion goes unreported.
     */
    var animatorListener: AnimationListener? = null

    interface AnimationListener {
        fun onAnimationComplete()
    }

    fun animateForward() {

        val showOverlay = createShowAnimator(bgOverlayEnd)
        val showText = createShowAnimator(tvEnd)

        // The start callback makes the whole view, the overlay and the arrow visible as the fade
        // begins, so the alpha change can be seen; the label's visibility is not changed here.
        startAnimationForSet(showOverlay, showText, {
            visibility = View.VISIBLE
            bgOverlayEnd.visibility = View.VISIBLE
            imgForward.visibility = View.VISIBLE
            startAnimatable(imgForward.drawable)
        }, {
            // Posting on the arrow view starts the hide pass ANIM_DELAY after the show fade ends.
            imgForward.postDelayed({
                animateHideForward()
            }, ANIM_DELAY)
        })
    }

    fun animateBack() {

        val showOverlay = createShowAnimator(bgOverlayStart)
        val showText = createShowAnimator(tvStart)

        startAnimationForSet(showOverlay, showText, {
            visibility = View.VISIBLE
            bgOverlayStart.visibility = View.VISIBLE
            imgBack.visibility = View.VISIBLE
            startAnimatable(imgBack.drawable)
        }, {
            imgBack.postDelayed({
                animateHideBack()
            }, ANIM_DELAY)
        })
    }

    internal fun animateHideForward() {

        val hideOverlay = createHideAnimator(bgOverlayEnd)
        val hideText = createHideAnimator(tvEnd)

        // Nothing runs at start; the views are hidden only after alpha reaches 0, and then the
        // listener is told.
        startAnimationForSet(hideOverlay, hideText, {
        }, {
            visibility = View.GONE
            bgOverlayEnd.visibility = View.GONE
            imgForward.visibility = View.GONE
            informListener()
        })
    }

    internal fun animateHideBack() {

        val hideOverlay = createHideAnimator(bgOverlayStart)
        val hideText = createHideAnimator(tvStart)

        startAnimationForSet(hideOverlay, hideText, {
        }, {
            visibility = View.GONE
            bgOverlayStart.visibility = View.GONE
            imgBack.visibility = View.GONE
            informListener()
        })
    }

    private fun createShowAnimator(view: View): ObjectAnimator {
        // Animates the view's alpha property by name, from fully transparent to opaque.
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(ANIM_FADE_DURATION)
    }

    private fun createHideAnimator(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(ANIM_FADE_DURATION)
    }

    private fun startAnimatable(drawable: Drawable) {
        // A drawable that is not Animatable is left as it is, with no error.
        if (drawable is Animatable) drawable.start()
    }

    private fun startAnimationForSet(animator1: Animator, animator2: Animator, start: () -> Unit,  end: () -> Unit) {
        val animatorSet = AnimatorSet()

        // The start callback runs when the set begins and the end callback when it finishes; both
        // animators share the fade duration, so they finish together.
        animatorSet.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                start.invoke()
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                end.invoke()
            }
        })

        animatorSet.playTogether(animator1, animator2)
        animatorSet.start()
    }

    private fun informListener() {
        animatorListener?.onAnimationComplete()
    }

    private fun getTranslationManager(): TranslationManager {
        // The translation manager is taken from the shared ConfigManagerProvider instance.
        val configManagerProvider = ConfigManagerProvider.getInstance()
        return configManagerProvider.translationManager
    }
}
