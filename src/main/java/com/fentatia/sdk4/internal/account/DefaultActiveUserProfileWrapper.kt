/*
 * Holds the active profile as a raw Gson JsonObject, which may be null.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.shadow.gson.JsonObject

@DontObfuscate
data class DefaultActiveUserProfileWrapper(
    val activeProfile: JsonObject?
)
