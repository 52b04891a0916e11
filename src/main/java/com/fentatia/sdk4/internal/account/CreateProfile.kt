/*
 * Profile creation payload with a nullable name and generically typed attributes and metadata.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.annotations.android.DontObfuscate

@DontObfuscate
data class CreateProfile<T, U>(val profileName: String?, val attributes: T?, val metadata: U?)
