/*
 * Account failure codes. Every constant starts with responseCode 404, and because each constant is
 * a single instance, any change to it is seen everywhere.
 */
package com.fentatia.sdk4.internal.account

internal enum class AccountErrors(val code: String) {
    ACCOUNT_NOT_FOUND("account.not.found"),
    ACCOUNT_GET_FAILED("account.get.failed"),
    ATTRIBUTE_UPDATE_FAILED("attributes.update.failed");

    var responseCode = 404

    override fun toString(): String {
        return "AccountErrors(code='$code', responseCode=$responseCode)"
    }
}
