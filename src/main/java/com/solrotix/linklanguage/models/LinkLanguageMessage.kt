/*
 * Outer envelope of every bridge message: command name plus optional params and callback name.
 */
package com.solrotix.linklanguage.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkLanguageMessage(
    val commandName: String?,
    val params: MessageParams? = null,
    val callBack: String? = null,
)
