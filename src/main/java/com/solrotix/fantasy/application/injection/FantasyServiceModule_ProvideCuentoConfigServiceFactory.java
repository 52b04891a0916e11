/*
 * Has FantasyServiceModule build the CuentoConfigService from a CuentoConfig, a
 * ConfigPreferenceRepository and a StringHelper, and returns the result through Preconditions.e.
 * The caller must already hold all three.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;
import com.melrolio.fantasyservice.cuentoconfig.ConfigPreferenceRepository;
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfig;
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigService;

public final class FantasyServiceModule_ProvideCuentoConfigServiceFactory implements dagger.internal.Factory<CuentoConfigService> {
    public static CuentoConfigService provideCuentoConfigService(FantasyServiceModule instance, CuentoConfig cuentoConfig, ConfigPreferenceRepository configPreferenceRepository, StringHelper stringHelper) {
        return dagger.internal.Preconditions.e(instance.provideCuentoConfigService(cuentoConfig, configPreferenceRepository, stringHelper));
    }
}
