/*
 * Zone holds no fields, so any two Zone instances are equal and print one fixed text.
 */
package com.solrotix.disney.media.player.features.multiview

/** Model Class for the Zone */
class Zone {
  override fun equals(other: Any?): Boolean = this === other || other is Zone

  override fun hashCode(): Int = throw NullPointerException()

  override fun toString(): String = "Zone(title=null, airingId=null)"
}
