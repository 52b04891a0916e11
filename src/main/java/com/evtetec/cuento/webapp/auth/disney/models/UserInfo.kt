/*
 * Holds a user's profile fields; toJsonObject writes marketingItems as a "marketing" array.
 */
package com.evtetec.cuento.webapp.auth.disney.models

data class UserInfo(
    val swid: String,
    val email: String,
    val region: String,
    val displayName: String,
    val zip: String,
    val marketingItems: List<String>
)
