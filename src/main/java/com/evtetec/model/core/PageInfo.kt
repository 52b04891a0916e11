/*
 * Holds cursor paging state: start and end cursors, next and previous page flags, and total
 * counts.
 */
package com.evtetec.model.core

data class PageInfo(
  val endCursor: String?,
  val hasNextPage: Boolean?,
  val hasPreviousPage: Boolean?,
  val startCursor: String?,
  val totalCount: Int?,
  val totalPages: Int?
) {
  /**
   * Equal only to another PageInfo with all six fields matching; null or other types give false.
   */
  override fun equals(other: Any?): Boolean {
    val info = other as? PageInfo
    return info != null && info.endCursor == endCursor && info.hasNextPage == hasNextPage &&
      info.hasPreviousPage == hasPreviousPage && info.startCursor == startCursor &&
      info.totalCount == totalCount && info.totalPages == totalPages
  }
}
