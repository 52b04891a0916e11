/*
 * Draws one dashed line segment at y 0, using the given dash intervals and color.
 */
package com.solrotix.image.selector.ui

import android.graphics.DashPathEffect

class DashedLineDrawer(
  val intervals: FloatArray,
  val phase: Float,
  val color: Long
) : Function1<androidx.compose.ui.graphics.drawscope.e, Unit> {

  override fun invoke(drawScope: androidx.compose.ui.graphics.drawscope.e) {
    val start = androidx.compose.ui.geometry.f.a(0f, 0f)
    // The end point keeps y at 0, so the line is horizontal; its x comes from k.d applied to
    // drawScope.u().
    val end = androidx.compose.ui.geometry.f.a(androidx.compose.ui.geometry.k.d(drawScope.u()), 0f)
    // DashPathEffect receives the intervals with a fixed offset of 0, not the phase field.
    val pathEffect = androidx.compose.ui.graphics.s0(
      DashPathEffect(intervals, 0f)
    )
    // The phase value is passed through drawScope.b1 and then used as the stroke width argument.
    val strokeWidth = drawScope.b1(phase)
    androidx.compose.ui.graphics.drawscope.d.f(drawScope, color, start, end, strokeWidth, pathEffect, 464)
  }
}
