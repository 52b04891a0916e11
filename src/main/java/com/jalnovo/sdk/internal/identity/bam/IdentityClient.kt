/*
 * Declares the identity client contract as an interface with no members.
 */
package com.jalnovo.sdk.internal.identity.bam

internal interface IdentityClient {

}
