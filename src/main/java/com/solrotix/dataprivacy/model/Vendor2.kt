/*
 * Pairs a vendor identifier with its ConsentSource type.
 */
package com.solrotix.dataprivacy.model

import com.solrotix.dataprivacy.enums.ConsentSource

data class Vendor2(val id: String, val type: ConsentSource)
