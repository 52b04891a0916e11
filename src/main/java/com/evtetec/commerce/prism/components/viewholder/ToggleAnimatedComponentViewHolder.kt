/*
 * Abstract base for component view holders that run their own animation between two snapshots of
 * their item state.
 */
package com.evtetec.commerce.prism.components.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import io.reactivex.subjects.PublishSubject

/**
 *  View holder for components that run their own animation when changing
 *  from one item state to another.
 */
abstract class ToggleAnimatedComponentViewHolder<Type : ComponentDetail>(
    view: View,
    componentBinder: ComponentViewBinder<Type>
) : ComponentViewHolder<Type>(view, componentBinder) {

    /**
     * Animates from the preInfo state to the postInfo state and reports completion on
     * animationCompleteSubject; the bullets subclass emits itself there, including when nothing
     * changed.
     */
    abstract fun animateChange(
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        animationCompleteSubject: PublishSubject<RecyclerView.ViewHolder>
    )

    /**
     * Returns a snapshot of the holder's current state, usable as either preInfo or postInfo.
     */
    abstract fun getItemInfoHolder(): RecyclerView.ItemAnimator.ItemHolderInfo
}
