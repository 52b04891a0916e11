/*
 * Outcome of account creation, where Created holds the new account id, which may be null.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.annotations.android.DontObfuscate

@DontObfuscate
internal sealed class CreateAccountResult {
    @DontObfuscate
    data class Created(val accountId: String?) : CreateAccountResult()
}
