/*
 * Key under which the module declares age band support to the web app.
 */
package com.evtetec.cuento.webapp.ageband.injection

internal const val SUPPORT_KEY_AGE_BAND = "ageBand"
