package com.evtetec.model.prism

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Subclasses are parcelled through Parcelize, so each must keep its constructor properties
 * parcelable.
 */
sealed class GroupStyle : Parcelable {

  /**
   * The orientation of a grouping.
   */
  enum class Orientation {
    VERTICAL,
    HORIZONTAL
  }

  abstract val orientation: Orientation

  /**
   * A grid group style.
   *
   * @property orientation The [Orientation] that the grid will scroll on.
   */
  @Parcelize
  data class Grid(override val orientation: Orientation) : GroupStyle()

  /**
   * A linear group style.
   *
   * @property orientation The [Orientation] that the group will scroll on.
   */
  @Parcelize
  data class Linear(override val orientation: Orientation) : GroupStyle()
}
