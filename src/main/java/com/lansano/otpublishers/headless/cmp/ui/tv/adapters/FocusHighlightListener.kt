/*
 * Recolors a purpose row as its focus changes. Gaining focus applies the adapter's button style
 * colors to the background, text and checkbox tint, and exposes the checkbox to accessibility.
 * Losing focus restores the row's own background color and the adapter's default text color, and
 * hides the checkbox from accessibility.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.View

class FocusHighlightListener(
    val holder: PurposesAdapter.ViewHolder,
    val adapter: PurposesAdapter,
    val backgroundColor: String
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val checkBox = holder.checkBox
        // Only the focused branch overwrites this, so losing focus always uses the adapter's
        // default text color.
        var textColor: String? = adapter.defaultTextColor
        if (hasFocus) {
            checkBox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            val pcProperty = adapter.uiProperty
            val functionHeaderButtonStyle = pcProperty?.buttonProperty
            val focusedBackgroundColor = functionHeaderButtonStyle?.backgroundColor
            textColor = functionHeaderButtonStyle?.textColor

            holder.container.setBackgroundColor(androidx.compose.material.r.a(0, focusedBackgroundColor))
            holder.textView.setTextColor(androidx.compose.material.r.a(0, textColor))

            PurposesAdapter.Companion.tintCheckBox(checkBox, androidx.compose.material.r.a(0, textColor))

        } else {

            holder.container.setBackgroundColor(androidx.compose.material.r.a(Color.BLACK, backgroundColor))
            checkBox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

            holder.textView.setTextColor(androidx.compose.material.r.a(Color.GRAY, textColor))
            PurposesAdapter.Companion.tintCheckBox(checkBox, androidx.compose.material.r.a(Color.GRAY, textColor))
        }
    }
}
