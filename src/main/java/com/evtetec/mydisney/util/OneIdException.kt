/*
 * Throwable that carries an optional IdentityResult next to its message and cause; all three
 * default to null, and @JvmOverloads gives Java matching constructors.
 */
package com.evtetec.mydisney.util

import com.evtetec.identity.core.IdentityBasicProfile
import com.evtetec.identity.core.IdentityResult

class OneIdException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null, val identityResult: IdentityResult<IdentityBasicProfile>? = null) : Throwable(message, cause)
