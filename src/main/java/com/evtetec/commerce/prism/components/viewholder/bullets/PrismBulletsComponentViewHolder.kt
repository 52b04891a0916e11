/*
 * Animates a bullets component when its text items change: the view slides left off screen, is
 * rebound to the new bullets while hidden, then slides back to its laid-out position.
 * animateChange builds the two slides into a sequential set, and the currentAnimation field tracks
 * that set, so a change that arrives mid-animation can carry the old progress over and cancel the
 * old set. Listeners bind the old data when the slide-off starts and the new data when it ends.
 * When the whole set ends, they emit the holder and clear currentAnimation.
 */
package com.evtetec.commerce.prism.components.viewholder.bullets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.prism.components.binder.PrismBulletsComponentBinder
import com.evtetec.commerce.prism.components.data.PrismBulletsData
import com.evtetec.commerce.prism.components.viewholder.ToggleAnimatedComponentViewHolder
import io.reactivex.subjects.PublishSubject

/**
 * Length of each slide, so an uninterrupted change runs for 200 ms.
 */
private const val DURATION_IN_MILLIS = 100L

class PrismBulletsComponentViewHolder(
    private val view: View,
    private val binder: PrismBulletsComponentBinder
) : ToggleAnimatedComponentViewHolder<PrismBulletsData>(view, binder) {

    /**
     * Non-null from the start of a change until its combined set ends or is cancelled.
     */
    private var currentAnimation: BulletAnimatorInfo? = null

    override fun animateChange(
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        animationCompleteSubject: PublishSubject<RecyclerView.ViewHolder>
    ) {
        // Both casts assume the snapshots came from getItemInfoHolder; any other ItemHolderInfo
        // type throws ClassCastException.
        val preInfoHolder = preInfo as BulletsItemHolderInfo
        val postInfoHolder = postInfo as BulletsItemHolderInfo
        // Only textItems are compared, so a change limited to other bullet fields is neither
        // animated nor rebound here.
        if (preInfoHolder.bullets.textItems == postInfoHolder.bullets.textItems) {
            // Nothing to animate, so report the animation as complete right away.
            animationCompleteSubject.onNext(this)
            return
        }
        // A target of -(x + width) puts the view's right edge at the parent's left edge; with x =
        // 16 and width = 300 the target is -316, leaving x at -300.
        val bulletsOldOffAnimation = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            -(view.x + view.width)
        )
        // Zero translation returns the view to its laid-out position.
        val bulletsNewOnAnimation = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            0.0f
        )

        bulletsNewOnAnimation.duration = DURATION_IN_MILLIS
        bulletsOldOffAnimation.duration = DURATION_IN_MILLIS

        val combinedBulletsAnimation = AnimatorSet()
        // Slide the old bullets off screen, then slide the new bullets back on.
        combinedBulletsAnimation.playSequentially(
            bulletsOldOffAnimation,
            bulletsNewOnAnimation
        )

        // Bind new bullets when they are off screen
        bulletsOldOffAnimation.addListener(
            bulletsOffScreenAnimatorListenerAdapter(
                preInfoHolder,
                postInfoHolder
            )
        )
        // Completion is reported for the whole set, not for the slide-off alone.
        combinedBulletsAnimation.addListener(combinedAnimatorListenerAdapter(animationCompleteSubject))

        // If an earlier set exists, its progress is copied into the new slides and it is
        // cancelled, so two sets never drive translationX at once.
        currentAnimation?.let {
            setCurrentAnimation(it, bulletsOldOffAnimation, bulletsNewOnAnimation)
        }
        // Assigned only after the cancel above, because that cancel runs the old set's end
        // listener, which clears this field.
        currentAnimation =
            BulletAnimatorInfo(combinedBulletsAnimation, bulletsOldOffAnimation, bulletsNewOnAnimation)
        combinedBulletsAnimation.start()
    }

    /**
     * Copies play times from the previous set into the new slides. If the old slide-off is still
     * running, the new slide-off takes its play time. Otherwise the new slide-off is set to its
     * full duration and the slide-on takes the old slide-on's time: with the old slide-on at 40
     * ms, the new slide-off is set to 100 ms and the slide-on to 40 ms.
     */
    private fun setCurrentAnimation(
        currentBulletAnimatorInfo: BulletAnimatorInfo,
        oldBulletsOffScreen: ObjectAnimator,
        newBulletsOnScreen: ObjectAnimator
    ) {
        if (currentBulletAnimatorInfo.oldBulletsOffScreen.isRunning) {
            oldBulletsOffScreen.currentPlayTime =
                currentBulletAnimatorInfo.oldBulletsOffScreen.currentPlayTime
        } else {
            // The old bullets have been set to off screen already, we don't need to animate them again
            oldBulletsOffScreen.currentPlayTime =
                currentBulletAnimatorInfo.oldBulletsOffScreen.duration

            newBulletsOnScreen.currentPlayTime =
                currentBulletAnimatorInfo.newBulletsOnScreen.currentPlayTime
        }
        // Cancelling the old set runs its end listener, which emits the holder on the old subject.
        currentBulletAnimatorInfo.combinedBulletsAnimation.cancel()
    }

    /**
     * The view keeps showing the old bullets as it leaves and is rebound only once it is fully off
     * screen, so the swap is never visible.
     */
    private fun bulletsOffScreenAnimatorListenerAdapter(
        preInfoBulletsHolder: BulletsItemHolderInfo,
        postInfoBulletsHolder: BulletsItemHolderInfo
    ): AnimatorListenerAdapter {
        return object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binder.setupView(preInfoBulletsHolder.bullets)
            }

            override fun onAnimationEnd(animation: Animator) {
                binder.setupView(postInfoBulletsHolder.bullets)
            }
        }
    }

    /**
     * Reports on the caller's subject and forgets the finished set, so the next change starts
     * fresh.
     */
    private fun combinedAnimatorListenerAdapter(
        animationCompleteSubject: PublishSubject<RecyclerView.ViewHolder>
    ): AnimatorListenerAdapter {
        return object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationCompleteSubject.onNext(this@PrismBulletsComponentViewHolder)
                currentAnimation = null
            }
        }
    }

    /**
     * Built from the binder's current bullets, so it reflects whatever data was bound last.
     */
    override fun getItemInfoHolder(): RecyclerView.ItemAnimator.ItemHolderInfo =
        BulletsItemHolderInfo(binder.bullets())
}
