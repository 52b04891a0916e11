package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View

/**
 * [View.OnFocusChangeListener] for group rows in [PurposeListAdapter].
 *
 * Swaps the item's text/background colors between the "not focused" state and
 * the focus palette:
 *   - Focused  → the focus style's `focusTextColor` + `focusBgColor`, read
 *     from the adapter's data at focus time.
 *   - Unfocused → `defaultColor` (captured at bind time) + `bgColor`;
 *     `defaultColor` falls back to `#E8E8E8` when null.
 *
 * Colors are applied through [PurposeListAdapter.ColorApplier].
 *
 * @param holder       Row holder that gets recolored on focus change.
 * @param adapter      Host adapter, used to read the focus palette.
 * @param defaultColor Pre-focus text color captured at bind time.
 * @param bgColor      Pre-focus background color captured at bind time.
 */
class GroupFocusChangeListener(
    private val holder: PurposeListAdapter.ViewHolder,
    private val adapter: PurposeListAdapter,
    private val defaultColor: String?,
    private val bgColor: String,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            // Both focus colors are asserted non-null, so a null value throws NullPointerException
            // on focus gain.
            PurposeListAdapter.ColorApplier.applyColors(
                holder = holder,
                textColor = adapter.pcData.uiProperty.focusStyle.focusTextColor!!,
                bgColor = adapter.pcData.uiProperty.focusStyle.focusBgColor!!,
            )
        } else {
            // A null default text color falls back to #E8E8E8. The background always uses the
            // bound value.
            PurposeListAdapter.ColorApplier.applyColors(
                holder = holder,
                textColor = defaultColor ?: "#E8E8E8",
                bgColor = bgColor,
            )
        }
    }
}
