/*
 * Places a zone between two references: two anchors link to parent anchors and the other two to
 * anchors of firstRef and secondRef, with no dependence on zone count.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraints linking the zone view to the parent, [firstRef] and [secondRef] */
internal class ZoneLayoutConstraints(
  private val firstRef: ConstrainedLayoutReference,
  private val secondRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.g.linkTo(constrainAs.parent.f)
    constrainAs.f.linkTo(constrainAs.parent.e)
    constrainAs.d.linkTo(firstRef.e)
    constrainAs.e.linkTo(secondRef.f)
  }
}
