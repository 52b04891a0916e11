/*
 * Hands the age band to the inherited publishVariable under the variable name "ageBand".
 */
package com.evtetec.cuento.webapp.ageband

import com.evtetec.webapp.core.engine.commands.WebAppCommands

class AgeBandCommands : WebAppCommands() {

    fun setAgeBand(ageBand: String) =
            publishVariable("ageBand", ageBand)

}
