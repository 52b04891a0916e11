/*
 * Declares an empty, kept sealed root class with only a companion object.
 */
package com.jalnovo.sdk.identity.bam

import androidx.annotation.Keep

@Keep
sealed class AuthenticationFlow {

    companion object

}
