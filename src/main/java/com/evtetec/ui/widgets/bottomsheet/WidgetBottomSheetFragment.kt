/*
 * Base fragment whose dialog is a WidgetBottomSheetDialog built from the subclass's width resource
 * id, the fragment's theme and its useSmallestWidth setting.
 */
package com.evtetec.ui.widgets.bottomsheet

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class WidgetBottomSheetFragment : BottomSheetDialogFragment() {

    abstract val bottomSheetWidth: Int

    open val useSmallestWidth = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return WidgetBottomSheetDialog(bottomSheetWidth, requireContext(), theme, useSmallestWidth)
    }
}
