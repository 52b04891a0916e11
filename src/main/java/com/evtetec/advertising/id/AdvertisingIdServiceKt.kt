/*
 * Fallback advertising ID used by default when no real ID applies.
 */
package com.evtetec.advertising.id

const val DEFAULT_ADVERTISING_ID = "00000000-0000-0000-0000-000000000000"
