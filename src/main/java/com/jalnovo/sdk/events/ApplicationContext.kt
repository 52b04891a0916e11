/*
 * Holds the identifying id, name and version of an application.
 */
package com.jalnovo.sdk.events

data class ApplicationContext(
    val id: String,
    val name: String,
    val version: String
)
