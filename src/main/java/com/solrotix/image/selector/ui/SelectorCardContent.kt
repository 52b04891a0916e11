/*
 * Builds a card body: a Box filled with colors.backgroundColor that holds a Column with the vector
 * icon, the title and subtitle strings, and a full-width button. The button runs onClick and shows
 * CardButtonLabel(label). Both layout nodes are emitted directly, so each D() must be matched by a
 * later s(). Each node also sets its measure policy, local map, composite hash and modifier in the
 * same order.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.layout.b2
import androidx.compose.foundation.layout.y1
import androidx.compose.material3.x2
import androidx.compose.runtime.o
import androidx.compose.runtime.z4

/**
 * colors provides every color used here: background, icon tint, title, subtitle, and button
 * container and content.
 */
class SelectorCardContent(
  val colors: SelectorCardColors,
  val icon: androidx.compose.ui.graphics.vector.d,
  val title: String,
  val subtitle: String,
  val onClick: () -> Unit,
  val label: String
) : Function3<androidx.compose.foundation.layout.b0, o, Int, Unit> {

  override fun invoke(cardScope: androidx.compose.foundation.layout.b0, composer: o, changed: Int) {
    if ((changed and 17) == 16 && composer.j()) {
      composer.G()
    } else {
      val colors = this.colors
      val backgroundColor = colors.backgroundColor
      val shape = androidx.compose.ui.graphics.k2.a
      val modifier = androidx.compose.ui.k.a.a
      val backgroundModifier = androidx.compose.foundation.r.b(modifier, backgroundColor, shape)
      val boxMeasure = androidx.compose.foundation.layout.l.d(androidx.compose.ui.d.a.a, false)
      // The hash, local map and materialized modifier are captured before D() and written into the
      // node after it.
      val compositeKeyHash = composer.J()
      val localMap = composer.o()
      val boxModifier = androidx.compose.ui.i.c(composer, backgroundModifier)
      // The Box and Column layout nodes are emitted by hand
      val constructor = androidx.compose.ui.node.g.a.b_3
      // A null k() leads to i.b() and then a NullPointerException, so the node sequence never
      // starts without it.
      if (composer.k() == null) {
        androidx.compose.runtime.i.b()
        throw NullPointerException()
      }
      composer.D()
      // When g() is true the F(constructor) path runs; otherwise p() is called. Both paths then
      // apply the same setters.
      if (composer.g()) {
        composer.F(constructor)
      } else {
        composer.p()
      }
      val setMeasurePolicy = androidx.compose.ui.node.g.a.f_3
      z4.a(composer, boxMeasure, setMeasurePolicy)
      val setLocalMap = androidx.compose.ui.node.g.a.e_3
      z4.a(composer, localMap, setLocalMap)
      val hashSetter = androidx.compose.ui.node.g.a.i
      // The hash is written when g() is true or when the value from y() differs from
      // compositeKeyHash, so an unchanged hash skips c0.b.
      if (composer.g() || composer.y() != compositeKeyHash) {
        androidx.compose.animation.c0.b(compositeKeyHash, composer, compositeKeyHash, hashSetter)
      }
      val setModifier = androidx.compose.ui.node.g.a.c_3
      z4.a(composer, boxModifier, setModifier)
      // The column modifier is built on the plain modifier rather than the background one: y1.d
      // with fraction 1.0, then i1.f with 32.
      val fillModifier = androidx.compose.foundation.layout.i1.f(y1.d(modifier, 1.0f), 32f)
      val horizontalAlignment = androidx.compose.ui.d.a.n
      // The column measure policy uses e.c with horizontal alignment d.a.n.
      val columnMeasure = androidx.compose.foundation.layout.y.a(
        androidx.compose.foundation.layout.e.c,
        horizontalAlignment,
        composer,
        48
      )
      // The Column repeats the Box's node sequence with its own hash, local map and modifier. It
      // reuses the same constructor and setter references.
      val columnHash = composer.J()
      val columnMap = composer.o()
      val columnModifier = androidx.compose.ui.i.c(composer, fillModifier)
      if (composer.k() == null) {
        androidx.compose.runtime.i.b()
        throw NullPointerException()
      }
      composer.D()
      if (composer.g()) {
        composer.F(constructor)
      } else {
        composer.p()
      }
      z4.a(composer, columnMeasure, setMeasurePolicy)
      z4.a(composer, columnMap, setLocalMap)
      if (composer.g() || composer.y() != columnHash) {
        androidx.compose.animation.c0.b(columnHash, composer, columnHash, hashSetter)
      }
      z4.a(composer, columnModifier, setModifier)
      // The icon gets no content description, a y1.l size of 48 and the tint from colors.iconTint.
      val iconModifier = y1.l(modifier, 48f)
      val iconTint = colors.iconTint
      androidx.compose.material3.l1.b(icon, null, iconModifier, iconTint, composer, 432, 0)
      // Spacers of 16, 12 and 24 separate the icon, title, subtitle and button, in that order.
      b2.d(composer, y1.f(modifier, 16f))
      // The title uses size 20, weight d0.h, colors.titleColor and alignment h(3).
      val titleSize = androidx.compose.ui.unit.s.c(20)
      val titleWeight = androidx.compose.ui.text.font.d0.h
      val titleColor = colors.titleColor
      val titleAlign = androidx.compose.ui.text.style.h(3)
      x2.b(
        title,
        null,
        titleColor,
        titleSize,
        titleWeight,
        null,
        0L,
        titleAlign,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        199680,
        0,
        130514
      )
      b2.d(composer, y1.f(modifier, 12f))
      // The subtitle uses size 14 with line height 20 and the same h(3) alignment, but sets no
      // weight.
      val subtitleSize = androidx.compose.ui.unit.s.c(14)
      val subtitleColor = colors.subtitleColor
      val lineHeight = androidx.compose.ui.unit.s.c(20)
      val subtitleAlign = androidx.compose.ui.text.style.h(3)
      x2.b(
        subtitle,
        null,
        subtitleColor,
        subtitleSize,
        null,
        null,
        0L,
        subtitleAlign,
        lineHeight,
        0,
        false,
        0,
        0,
        null,
        composer,
        3072,
        6,
        129522
      )
      b2.d(composer, y1.f(modifier, 24f))
      val buttonModifier = y1.d(modifier, 1.0f)
      val contentPadding = androidx.compose.material3.d0.a_4
      // Button colors come from colors.buttonContainerColor and colors.buttonContentColor.
      val buttonColors = androidx.compose.material3.d0.a(
        colors.buttonContainerColor,
        colors.buttonContentColor,
        composer,
        12
      )
      val buttonShape = androidx.compose.foundation.shape.h.a(8f)
      // label goes into CardButtonLabel, which i.c wraps with a fixed key, and the result is
      // passed as the button content argument.
      val buttonContent = androidx.compose.runtime.internal.i.c(-1548896884, CardButtonLabel(label), composer)
      // onClick is passed straight through as the button's first argument; the card adds no click
      // handling of its own.
      androidx.compose.material3.n0.a(
        onClick,
        buttonModifier,
        false,
        buttonShape,
        buttonColors,
        null,
        null,
        null,
        buttonContent,
        composer,
        805306416,
        484
      )
      // The two s() calls balance the two D() calls above, the Column's first and then the Box's.
      composer.s()
      composer.s()
    }
  }
}
