/*
 * Shows a screen in a bottom sheet dialog whose width is a resource-defined fraction of the usable
 * screen width. When the dialog is shown, its show listener finds the sheet's frame and resizes
 * it. In landscape the listener also opens the sheet fully expanded. View creation removes the dim
 * behind the dialog before the base class builds the content.
 */
package com.evtetec.commerce.screen

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.evtetec.commerce.screen.injection.ScreenBottomSheetDependencies
import com.evtetec.libCommerce.R
import com.evtetec.mvi.MviBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ScreenBottomSheetFragment : MviBottomSheetDialogFragment<ScreenBottomSheetDependencies>() {

    /**
     * Treats the receiver as a fraction of screen width and returns pixels. On API 30 and later it
     * subtracts the navigation bar and display cutout insets from the window bounds, while older
     * versions use the display size. Example: 0.5 on a 1080-pixel usable width gives 540.
     */
    private fun Float.calcWidthPercentage(): Int {
        val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
            windowMetrics.bounds.width() - (insets.left + insets.right)
        } else {
            val displaySize = Point()
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.getSize(displaySize)
            displaySize.x
        }
        // Multiply the new percentage * screen width in order to grab to width of the screen in pixels.
        return (screenWidth * this).toInt()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs each time the dialog is shown, so the frame is looked up and resized on every
        // appearance.
        dialog.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val bottomSheetInternal =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            val layoutParams = bottomSheetInternal.layoutParams
            val newWidthInPercentage = ResourcesCompat.getFloat(
                resources,
                R.dimen.paywall_bottom_sheet_width_percent
            )
            layoutParams.width = newWidthInPercentage.calcWidthPercentage()
            // Assigning the params back through the setter makes the new width take effect,
            // because changing the object alone does not request a layout.
            bottomSheetInternal.layoutParams = layoutParams
            // Only landscape forces the expanded state; in portrait the behavior keeps whatever
            // state it already has.
            if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The dim flag is cleared before the base class builds the view, so content behind the
        // sheet stays undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return super.onCreateViewInternal(inflater, container)
    }
}
