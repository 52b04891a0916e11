package com.evtetec.dmp.sgai.amp.data

/**
 * Utility model containing a marker id and its time.
 */
public data class Marker(
  val id: String,
  val time: Long
)
