package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.JsonClass

/**
 * The signed-in user's record kept with the config. A record whose token is null counts as
 * logged out.
 */
@JsonClass(generateAdapter = true)
data class UserData(
    val token: String? = null
)
