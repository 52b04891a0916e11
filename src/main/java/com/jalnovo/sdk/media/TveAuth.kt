/*
 * Holds a token, its type and an optional resource, with value-based equality and a JSON adapter
 * generated by Moshi.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class TveAuth(
    val tokenType: TveTokenType,
    val token: String,
    val resource: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TveAuth) {
            return false
        }
        if (tokenType != other.tokenType) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (resource != other.resource) {
            return false
        }
        return true
    }

    /**
     * Combines the three fields with multiplier 31 and counts a null resource as 0, so objects
     * that equals treats as equal get equal hashes.
     */
    override fun hashCode(): Int {
        val result = (tokenType.hashCode() * 31 + token.hashCode()) * 31
        return result + (resource?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TveAuth(tokenType=" + tokenType + ", token=" + token + ", resource=" + resource + ")"
}
