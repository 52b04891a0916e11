/*
 * Request body for the grant call, where Gson writes identityToken as id_token.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.shadow.gson.annotations.SerializedName

internal data class CreateAccountGrantRequest(
    @SerializedName("id_token")
    val identityToken: String?
)
