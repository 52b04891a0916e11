/*
 * Login state selects a user switch or an anonymous alias; dssId becomes the device alias.
 */
package com.evtetec.braze

data class BrazeUserInfo(
    val isLoggedIn: Boolean,
    val userSwid: String,
    val dssId: String
)
