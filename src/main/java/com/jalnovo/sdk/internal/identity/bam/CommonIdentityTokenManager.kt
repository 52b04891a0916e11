package com.jalnovo.sdk.internal.identity.bam

/**
 * Contract for the identity token handling that the base identity and password managers share;
 * both delegate it to one DefaultCommonIdentityTokenManager.
 */
internal interface CommonIdentityTokenManager {

}
