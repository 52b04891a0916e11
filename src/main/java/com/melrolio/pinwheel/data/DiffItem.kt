package com.melrolio.pinwheel.data

/**
 * An item identified by [id] whose content can be compared with another item.
 */
interface DiffItem {
  /**
   * Compared to decide whether two items are the same entry; content is compared separately.
   */
  val id: String
  /**
   * Only meaningful when both items share the same id.
   */
  fun isSameContent(item: DiffItem): Boolean
}
