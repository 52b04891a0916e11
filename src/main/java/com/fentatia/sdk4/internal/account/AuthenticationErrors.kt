/*
 * Authentication failure code for bad credentials. Its mutable responseCode starts at 401.
 */
package com.fentatia.sdk4.internal.account

internal enum class AuthenticationErrors(val code: String) {
    BAD_CREDENTIALS("idp.error.identity.bad-credentials");

    var responseCode = 401

    override fun toString(): String {
        return "AuthenticationErrors(code='$code', responseCode=$responseCode)"
    }
}
