/*
 * Has FantasyServiceModule build the ConfigPreferenceRepository from the Application, AssetHelper
 * and NestedInt it is given, and returns the module's result through Preconditions.e.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.melrolio.fantasyservice.cuentoconfig.ConfigPreferenceRepository;
import com.evtetec.helper.app.AssetHelper;
import com.evtetec.model.core.NestedInt;

public final class FantasyServiceModule_ProvideConfigPreferenceRepositoryFactory implements dagger.internal.Factory<ConfigPreferenceRepository> {
    public static ConfigPreferenceRepository provideConfigPreferenceRepository(FantasyServiceModule instance, Application application, AssetHelper assetHelper, NestedInt nestedInt) {
        return dagger.internal.Preconditions.e(instance.provideConfigPreferenceRepository(application, assetHelper, nestedInt));
    }
}
