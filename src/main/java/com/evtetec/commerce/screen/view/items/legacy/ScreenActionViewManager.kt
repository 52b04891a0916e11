/*
 * Lays out a horizontal row of tappable text actions in the item's actionContainer and forwards
 * each tap as a ScreenEvent. For each action, render inflates a view, gives it a new id, sets its
 * text and separator, subscribes to its clicks and adds it to the container, while
 * applyConstraints adds its edge connections to one shared ConstraintSet. After the loop the set
 * either becomes a packed chain or is applied directly. Click subscriptions gather in the
 * manager's CompositeDisposable.
 */
package com.evtetec.commerce.screen.view.items.legacy

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.commerce.screen.view.TextActionData
import com.evtetec.libCommerce.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

class ScreenActionViewManager(
    private val itemView: View
) {

    private val container = itemView.findViewById<ConstraintLayout>(R.id.actionContainer)
    private val compositeDisposable = CompositeDisposable()

    // The first (or only) view starts at the container, every other one follows the previous view.
    private fun applyConstraints(index: Int, count: Int, constraintSet: ConstraintSet, viewId: Int, previousId: Int) {
        // Cloning copies the container's live constraints, including views added in earlier loop
        // passes, before one more connection is added; a single action is pinned to both container
        // edges.
        constraintSet.clone(container)

        if (index == 0 || count == 1) {
            constraintSet.connect(viewId, ConstraintSet.LEFT, container.id, ConstraintSet.LEFT, 0)

            if (index == count - 1) {
                constraintSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            }
        } else {
            constraintSet.connect(viewId, ConstraintSet.LEFT, previousId, ConstraintSet.RIGHT, 0)
        }
    }

    private fun chainActionViews(constraintSet: ConstraintSet, actionViewIds: IntArray) {
        constraintSet.createHorizontalChainRtl(
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            actionViewIds,
            null,
            ConstraintSet.CHAIN_PACKED
        )
        constraintSet.applyTo(container)
    }

    internal fun render(action: TextActionData, eventSubject: Subject<ScreenEvent>) {
        render(listOf(action), eventSubject)
    }

    internal fun render(actions: List<TextActionData>, intentSubject: Subject<ScreenEvent>) {
        var lastActionViewId = 0
        val actionViewIds = IntArray(actions.size)
        val constraintSet = ConstraintSet()

        actions.forEachIndexed { index, data ->
            val view = LayoutInflater.from(itemView.context)
                .inflate(
                    R.layout.commerce_screen_action,
                    null
                )
            // All views come from one layout and share its ids, so each gets a generated id that
            // the ConstraintSet and the chain can tell apart.
            view.id = View.generateViewId()
            actionViewIds[index] = view.id

            view.findViewById<TextView>(R.id.separatorTv).text = itemView.context.getText(R.string.screen_action_separator)
            // With four actions, indices 0 and 1 show the separator, 2 is even and hidden, and 3
            // is last and hidden; a single action shows none.
            view.findViewById<TextView>(R.id.separatorTv).isVisible =
                actions.size > 1 && (index == 0 || index % 2 != 0) && index != actions.size - 1
            view.findViewById<TextView>(R.id.actionTv).text = data.actionText

            if (actions.size == 1) {
                view.findViewById<TextView>(R.id.actionTv).setPadding(0, 0, 0, 0)
            }

            compositeDisposable.add(view.findViewById<TextView>(R.id.actionTv)
                .clicks()
                .subscribe {
                    intentSubject.onNext(data.event)
                })

            container.addView(view)

            applyConstraints(index, actions.size, constraintSet, view.id, lastActionViewId)
            lastActionViewId = view.id
        }

        // Two or more actions are packed into a chain between the parent edges, and
        // chainActionViews applies the set; one action only needs its own constraints applied.
        if (actions.size > 1) {
            chainActionViews(constraintSet, actionViewIds)
        } else {
            constraintSet.applyTo(container)
        }
    }
}
