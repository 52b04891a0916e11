/*
 * Carries the provider that AgeBandBrain reads the current age band from.
 */
package com.evtetec.cuento.webapp.ageband.injection

data class WebAppAgeBandDependencies(val ageBandProvider: WebAppAgeBandProvider)
