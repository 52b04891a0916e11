/*
 * Groups a header name, its template and its value as one comparable value.
 */
package com.jalvivik.core.networking

public data class OptionalHeader(
  val name: String,
  val template: String,
  val value: String
)
