/*
 * Exposes the nullable list of error reasons that a response carries.
 */
package com.fentatia.sdk4.service

import com.fentatia.core.annotations.android.DontObfuscate

@DontObfuscate
interface ErrorsResponse {
    val errors: List<ErrorReason>?
}
