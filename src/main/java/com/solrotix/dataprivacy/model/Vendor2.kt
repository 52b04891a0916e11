package com.solrotix.dataprivacy.model

import com.solrotix.dataprivacy.enums.ConsentSource

/**
 * Pairs a vendor id with the source of its consent.
 */
internal data class Vendor(val id: String, val type: ConsentSource)
