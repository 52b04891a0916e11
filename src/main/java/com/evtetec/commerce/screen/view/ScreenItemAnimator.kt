/*
 * Extends the default item animator so that toggle view holders animate their own changes. For
 * those holders, the holder supplies the layout info recorded before and after layout and runs the
 * change animation itself. The holder signals that it is done by emitting itself on a subject, and
 * a subscription made at construction turns each emission into dispatchChangeFinished. Every other
 * holder takes the default path. Once destroy drops that subscription, finish reports from holders
 * no longer reach the animator.
 */
package com.evtetec.commerce.screen.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.prism.components.viewholder.ToggleAnimatedComponentViewHolder
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class ScreenItemAnimator : DefaultItemAnimator() {

    /**
     * Handed to each toggle holder in animateChange; each emission is a holder whose own animation
     * has ended.
     */
    private val animationFinishedSubject = PublishSubject.create<RecyclerView.ViewHolder>()

    private var disposable: Disposable? = null

    init {
        // Toggle view holders run their own change animation and report back here when done.
        disposable = animationFinishedSubject.hide().map { dispatchChangeFinished(it, false) }.subscribe()
    }

    /**
     * Returning true lets RecyclerView keep one holder for both the old and new state, so a change
     * animates the existing views instead of cross-fading two holders.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = true

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: MutableList<Any?>
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        // Toggle holders supply their own ItemHolderInfo, and that is what animateChange later
        // receives as preInfo and postInfo.
        return if (viewHolder is ToggleAnimatedComponentViewHolder<*>) {
            viewHolder.getItemInfoHolder()
        } else {
            super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
        }
    }

    override fun recordPostLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        return if (viewHolder is ToggleAnimatedComponentViewHolder<*>) {
            viewHolder.getItemInfoHolder()
        } else {
            super.recordPostLayoutInformation(state, viewHolder)
        }
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        return when (newHolder) {
            is ToggleAnimatedComponentViewHolder<*> -> {
                newHolder.animateChange(preInfo, postInfo, animationFinishedSubject)
                // False tells RecyclerView that nothing is queued for runPendingAnimations; the
                // change is finished later, when the holder emits on the subject.
                false
            }
            else -> super.animateChange(oldHolder, newHolder, preInfo, postInfo)
        }
    }

    fun destroy() {
        disposable?.dispose()
    }
}
