/*
 * Moshi-mapped model with two nullable strings, action and icon.
 */
package com.evtetec.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(val action: String?,
                  val icon: String?)
