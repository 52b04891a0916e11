/*
 * Shared entitlement identifiers, the paywall request code and an empty JSON object literal.
 */
package com.evtetec.paywall

const val ENTITLEMENT_EPLUS = "ESPN_PLUS"
const val ENTITLEMENT_NHL = "ESPN_PLUS_NHL"
const val REQUEST_CODE_PAYWALL = 138
const val EMPTY_JSON = "{}"
