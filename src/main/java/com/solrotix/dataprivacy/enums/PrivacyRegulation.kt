/*
 * Regulations the consent store can hold, including the OFF and OPT_OUT fallbacks.
 */
package com.solrotix.dataprivacy.enums

enum class PrivacyRegulation(val value: String) {
    CCPA("CCPA"),
    GDPR("GDPR"),
    CPRA("CPRA"),
    OPT_OUT("OPT_OUT"),
    OFF("OFF"),
}
