/*
 * Describes one error as a code plus a human-readable description.
 */
package com.fentatia.sdk4.service

import com.fentatia.core.annotations.android.DontObfuscate

@DontObfuscate
interface ErrorReason {
    val code: String
    val description: String
}
