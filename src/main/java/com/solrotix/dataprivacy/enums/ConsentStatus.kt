/*
 * Three consent states, where -1 means no choice was collected.
 */
package com.solrotix.dataprivacy.enums

enum class ConsentStatus(val value: Int) {
    CONSENT_NOT_COLLECTED(-1),
    CONSENT_NOT_GIVEN(0),
    CONSENT_GIVEN(1)
}
