/*
 * Handles D-pad keys on one option row, moving focus between the option list, the alphabet filter
 * tabs and the fragment's buttons. Each branch tests the key code normalized by
 * KeyEventHelper.keyCodeOf. Every matched branch consumes the event, so only unmatched keys fall
 * through. The fragment's focusArea and keepFocus are the state these branches share.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import androidx.compose.material.r
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.c
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class OptionsItemKeyListener(
    private val adapter: OptionsAdapter,
    private val holder: OptionsAdapter.ItemViewHolder,
    private val sdkObjRef: Ref.ObjectRef<Any?>
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val uiProperty = adapter.uiProperty
        val hasButtons = adapter.hasButtons
        val fragment = adapter.fragment
        val container = holder.container
        if (KeyEventHelper.keyCodeOf(keyCode, event) == KeyEvent.KEYCODE_DPAD_RIGHT) {
            adapter.lastFocusedPosition = holder.adapterPosition
            // sdkObjRef.element is cast to JSONObject, so a null value throws here. If the object
            // has IS_EMPTY_OBJECT set to true and buttons exist, moving right stops, but
            // lastFocusedPosition has already been saved.
            if ((sdkObjRef.element as JSONObject).has("IS_EMPTY_OBJECT") && (sdkObjRef.element as JSONObject).optBoolean("IS_EMPTY_OBJECT") && hasButtons) {
                return true
            }
            fragment.focusArea = SdkListFragment.FocusArea.OTHER
            fragment.keepFocus = true
            fragment.cardsHolder?.setHighlighted(true)

            holder.textView.setTextColor(r.a(Color.GRAY, uiProperty?.buttonStyle?.focusedTextColorAlt))
            container.setBackgroundColor(r.a(Color.BLACK, uiProperty?.buttonStyle?.focusedBackgroundColorAlt))

            return true
        } else if (holder.adapterPosition == 0 && KeyEventHelper.keyCodeOf(
                keyCode,
                event
            ) == 25 // normalized "up" key
        ) {
            // Pressing up on the first row returns focus to the selected alphabet filter tab. If
            // the filter value is not recognized, the key is still consumed and focus stays on the
            // row.
            if (fragment.selectedAlphabetFilter == "A_F") {
                fragment.filterAlphabetAF.requestFocus()
                return true
            } else if (fragment.selectedAlphabetFilter == "G_L") {
                fragment.filterAlphabetGL.requestFocus()
                return true
            } else if (fragment.selectedAlphabetFilter == "M_R") {
                fragment.filterAlphabetMR.requestFocus()
                return true
            } else if (fragment.selectedAlphabetFilter == "S_Z") {
                fragment.filterAlphabetSZ.requestFocus()
                return true
            }
            return true
        } else if (holder.adapterPosition == adapter.items.size - 1 && KeyEventHelper.keyCodeOf(
                keyCode,
                event
            ) == 26 // normalized "down" key
        ) {
            // Pressing down on the last row moves to the BUTTONS area when buttons exist.
            // Otherwise the row's own container requests focus, so focus stays in the list.
            if (hasButtons) {
                fragment.keepFocus = false
                c.e(c.a)
                fragment.focusArea = SdkListFragment.FocusArea.BUTTONS
                return true
            } else {
                container.requestFocus()
                return true
            }
        } else if (KeyEventHelper.keyCodeOf(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_CENTER
        ) {
            // Center is consumed without any action, so the view's own key handling never receives
            // it.
            return true
        }
        return false
    }
}
