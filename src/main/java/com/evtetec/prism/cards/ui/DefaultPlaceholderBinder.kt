package com.evtetec.prism.cards.ui

import android.animation.TimeAnimator
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import com.evtetec.extension.takeIfInstance
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentBinderUtils
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.card.contentOrNull
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.CardStackedRegularBinding
import com.evtetec.prism.cards.databinding.CardStackedRegularPlaceholderBinding
import io.reactivex.Observable

/**
 * Binds the placeholder card and loops a fade of its image, title and subtitle until the card view
 * is detached from its window.
 */
class DefaultPlaceholderBinder(
    private val view: View
) : ComponentViewBinder<ComponentDetail.Card.Placeholder> {
    override fun bind(cardData: ComponentData<ComponentDetail.Card.Placeholder>): Observable<ComponentAction> {
        return when (cardData) {
            is ComponentData.Card -> {
                // The binding is built from the view passed in.
                val binding = CardStackedRegularPlaceholderBinding.bind(view)
                val container = binding.container

                // Content that is not a PlaceholderPosition falls back to position 0, which means
                // no stagger.
                val position =
                    cardData.contentOrNull()?.takeIfInstance(PlaceholderPosition::class)?.position ?: 0

                setPlaceholderValues(container)
                val timeAnimator = TimeAnimator()
                timeAnimator.setTimeListener { _: TimeAnimator, _: Long, _: Long ->
                    val timeMs =
                        (AnimationUtils.currentAnimationTimeMillis() - position * ANIMATION_OFFSET) % FADE_DURATION

                    // Alpha rises over the first 600 ms of the loop and falls over the last 500
                    // ms. With position 0 and timeMs 850, fraction is 1 - 250/500 = 0.5.
                    val fraction =
                        if (timeMs <= FADE_OUT_DURATION) {
                            timeMs / FADE_OUT_DURATION.toFloat()
                        } else {
                            1 - (timeMs - FADE_OUT_DURATION) / FADE_IN_DURATION.toFloat()
                        }

                    container.image.alpha = fraction
                    container.title.alpha = fraction
                    container.subtitle1.alpha = fraction
                }

                timeAnimator.start()
                val view = container.root
                // A view that is not attached will never get a detach callback, so the animator is
                // cancelled at once rather than left running.
                if (!view.isAttachedToWindow) {
                    timeAnimator.cancel()
                } else view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Unit
                    override fun onViewDetachedFromWindow(v: View) {
                        // The listener removes itself first so that it fires only once per bind.
                        view.removeOnAttachStateChangeListener(this)
                        timeAnimator.cancel()
                    }
                })
                // The placeholder emits no actions and never completes.
                Observable.never()
            }
            else -> Observable.never()
        }
    }

    private fun setPlaceholderValues(container: CardStackedRegularBinding) {
        // The number of attributes that are used to fill the view can vary depending on the page
        // and therefore the visibility of some items should be handled if necessary. Set the values
        // of graphics here including background color that can be used for placeholders.
        val placeholderColor =
            view.context.getColor(R.color.grey_90)
        container.image.setBackgroundColor(placeholderColor)
        container.title.setBackgroundColor(placeholderColor)
        container.subtitle1.setBackgroundColor(placeholderColor)
        // The placeholder shows only one subtitle box.
        container.subtitle2.visibility = View.GONE

        // These ConstraintSet methods are necessary in order to change the MatchConstraintPercentWidth value  of
        // Title and Subtitle1 boxes programmatically.
        val set = ConstraintSet()
        // The clone copies the container's current constraints, and only the percent widths of the
        // title and subtitle1 are changed before applyTo, so the clone is needed to keep every
        // view's layout.
        set.clone(container.regularStackedContainer)
        val percentTitleWidth = TypedValue()
        // Passing true resolves references, so the dimen must resolve to a float value for
        // TypedValue.float to give the percent.
        view.context.resources.getValue(
            R.dimen.card_placeholder_title_width,
            percentTitleWidth,
            true
        )
        val percentSubtitle1Width = TypedValue()
        view.context.resources.getValue(
            R.dimen.card_placeholder_subtitle1_width,
            percentSubtitle1Width,
            true
        )
        set.getConstraint(container.title.id).layout.widthPercent =
            percentTitleWidth.float
        set.getConstraint(container.subtitle1.id).layout.widthPercent =
            percentSubtitle1Width.float
        set.applyTo(container.regularStackedContainer)
    }

    override fun unbind() {
        ComponentBinderUtils.clearBinding(this)
    }
}

// One loop of the animation is the sum of its two phases so that it can repeat seamlessly.
private const val FADE_OUT_DURATION = 600 // The number of ms in which the alpha rises from 0 to 1
private const val FADE_IN_DURATION = 500 // The number of ms in which the alpha falls back to 0
private const val FADE_DURATION = 1100 // The number of ms of one full loop
private const val ANIMATION_OFFSET = 70 // The number of ms to stagger the different placeholders
