package com.jalnovo.sdk.internal.identity.bam

/**
 * Contract that DefaultBaseIdentityClient implements for the base identity manager.
 */
internal interface BaseIdentityClient {

}
