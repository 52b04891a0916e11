/*
 * Constrains a zone with two links to the parent and one to the reference, adding a third parent
 * link only when exactly three zones are shown.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraints for a zone, linked to the parent and to [reference] */
internal class ZoneConstraints(
  private val reference: ConstrainedLayoutReference,
  private val zoneCount: Int
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.g.linkTo(constrainAs.parent.f)
    constrainAs.e.linkTo(reference.f)
    constrainAs.d.linkTo(constrainAs.parent.c)
    // Counts such as 2 or 4 leave this anchor free.
    if (zoneCount == 3) {
      constrainAs.f.linkTo(constrainAs.parent.e)
    }
  }
}
