/*
 * Events the bridge emits to subscribers; SetAppVersion carries the page callback's name.
 */
package com.solrotix.linklanguage

sealed class LinkLanguageEvent {
    data class SetAppVersion(val methodName: String) : LinkLanguageEvent()
}
