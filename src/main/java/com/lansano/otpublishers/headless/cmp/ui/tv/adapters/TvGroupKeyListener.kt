/*
 * Routes key presses on a group row by mapping each one through KeyEventHelper.resolveKeyCode and
 * comparing the result. A right press moves the user into the purpose panel. It saves the row
 * position in the adapter and in the fragment arguments, switches the focus area, adds a resume
 * observer and recolors the row. A center press goes to the bottom sheet. The codes 25 and 26 are
 * caught only on the first and last rows. Returning true consumes the key, and false leaves it to
 * the view.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonStyle
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonsLayout
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.ActionHandler
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.LifecycleResumeObserver

/**
 * [View.OnKeyListener] for the TV group list.
 *
 * @param adapter           The [GroupListAdapter] backing the group list.
 * @param holder            This [GroupListAdapter.GroupViewHolder].
 * @param menuProperty      The menu styling, fetched from [com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty.getMenuProperty]
 */
internal class TvGroupKeyListener(
    private val adapter: GroupListAdapter,
    private val holder: GroupListAdapter.GroupViewHolder,
    private val menuProperty: ButtonStyle,
) : View.OnKeyListener {
    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        val fragment = adapter.fragment
        // The position is read at key time, so a recycled row reports where it is now.
        val position = holder.adapterPosition
        if (KeyEventHelper.resolveKeyCode(
                keyCode,
                event!!,
            ) == KeyEvent.KEYCODE_DPAD_RIGHT
        ) {
            // GroupListAdapter.onViewAttachedToWindow uses this to refocus this row when its view
            // is attached again.
            adapter.setFocusedPosition(position)
            fragment.focusArea = ActionHandler.PurposeFocusArea.OTHER
            fragment.setPurposeFocused(true)

            fragment.hostFragment?.lifecycle?.addObserver(
                LifecycleResumeObserver(
                    fragment,
                ),
            )
            val bundle = Bundle()
            // For example, row 3 stores 3. A new Bundle replaces any earlier arguments.
            bundle.putInt("OT_FOCUSED_PC_LIST_ITEM", position)
            fragment.setArguments(bundle)
            // The selected palette, not the focus palette, marks the row the user left.
            holder.layout.setBackgroundColor(
                Color.parseColor(
                    menuProperty.selectedBgColor,
                ),
            )
            holder.textView.setTextColor(Color.parseColor(menuProperty.selectedTextColor))
            return true
        }
        if (KeyEventHelper.resolveKeyCode(
                keyCode,
                event,
            ) == 24
        ) {
            // There is no return here, so the same event still runs through the checks below.
            fragment.recyclerAdapter?.notifyDataSetChanged()
        }
        if (KeyEventHelper.resolveKeyCode(
                keyCode,
                event,
            ) == KeyEvent.KEYCODE_DPAD_CENTER
        ) {
            fragment.bottomSheetFragment?.handleButtonAction(KeyEvent.KEYCODE_DPAD_CENTER)
            return true
        }
        // This applies only to the first row, and only when there is no back button. Otherwise
        // this branch is skipped.
        if (position == 0 &&
            KeyEventHelper.resolveKeyCode(
                keyCode,
                event,
            ) == 25 && !adapter.hasBackButton
        ) {
            // Keeps focus on this row and consumes the key, so focus does not leave the list.
            holder.itemView.requestFocus()
            return true
        } else if (position == adapter.groups.length() - 1 &&
            KeyEventHelper.resolveKeyCode(
                keyCode,
                event,
            ) == 26
        ) {
            // On the last row, focus moves to the buttons area when buttons exist. Otherwise it
            // stays on this row.
            if (adapter.hasButtons) {
                fragment.setPurposeFocused(false)
                TvButtonsLayout.e(fragment.getButtonList())
                fragment.focusArea = ActionHandler.PurposeFocusArea.BUTTONS
                return true
            }
            holder.itemView.requestFocus()
            return true
        }
        // Any other key gets the view's default handling.
        return false
    }
}
