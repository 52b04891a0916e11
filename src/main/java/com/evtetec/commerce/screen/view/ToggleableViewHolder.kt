/*
 * Row holder for toggle items that supplies its own animation state snapshot and runs a change
 * animation between two snapshots, given a PublishSubject of view holders to publish on.
 */
package com.evtetec.commerce.screen.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

abstract class ToggleableViewHolder<D : ScreenItem>(itemView: View) : ScreenViewHolder<D>(itemView) {
    abstract fun getItemInfoHolder(): RecyclerView.ItemAnimator.ItemHolderInfo

    abstract fun animateChange(
        oldHolderInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        newHolderInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        animatorFinishedSubject: PublishSubject<RecyclerView.ViewHolder>
    )
}
