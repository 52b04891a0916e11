/*
 * Sizes the bottom sheet window when it is created: a float dimension resource gives the width
 * either as a fraction of the display width or as the MATCH_PARENT value, and the height always
 * matches the parent.
 */
package com.melrolio.ui.widgets.bottomsheet

import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup

import com.melrolio.ui.widgets.R
import com.google.android.material.bottomsheet.BottomSheetDialog

open class WidgetBottomSheetDialog protected constructor() : BottomSheetDialog(null, 0) {

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Apply fixed widget for width. Set height to match parent
    val outValue = TypedValue()
    context.resources.getValue(R.dimen.widget_bottomsheet_pct_width, outValue, true)
    // Only float-typed values are accepted; a dimension or integer resource throws
    // NotFoundException naming the resource id and value type in hex.
    if (outValue.type != TypedValue.TYPE_FLOAT) {
      throw Resources.NotFoundException("Resource ID #0x${Integer.toHexString(R.dimen.widget_bottomsheet_pct_width)} type #0x${Integer.toHexString(outValue.type)} is not valid")
    }
    var fixedWidthPercNumeric = outValue.float

    // If the window or display is null, the point stays at 0,0, so any fractional width becomes 0
    // pixels.
    val point = Point()
    val display = this.window?.windowManager?.defaultDisplay
    display?.getSize(point)

    // MATCH_PARENT is -1, so a resource value of -1.0 skips scaling and is passed through;
    // otherwise, for example, 0.8 on a 1080-pixel-wide display gives 864.
    if (fixedWidthPercNumeric.toInt() != ViewGroup.LayoutParams.MATCH_PARENT) {
      fixedWidthPercNumeric *= point.x
    }
    this.window?.setLayout(fixedWidthPercNumeric.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
  }
}
