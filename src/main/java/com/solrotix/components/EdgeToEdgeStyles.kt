/*
 * Picks which edge a layer sticks to from whichever side of the insets is nonzero.
 */
package com.solrotix.components

import android.view.Gravity
import androidx.core.graphics.Insets

class EdgeToEdgeStyles {
  object GravityResolver {
    fun resolveGravity(insets: Insets): Int {
      // Sides are checked left, right, top, bottom; (0,0,0,48) gives BOTTOM and all zero gives
      // NO_GRAVITY.
      if (insets.left != 0) return Gravity.LEFT
      if (insets.right != 0) return Gravity.RIGHT
      if (insets.top != 0) return Gravity.TOP
      if (insets.bottom != 0) return Gravity.BOTTOM

      return Gravity.NO_GRAVITY
    }
  }
}
