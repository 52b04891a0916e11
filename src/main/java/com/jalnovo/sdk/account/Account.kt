/*
 * Defines an account as an identifier plus its linked identities.
 */
package com.jalnovo.sdk.account

import androidx.annotation.Keep

@Keep
interface Account {
    val accountId: String
    val identities: List<AccountIdentity>
}
