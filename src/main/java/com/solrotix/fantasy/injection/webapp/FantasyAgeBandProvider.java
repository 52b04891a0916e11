/*
 * Reports the current age band to the web app as a string, reading it through the age-signals
 * service of the injected FantasyServiceSubcomponent.
 */
package com.solrotix.fantasy.injection.webapp;

import com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandProvider;
import com.evtetec.fantasygames.googleplayprivacy.agesignals.model.AgeBand;
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent;

public final class FantasyAgeBandProvider implements WebAppAgeBandProvider {

   public final FantasyServiceSubcomponent fantasyServiceSubcomponent;

   public FantasyAgeBandProvider(FantasyServiceSubcomponent fantasyServiceSubcomponent) {

      this.fantasyServiceSubcomponent = fantasyServiceSubcomponent;
   }

    @Override
    public String currentAgeBand() {
        AgeBand ageBand = fantasyServiceSubcomponent.getAgeSignalsService().getAgeBand();
        String ageString = null;
        if (ageBand != null) ageString = ageBand.getStringRepresentation();
        // A null band and a null string form both become an empty string, so callers never receive
        // null.
        return ageString != null ? ageString : "";
    }
 }
