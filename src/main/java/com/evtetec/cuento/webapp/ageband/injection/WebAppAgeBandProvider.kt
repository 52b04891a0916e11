/*
 * Supplies the current age band; AgeBandBrain treats a blank result as no band and skips it.
 */
package com.evtetec.cuento.webapp.ageband.injection

interface WebAppAgeBandProvider {

    fun currentAgeBand(): String

}
