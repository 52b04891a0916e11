/*
 * Result of a grant call. Success supplies the grant type and assertion that Grant requires, and
 * both may be null.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.sdk4.token.Grant

internal sealed class CreateAccountGrantResponse : Grant {

    @DontObfuscate
    data class Success(
        override val grantType: String?,
        override val assertion: String?
    ) : CreateAccountGrantResponse(), Grant
}
