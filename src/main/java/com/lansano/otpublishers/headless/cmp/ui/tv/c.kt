/*
 * Arranges the visible confirm, accept and reject buttons of a TV screen in the order set by
 * position data s, either as a weighted horizontal row (c) or as a vertical stack with an optional
 * divider (b), and wires key focus between neighbours. Both arrange calls replace the cached list
 * a, which f reads for the first button's id, so f returns -1 until c or b has run; e focuses the
 * first button of whatever list it is given.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv

import android.content.res.Resources
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.UI.Helper.k
import com.lansano.otpublishers.headless.UI.UIProperty.s

object c {

    /**
     * position holds the sort key after clamping; isConfirmButton lets b find the confirm button
     * when placing the divider.
     */
    data class ButtonWithPosition(
        val position: Int,
        val view: Button,
        val isConfirmButton: Boolean
    )

    // Cache the arranged buttons for reuse
    var a = listOf<ButtonWithPosition>()

    fun c(
        container: LinearLayout,
        confirmButton: Button,
        acceptButton: Button,
        rejectButton: Button,
        pcButtonsPositionData: s?,
        resources: Resources
    ): List<ButtonWithPosition> {
        /**
         * Only VISIBLE buttons enter, and a missing or negative position becomes 0. sortedBy is
         * stable, so ties keep confirm, accept, reject order; e.g. confirm 2, accept 0, reject 1
         * gives accept, reject, confirm.
         */
        val buttonList = listOfNotNull(
            confirmButton.takeIf { it.visibility == View.VISIBLE }?.let { Triple(pcButtonsPositionData?.N?.n?.takeIf { it >= 0 } ?: 0, it, true)},
            acceptButton.takeIf { it.visibility == View.VISIBLE }?.let { Triple(pcButtonsPositionData?.L?.n?.takeIf { it >= 0 } ?: 0, it, false)},
            rejectButton.takeIf { it.visibility == View.VISIBLE }?.let { Triple(pcButtonsPositionData?.M?.n?.takeIf { it >= 0 } ?: 0, it, false)}
        ).sortedBy { it.first }.map { (position, button, isConfirm) ->
            ButtonWithPosition(position, button, isConfirm)
        }
        /**
         * Overwrites the cache read by f on every call.
         */
        a = buttonList

        // Remove all buttons from the container
        container.removeView(confirmButton)
        /**
         * All three are removed but only visible ones are added back, so a hidden button leaves
         * the container.
         */
        container.removeView(acceptButton)
        container.removeView(rejectButton)

        // Add buttons back in order with their layout params
        buttonList.forEachIndexed { index, buttonWithPosition ->
            val isLast = index == buttonList.lastIndex
            // Horizontal params: equal weights share the row width, and every button but the last
            // gets an end margin as the gap.
            val layoutParams = a(isLast, true, resources)
            val button = buttonWithPosition.view
            button.maxLines = 3
            button.ellipsize = TextUtils.TruncateAt.END
            // Inserting at index puts the buttons ahead of any other children left in the
            // container.
            container.addView(button, index, layoutParams)
        }

        // Assign focus navigation for each button to its neighbours
        if (buttonList.isNotEmpty()) {
            buttonList.forEachIndexed { index, buttonWithPosition ->
                val buttonView = buttonWithPosition.view
                // Down focus stays on the same button; left and right go to the neighbours, and
                // each end of the row points at itself.
                buttonView.nextFocusDownId = buttonView.id
                val left = if (index == 0) buttonView.id else buttonList[index - 1].view.id
                val right = if (index == buttonList.size - 1) buttonView.id else buttonList[index + 1].view.id
                k.a(left, buttonView)
                k.b(right, buttonView)
            }
        }

        container.post(MaxItemHeightTask())

        return buttonList
    }

    fun b(
        container: LinearLayout,
        confirmButton: Button,
        acceptButton: Button,
        rejectButton: Button,
        scrollAnchor: View?,
        divider: View,
        pcButtonsPositionData: s?,
        resources: Resources
    ): List<ButtonWithPosition> {
        // Same visibility filter and position clamping as in c.
        val buttonList = listOfNotNull(
            confirmButton.takeIf { it.visibility == View.VISIBLE }?.let { Triple(pcButtonsPositionData?.N?.n?.takeIf { it >= 0 } ?: 0, it, true) },
            acceptButton.takeIf { it.visibility == View.VISIBLE }?.let { Triple(pcButtonsPositionData?.L?.n?.takeIf { it >= 0 } ?: 0, it, false) },
            rejectButton.takeIf { it.visibility == View.VISIBLE }?.let { Triple(pcButtonsPositionData?.M?.n?.takeIf { it >= 0 } ?: 0, it, false) }
        )

        val sortedButtonList = buttonList.sortedBy { it.first }.map {
            ButtonWithPosition(it.first, it.second, it.third)
        }
        a = sortedButtonList

        val confirmButtonPosition = sortedButtonList.indexOfFirst { it.isConfirmButton }
        // indexOfFirst gives -1 when confirm is not visible, which never counts as middle.
        val isConfirmPositionMiddle = confirmButtonPosition > 0 && confirmButtonPosition < sortedButtonList.lastIndex

        // The divider sets confirm apart only when confirm sits at an end of two or more buttons;
        // with confirm in the middle it is hidden.
        val shouldShowDivider = sortedButtonList.size > 1 && !isConfirmPositionMiddle
        divider.visibility = if (shouldShowDivider) View.VISIBLE else View.GONE

        // Remove all views
        container.removeView(divider)
        container.removeView(acceptButton)
        container.removeView(rejectButton)
        container.removeView(confirmButton)

        val dividerLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.ot_tv_divider_height)
        ).apply {
            bottomMargin = resources.getDimensionPixelSize(R.dimen.ot_margin_medium)
        }
        sortedButtonList.forEachIndexed { index, buttonWithPosition ->
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = resources.getDimensionPixelSize(R.dimen.ot_margin_medium)
            }
            val buttonView = buttonWithPosition.view
            buttonView.maxLines = 3
            buttonView.ellipsize = TextUtils.TruncateAt.END
            // Confirm last: the divider goes just before it, e.g. accept 0, reject 1, confirm 2
            // gives accept, reject, divider, confirm.
            if (shouldShowDivider && confirmButtonPosition == sortedButtonList.lastIndex && index == confirmButtonPosition)
                container.addView(divider, dividerLayoutParams) // Reject Confirm combination - add divider before confirm
            container.addView(buttonView, layoutParams)
            // Confirm first: the divider goes right after it. With no visible confirm neither
            // branch runs, so a divider set VISIBLE stays out of the container.
            if (shouldShowDivider && buttonWithPosition.isConfirmButton && index < sortedButtonList.size - 1)
                container.addView(divider, dividerLayoutParams) // Accept/Reject Confirm combination - add divider after confirm
        }

        // Vertical stack, so focus is wired up and down rather than left and right.
        d(
            focusAnchor = scrollAnchor,
            buttonList = sortedButtonList
        )
        return sortedButtonList
    }

    fun e(buttons: List<ButtonWithPosition>) {
        if (buttons.isNotEmpty()) buttons.firstOrNull()?.view?.requestFocus()
    }

    /**
     * For a vertical list: the first button's up goes to focusAnchor when it is visible, else to
     * itself; the last button's down stays on itself; middle buttons point at both neighbours.
     */
    fun d(focusAnchor: View?, buttonList: List<ButtonWithPosition>) {
        if (buttonList.isNotEmpty()) {
            buttonList.forEachIndexed { index, buttonWithPosition ->
                val buttonView = buttonWithPosition.view
                // A single button matches index 0 first, so it never reaches the size - 1 branch
                // that reads index - 1.
                when (index) {
                    0 -> {
                        // first -> up and down
                        val upId =
                            if (focusAnchor != null && focusAnchor.visibility == View.VISIBLE) focusAnchor.id else buttonView.id
                        buttonView.nextFocusUpId = upId
                        buttonView.nextFocusDownId =
                            if (buttonList.size > 1) buttonList[1].view.id else buttonView.id
                    }

                    buttonList.size - 1 -> {
                        // last -> up only, down stays on itself
                        val upId = buttonList[index - 1].view.id
                        buttonView.nextFocusUpId = upId
                        buttonView.nextFocusDownId = buttonView.id
                    }

                    else -> {
                        // middle -> up and down
                        val upId = buttonList[index - 1].view.id
                        val downId = buttonList[index + 1].view.id
                        buttonView.nextFocusUpId = upId
                        buttonView.nextFocusDownId = downId
                    }
                }
                // Passes each button's own id to k.b, where c passes the right-hand neighbour's
                // id.
                k.b(buttonView.id, buttonView)
            }
        }
    }

    fun f(): Int {
        // -1 when no arrange call has run yet or the last one found no visible button.
        return a.firstOrNull()?.view?.id ?: -1
    }

    /**
     * Horizontal: width 0 with weight 1 shares the row equally, and only non-last buttons get an
     * end margin; vertical: full width with a bottom margin and no end margin.
     */
    fun a(isLast: Boolean, horizontal: Boolean, resources: Resources): LinearLayout.LayoutParams {
        val w = if (horizontal) 0 else LinearLayout.LayoutParams.MATCH_PARENT
        return LinearLayout.LayoutParams(
            w,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            if (horizontal) weight = 1f
            marginStart = 0
            topMargin = 0
            marginEnd = when {
                horizontal && !isLast -> resources.getDimensionPixelSize(R.dimen.ot_margin_medium)
                else -> 0
            }
            bottomMargin = when {
                !horizontal -> resources.getDimensionPixelSize(R.dimen.ot_margin_medium)
                else -> 0
            }
            gravity = Gravity.CENTER_VERTICAL
        }
    }
}
