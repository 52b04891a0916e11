/*
 * Renders a list of HTML bullet strings as rows separated by divider views inside one
 * LinearLayout. It animates a change between two bullet lists by sliding the content off to the
 * left, swapping the text when that slide ends, and sliding it back. The item animator captures
 * the bullets through getItemInfoHolder before and after a change and hands both snapshots to
 * animateChange. The running animation is kept in currentAnimation, so a change that arrives
 * mid-animation resumes from the current position instead of jumping. Completion is reported to
 * the item animator through the given subject.
 */
package com.evtetec.commerce.screen.view.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.screen.view.PrismBullets
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.commerce.screen.view.ToggleableViewHolder
import com.evtetec.libCommerce.R
import io.reactivex.subjects.PublishSubject

internal const val DURATION = 100L

internal class PrismBulletsViewHolder(itemView: View) :
    ToggleableViewHolder<PrismBullets>(itemView) {
    /**
     * Last list applied by setupView. Its size decides whether existing rows can be reused, and
     * getItemInfoHolder snapshots it.
     */
    private var bullets = PrismBullets(emptyList())
    /**
     * Animation in progress, or null when none; the combined animation's end listener resets it.
     */
    private var currentAnimation: BulletAnimatorInfo? = null

    /**
     * The old bullets are shown when the slide-off starts, and the new ones replace them when it
     * ends, so the text changes while the content is off screen.
     */
    private fun bulletsOffScreenAnimatorListenerAdapter(
        preInfoBulletsHolder: BulletsItemHolderInfo,
        postInfoBulletsHolder: BulletsItemHolderInfo
    ): AnimatorListenerAdapter {
        return object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setupView(preInfoBulletsHolder.bullets)
            }

            override fun onAnimationEnd(animation: Animator) {
                setupView(postInfoBulletsHolder.bullets)
            }
        }
    }

    private fun combinedAnimatorListenerAdapter(
        animationCompleteSubject: PublishSubject<RecyclerView.ViewHolder>
    ): AnimatorListenerAdapter {
        return object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationCompleteSubject.onNext(this@PrismBulletsViewHolder)
                currentAnimation = null
            }
        }
    }

    /**
     * When the old slide-off is still running, the new slide-off continues from the same play
     * time. When the old animation is already in its slide-on half, the new slide-off is set to
     * its full duration (content already off) and the new slide-on takes over the old slide-on
     * time. For example, an old slide-on at 40 ms gives a new slide-off at 100 ms and a new
     * slide-on at 40 ms.
     */
    private fun setCurrentAnimation(
        currentBulletAnimatorInfo: BulletAnimatorInfo,
        oldBulletsOffScreen: ObjectAnimator,
        newBulletsOnScreen: ObjectAnimator
    ) {
        if (currentBulletAnimatorInfo.oldBulletsOffScreen.isRunning) {
            oldBulletsOffScreen.currentPlayTime = currentBulletAnimatorInfo.oldBulletsOffScreen.currentPlayTime
        } else {
            oldBulletsOffScreen.currentPlayTime = currentBulletAnimatorInfo.oldBulletsOffScreen.duration
            newBulletsOnScreen.currentPlayTime = currentBulletAnimatorInfo.newBulletsOnScreen.currentPlayTime
        }
        currentBulletAnimatorInfo.combinedBulletsAnimation.cancel()
    }

    /**
     * Snapshot of the bullets that the item animator holds for the states before and after a
     * change.
     */
    data class BulletsItemHolderInfo(val bullets: PrismBullets) : RecyclerView.ItemAnimator.ItemHolderInfo()

    /**
     * Additional bullet-specific state that is stored in order for animations to be
     * preemptable
     */
    data class BulletAnimatorInfo(
        val combinedBulletsAnimation: Animator,
        val oldBulletsOffScreen: ObjectAnimator,
        val newBulletsOnScreen: ObjectAnimator
    )

    /**
     * Rows sit at even child indexes and dividers at odd ones, so bullet i is child i*2. A reused
     * row only gets new text; its text appearance stays as set when it was inflated.
     */
    private fun setupView(bullets: PrismBullets) {
        /**
         * Changing the list length drops all rows, because rows and dividers would otherwise be
         * misplaced; equal lists reuse existing rows.
         */
        if (this.bullets.textItems.size != bullets.textItems.size) {
            itemView.findViewById<LinearLayout>(R.id.content).removeAllViews()
        }
        this.bullets = bullets
        bullets.textItems.forEachIndexed { index, html ->

            val child = itemView.findViewById<LinearLayout>(R.id.content)
                .getChildAt(index * 2)
            val content = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

            if (child != null) {
                child.findViewById<TextView>(R.id.bullet_text)!!.text = content
            } else {
                val childItemView = LayoutInflater.from(itemView.context).inflate(R.layout.commerce_bullet_item, null)
                childItemView.findViewById<TextView>(R.id.bullet_text).text = content
                childItemView.findViewById<TextView>(R.id.bullet_text).applyTextAppearance(bullets.textAppearance)

                itemView.findViewById<LinearLayout>(R.id.content).addView(childItemView)

                // add a divider between bullets
                if (index < bullets.textItems.size - 1) {
                    val divider = View(itemView.context)
                    val sizeDivider = itemView.context.resources.getDimension(R.dimen.commerce_decorator_height).toInt()
                    divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sizeDivider)
                    itemView.findViewById<LinearLayout>(R.id.content).addView(divider)
                }
            }
        }
    }

    override fun bind(itemData: ScreenViewHolderItemData<PrismBullets>) {
        setupView(itemData.screenItem)
    }

    override fun unbind() {}

    override fun getItemInfoHolder(): RecyclerView.ItemAnimator.ItemHolderInfo {
        return BulletsItemHolderInfo(bullets)
    }

    /**
     *
     * Slide out old bullet points and slide in the new ones.
     */
    override fun animateChange(
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        animationCompleteSubject: PublishSubject<RecyclerView.ViewHolder>
    ) {
        val preInfoBulletsHolder = preInfo as BulletsItemHolderInfo
        val postInfoBulletsHolder = postInfo as BulletsItemHolderInfo
        // Identical text lists skip the animation but still report completion, so the item
        // animator is not left waiting.
        if (preInfoBulletsHolder.bullets.textItems == postInfoBulletsHolder.bullets.textItems) {
            animationCompleteSubject.onNext(this)
            return
        }
        // Slide off bullets
        val oldBulletsOffScreen = ObjectAnimator.ofFloat(
            itemView.findViewById(R.id.content),
            View.TRANSLATION_X,
            -(itemView.findViewById<LinearLayout>(R.id.content).x + itemView.findViewById<LinearLayout>(R.id.content).width)
        )

        // Slide on bullet
        val newBulletsOnScreen = ObjectAnimator.ofFloat(
            itemView.findViewById(R.id.content),
            View.TRANSLATION_X,
            0f
        ).apply { duration = 100L }
        // Each half lasts 100 ms, so a full change takes 200 ms. The slide-off target -(x + width)
        // moves the content fully past the left edge; for example, x 16 and width 300 give -316.
        oldBulletsOffScreen.duration = 100L

        val combinedBulletsAnimation = AnimatorSet().apply {
            playSequentially(oldBulletsOffScreen, newBulletsOnScreen)
        }
        val bulletsOffScreenAnimatorListenerAdapter = bulletsOffScreenAnimatorListenerAdapter(
            preInfoBulletsHolder,
            postInfoBulletsHolder
        )
        // The text-swap listener is attached to the slide-off only, so the swap happens between
        // the two halves.
        oldBulletsOffScreen.addListener(bulletsOffScreenAnimatorListenerAdapter)
        val oldCombinedAnimatorListenerAdapter = combinedAnimatorListenerAdapter(animationCompleteSubject)
        combinedBulletsAnimation.addListener(oldCombinedAnimatorListenerAdapter)
        // This must run before currentAnimation is replaced. Cancelling the old set fires its end
        // listener, which sets currentAnimation to null and reports completion; done later, that
        // listener would wipe out the new record.
        currentAnimation?.let { currentBulletAnimatorInfo ->
            setCurrentAnimation(currentBulletAnimatorInfo, oldBulletsOffScreen, newBulletsOnScreen)
        }
        currentAnimation = BulletAnimatorInfo(combinedBulletsAnimation, oldBulletsOffScreen, newBulletsOnScreen)
        // start animation
        combinedBulletsAnimation.start()
    }
}
