/*
 * Query parameter name under which AgeBandBrain.modifyUrl writes the current age band.
 */
package com.evtetec.cuento.webapp.ageband

internal const val QUERY_PARAM_AGE_BAND = "age_band"
