/*
 * Consent frameworks a CMP can report; IAB2 and IAB2V2 both mean GDPR.
 */
package com.solrotix.dataprivacy.enums

enum class ConsentFramework(val type: String) {
    IAB2("IAB2"),
    IAB2V2("IAB2V2"),
    CCPA("CCPA"),
    CPRA("CPRA")
}
