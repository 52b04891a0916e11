/*
 * Declares one read-only string property that every implementing class must provide.
 */
package com.evtetec.gam

interface ClientSideAdPrivacy {
    val iabUsPrivacyString: String
}
