/*
 * Session snapshot; loggedIn is fixed at construction, true when s2Token isn't blank.
 */
package com.evtetec.mydisney

data class OneIdSession(
    val swid: String,
    val s2Token: String,
    val entitlements: List<OneIdEntitlement>?
) {
    val loggedIn: Boolean = s2Token.isNotBlank()
}
