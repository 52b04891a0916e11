/*
 * Holds four consent strings (otConsentStr, iabTcString, gppString, gacString) plus a Long
 * timeStamp, and toString prints them under the label AuthenticatedConsentFlowStatusData rather
 * than the class name.
 */
package com.lansano.otpublishers.headless.Internal.authenticatedconsent

data class AuthenticatedConsentStatusData(
    val otConsentStr: String,
    val iabTcString: String,
    val gppString: String,
    val gacString: String,
    val timeStamp: Long
) {
    override fun toString(): String =
        "AuthenticatedConsentFlowStatusData(otConsentStr=$otConsentStr, iabTcString=$iabTcString, " +
                "gppString=$gppString, gacString=$gacString, timeStamp=$timeStamp)"
}
