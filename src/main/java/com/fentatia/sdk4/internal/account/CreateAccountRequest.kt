/*
 * Account creation body. Gson maps identityToken to id_token and maps the generic attributes, null
 * by default, to attributes.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.shadow.gson.annotations.SerializedName

internal data class CreateAccountRequest<out T>(
        @SerializedName("id_token")
        val identityToken: String?,
        @SerializedName("attributes")
        val attributes: T? = null
)
