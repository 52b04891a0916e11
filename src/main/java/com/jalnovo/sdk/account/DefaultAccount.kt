/*
 * Default Account implementation mapped by Moshi, where every constructor field has an empty
 * default.
 */
package com.jalnovo.sdk.account

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class DefaultAccount(
    override val accountId: String = "",
    override val identities: List<AccountIdentity> = emptyList(),
    val attributes: Map<String, Any> = emptyMap()
) : Account {
    /**
     * Equality and hashing use accountId only, so two instances with the same id but different
     * identities or attributes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultAccount) return false
        if (accountId != other.accountId) return false
        return true
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun toString(): String {
        return "DefaultAccount(accountId='$accountId')"
    }
}
